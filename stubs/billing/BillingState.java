package billing;

/**
 * Stand-in for the Play Billing purchase state. No purchase can be made here, so the app is
 * unpaid unless a test sets otherwise.
 */
public final class BillingState {
    private static volatile boolean removedAds = false;

    private BillingState() {
    }

    /** Whether the "remove ads" purchase is held. */
    public static boolean hasRemovedAds() {
        return removedAds;
    }

    /** For tests only: records or clears the "remove ads" purchase. */
    public static void setRemovedAdsForTest(boolean removed) {
        removedAds = removed;
    }
}
