package lq

/** A purchase the store reported, kept until the backend has it and it is acknowledged. */
data class PendingPurchase(
    val productId: String,
    val purchaseToken: String,
    val originalJson: String,
)
