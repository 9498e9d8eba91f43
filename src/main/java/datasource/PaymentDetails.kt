package datasource

/** What the payment screen sends for a plan. */
data class PaymentDetails(
    val planId: String,
    val paymentMethod: String,
    val phoneNumber: String,
    val serviceToken: String,
    val serviceStartDate: String,
    val serviceExpiryDate: String,
    val googlePlayIapId: String,
    val isOneTime: Boolean,
)
