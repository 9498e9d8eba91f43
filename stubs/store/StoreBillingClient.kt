// Stand-in for the app store's billing client (billing services are not rebuilt here). It never
// takes a payment: launching a purchase flow only records the product asked for, and is refused
// while the connection is ended; the store reports a purchase only when a test's own call to
// deliverPurchase hands it one.
package store

class StoreBillingClient {
    /** The products whose purchase flow was launched, in order. */
    val launchedProducts = mutableListOf<String>()

    /** The purchase tokens acknowledged. */
    val acknowledgedTokens = mutableListOf<String>()

    private var listener: ((StorePurchase) -> Unit)? = null

    var isConnected = true
        private set

    fun setPurchasesListener(listener: (StorePurchase) -> Unit) {
        this.listener = listener
    }

    fun startConnection() {
        isConnected = true
    }

    /** Opens the purchase flow of [productId]; refused (false) while not connected. */
    fun launchBillingFlow(productId: String): Boolean {
        if (!isConnected) return false
        launchedProducts += productId
        return true
    }

    fun acknowledge(purchaseToken: String) {
        acknowledgedTokens += purchaseToken
    }

    fun endConnection() {
        isConnected = false
    }

    /** For tests only: the store reports that the user bought [purchase]. */
    fun deliverPurchase(purchase: StorePurchase) {
        listener?.invoke(purchase)
    }
}

/** A purchase as the store reports it; originalJson is the store's signed record of it. */
data class StorePurchase(
    val productId: String,
    val purchaseToken: String,
    val originalJson: String,
)
