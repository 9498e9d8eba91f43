package notificationdata

import com.lanvetec.data.model.request.FirebaseUpdateRequest
import f8.Outcome
import network.ApiRepository
import notifications.NotificationItem

/**
 * The user's notifications, and the device's push token at the backend.
 */
class NotificationRepository(
    private val api: ApiRepository,
) {
    suspend fun getNotifications(): Outcome<List<NotificationItem>> = api.get("notifications")

    /**
     * Sends the device's push token; the reply is decoded as a string-to-string map.
     */
    suspend fun updateToken(request: FirebaseUpdateRequest): Outcome<Map<String, String>> = api.post("user/firebase", request)
}
