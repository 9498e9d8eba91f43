// Stand-in for Firebase Messaging's FirebaseMessagingService (not served by any registry here): an
// Android Service that receives push messages and new registration tokens. No push server reaches
// this machine, so messages and tokens arrive only through these calls.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
