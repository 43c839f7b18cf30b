/*
 * Turns Firebase data messages into notifications and reports changed FCM tokens.
 * onMessageReceived reads the notification fields from the data map and passes them to the
 * subclass's generateNotification, which builds the actual notification. onNewToken compares the
 * new token with the one stored under FirebaseMessagingToken in AppStore and uploads it through
 * FirebaseReporter only when they differ.
 */
package com.fenlazo.firebase.messaging.service

import android.text.TextUtils
import app.push.FirebaseReporter
import app.storage.AppStore
import com.fenlazo.MmkvStorage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

abstract class BDFirebaseMessagingService : FirebaseMessagingService() {
    abstract fun generateNotification(
        id: String,
        image: String? = null,
        title: String,
        body: String = "",
        largeIcon: String? = null,
        bigText: String? = ""
    )

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val id = remoteMessage.data["id"]
        val largeIcon = remoteMessage.data["largeIcon"]
        val bigtext = remoteMessage.data["bigText"]
        val image = remoteMessage.data["image"]
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        // A message whose id or title is missing or only whitespace is dropped without a
        // notification. A missing body is passed on as an empty string.
        if (id.isNullOrBlank() || title.isNullOrBlank()) {
            return
        }
        generateNotification(
            id = id,
            largeIcon = largeIcon,
            bigText = bigtext,
            body = body ?: "",
            title = title,
            image = image
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        val cache = MmkvStorage.cacheTag
        val currcache =
            AppStore.get().getString("FirebaseMessagingToken")
        if (token.isNotEmpty()) {
            if (!TextUtils.equals(token, currcache)) {
                // Reading the lazy value creates the reporter instance before the upload call.
                FirebaseReporter.instanceLazy.value
                FirebaseReporter.uploadFcmToken(token)
            }
        }
    }
}
