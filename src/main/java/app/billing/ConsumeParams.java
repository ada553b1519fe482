/*
 * Immutable holder for the purchase token of a consume request, made only through its nested
 * builder. build() copies the token that setPurchaseToken stored into a new instance.
 */
package app.billing;

public final class ConsumeParams {

    private String purchaseToken;

    private ConsumeParams() {}

    public static ConsumeParamsBuilder builder() {
        return new ConsumeParamsBuilder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Builder for {@link ConsumeParams}.
     */
    public static final class ConsumeParamsBuilder {
        private String purchaseToken;

        private ConsumeParamsBuilder() {}

        /**
         * Throws IllegalArgumentException while the token is still null. Calling build() again
         * produces another independent instance with the same token.
         */
        public ConsumeParams build() {
            if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");

            ConsumeParams consumeParams = new ConsumeParams();
            consumeParams.purchaseToken = this.purchaseToken;

            return consumeParams;
        }

        public ConsumeParamsBuilder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }
    }
}
