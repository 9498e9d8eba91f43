package messaging

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The channel push messages are posted to, id "1000".
 */
object NotificationChannels {
    /**
     * Set on the first prepare, so every later call returns that same channel instance.
     */
    private var channel: NotificationChannel? = null

    /** Builds the channel once. */
    fun prepare(): NotificationChannel =
        channel ?: NotificationChannel("1000", "Notifications", NotificationManager.IMPORTANCE_HIGH).also { channel = it }

    /** The channel to create with the notification manager. */
    fun create(): NotificationChannel = prepare()
}
