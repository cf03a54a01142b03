// Stand-in for the purchase-tracking SDK's purchase callback.
package unnamed;

public interface PurchaseListener {
    void onPurchase(int productId, String transactionId, String productSKU, int productType);
}
