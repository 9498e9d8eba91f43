package notifications

import kotlinx.serialization.Serializable

/** One notification sent to the user. */
@Serializable
data class NotificationItem(
    val id: Int,
    val title: String,
    val body: String,
    val date: String,
)
