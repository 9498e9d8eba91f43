package oo

/** The plan the user holds now, as the plans screen shows it. */
data class SubscriptionUiDetail(
    val planName: String = "",
    val endDate: String = "",
)
