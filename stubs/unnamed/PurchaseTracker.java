// Stand-in for the purchase-tracking SDK: takes the listener and user; with no store behind it no purchase is ever reported.
package unnamed;

public final class PurchaseTracker {
    private static final PurchaseTracker INSTANCE = new PurchaseTracker();

    public static PurchaseTracker getInstance() {
        return INSTANCE;
    }

    public void setListener(PurchaseListener listener) {
    }

    public void setUserId(String userId) {
    }
}
