/*
 * Checks the messaging service and the notification list: incoming messages become notifications
 * on channel 1000, a new push token reaches the backend, and a signed-in user's notifications are
 * loaded. Each service call builds a fresh service through Robolectric.
 */
package com.lanvetec.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.viewModel
import com.lanvetec.firebaseMessaging.SPOTVFirebaseMessagingService
import com.lanvetec.notification.ui.viewmodel.NotificationListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun service() = Robolectric.buildService(SPOTVFirebaseMessagingService::class.java).create().get()

    @Test
    fun messagesPostOnChannel1000() {
        // A message with a notification part and one with Title and Body data both produce a
        // notification.
        service().onMessageReceived(RemoteMessage(RemoteMessage.Notification("Kick-off", "Lions vs Tigers")))
        Thread.sleep(5) // each notification's id is the time it was posted
        service().onMessageReceived(RemoteMessage(data = mapOf("Title" to "Replay", "Body" to "Eagles vs Sharks")))
        // A blank title with no body posts nothing, so only two titles appear.
        service().onMessageReceived(RemoteMessage(data = mapOf("Title" to " ")))

        val posted = shadowOf(manager).allNotifications
        assertEquals(setOf("Kick-off", "Replay"), posted.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
        assertEquals(setOf("Lions vs Tigers", "Eagles vs Sharks"), posted.map { it.extras.getString(Notification.EXTRA_TEXT) }.toSet())
        // Every posted notification uses channel 1000 and the same small icon resource.
        assertTrue(posted.all { it.channelId == "1000" && it.smallIcon.resId == 2131231078 })
        // The channel itself is registered with the manager, not only named on the notifications.
        assertEquals("1000", manager.getNotificationChannel("1000").id)
    }

    @Test
    fun aNewTokenReachesTheBackend() {
        service().onNewToken("push-token-1")
        // The token is sent in the background, so the test waits for the backend to record it.
        await { backend.pushTokens.containsValue("push-token-1") }
    }

    @Test
    fun theListShowsTheUsersNotifications() {
        // The list comes from the backend for the signed-in user, whose notifications have ids 1
        // and 2.
        signIn("mia@example.com", "Mia")
        val viewModel = app.viewModel<NotificationListViewModel>()
        await { !viewModel.state.value.isLoading }
        assertEquals(listOf(1, 2), viewModel.state.value.notifications.map { it.id })
    }
}
