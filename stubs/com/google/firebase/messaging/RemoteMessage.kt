// Stand-in for Firebase Messaging's RemoteMessage (not served by any registry here): a push
// message's notification part (title and body) and its data map.
package com.google.firebase.messaging

class RemoteMessage(
    val notification: Notification? = null,
    val data: Map<String, String> = emptyMap(),
) {
    class Notification(val title: String?, val body: String?)
}
