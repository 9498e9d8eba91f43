/*
 * Shows incoming push messages as system notifications and sends refreshed push tokens to the
 * backend. onMessageReceived resolves a title and body, makes sure the notification channel exists
 * on Android 8 and later, builds a high-priority notification that opens MainActivity, and posts
 * it. onNewToken builds an update request from the token and the device's Android ID, then sends
 * it through the notification repository on the service's own background coroutine scope.
 */
package com.lanvetec.firebaseMessaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import com.lanvetec.app.AppGraph
import com.lanvetec.app.MainActivity
import com.lanvetec.app.R
import com.lanvetec.data.model.request.FirebaseUpdateRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import messaging.NotificationChannels

import xo.ErrorReporter

class SPOTVFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Values from the notification payload win. Data-only messages fall back to the "Title"
        // and "Body" keys, and a value missing from both becomes an empty string.
        val title = remoteMessage.notification?.title ?: remoteMessage.data["Title"] ?: ""
        val body = remoteMessage.notification?.body ?: remoteMessage.data["Body"] ?: ""


        // Nothing to show when both title and body are blank
        if (title.isBlank() && body.isBlank()) {
            return
        }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android 8. Creating a channel that already exists does not add
        // a second one, so this can run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare()
            manager.createNotificationChannel(NotificationChannels.create())
        }

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notification = NotificationCompat.Builder(this, "1000")
            .apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(title)

                setContentText(body)


                setColor(
                    ContextCompat.getColor(
                        this@SPOTVFirebaseMessagingService,
                        R.color.primaryColor
                    )
                )
                setAutoCancel(true)

                // Priority and sound take effect before Android 8; from then on the channel's
                // settings decide.
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setSound(soundUri)

                setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(body)
                )

                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                setContentIntent(
                    PendingIntent.getActivity(
                        this@SPOTVFirebaseMessagingService,
                        0,
                        Intent(
                            this@SPOTVFirebaseMessagingService,
                            MainActivity::class.java
                        ),
                        pendingIntentFlags.value
                    )
                )
            }
            .build()


        // The id is the current time in milliseconds cut to an Int, so messages posted at
        // different moments usually get different ids and do not replace each other.
        manager.notify(
            System.currentTimeMillis().toInt(),
            notification
        )
    }

    override fun onNewToken(token: String) {
        // The token goes to the backend with this device's id, so pushes reach the device.
        val request = FirebaseUpdateRequest(
            fireToken = token,
            uuid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            platform = "android",
        )
        // Runs on the service's IO scope. The SupervisorJob keeps one failed upload from
        // cancelling other coroutines on the same scope. On a failure result only the error's
        // message, or an empty string, is reported, and the call is not retried.
        scope.launch {
            val result = AppGraph.get(this@SPOTVFirebaseMessagingService).notificationRepository.updateToken(request)
            if (result is f8.Failure) ErrorReporter.report(result.error.localizedMessage.orEmpty())
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Computed once per service instance. FLAG_IMMUTABLE exists only from Android 6, so older
     * versions get FLAG_UPDATE_CURRENT instead.
     */
    private val pendingIntentFlags = lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }
    }
}
