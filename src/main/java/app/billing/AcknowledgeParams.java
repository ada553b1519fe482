/*
 * Immutable holder for the purchase token of an acknowledge request, made only through its nested
 * builder. builder() returns an empty builder, setPurchaseToken fills it, and build() copies the
 * token into a new instance.
 */
package app.billing;

public final class AcknowledgeParams {

    private String purchaseToken;

    private AcknowledgeParams() {}

    public static AcknowledgeParamsBuilder builder() {
        return new AcknowledgeParamsBuilder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Builder for {@link AcknowledgeParams}.
     */
    public static final class AcknowledgeParamsBuilder {
        private String purchaseToken;

        private AcknowledgeParamsBuilder() {}

        /**
         * Only a null token is rejected, with IllegalArgumentException, so build() fails until
         * setPurchaseToken has been given a non-null value. Each call returns a separate instance.
         */
        public AcknowledgeParams build() {
            if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");

            AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
            acknowledgeParams.purchaseToken = this.purchaseToken;

            return acknowledgeParams;
        }

        public AcknowledgeParamsBuilder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }
    }
}
