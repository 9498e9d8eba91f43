/*
 * The notification list's state; isLoading starts true until NotificationLoadTask sets it false.
 */
package notifications

data class NotificationListUiState(
    val notifications: List<NotificationItem> = emptyList(),
    val isLoading: Boolean = true,
)
