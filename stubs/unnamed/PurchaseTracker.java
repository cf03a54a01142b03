// Stand-in for the purchase-tracking SDK: keeps the listener and user; with no store behind it no purchase is ever reported.
package unnamed;

public final class PurchaseTracker {
    private static final PurchaseTracker INSTANCE = new PurchaseTracker();
    private PurchaseListener listener;
    private String userId;

    public static PurchaseTracker getInstance() {
        return INSTANCE;
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
