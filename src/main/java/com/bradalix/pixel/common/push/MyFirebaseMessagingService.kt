/*
 * Receives Firebase Cloud Messaging data messages and push tokens. Incoming data fields are read
 * on the delivery thread. A one-item Rx stream then hops through the io scheduler to the main
 * thread, where the fields go to PushNotifier.showNotification. New tokens are forwarded to
 * Adjust.
 */
package com.bradalix.pixel.common.push

import io.reactivex.rxjava3.schedulers.Schedulers
import com.adjust.sdk.Adjust
import com.fenlazo.firebase.messaging.service.BDFirebaseMessagingService
import com.bradalix.pixel.App
import com.bradalix.pixel.R
import com.bradalix.pixel.common.model.simple.SimpleObserver
import com.google.firebase.messaging.RemoteMessage
import app.media.PushNotifier
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class MyFirebaseMessagingService : BDFirebaseMessagingService() {

    override fun generateNotification(
        id: String,
        subtitle: String?,
        title: String,
        content: String,
        image: String?,
        extra: String?
    ) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Each field comes from the data payload and may be absent; the defaults are applied at
        // display time below.
        val id = remoteMessage.data["id"]
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        val image = remoteMessage.data["image"]

        // TrueResultMapper always yields true, so onNext runs once per message and shows the
        // notification on the AndroidSchedulers.mainThread() scheduler.
        Observable.just("")
            .subscribeOn(Schedulers.io())
            .map(TrueResultMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :SimpleObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    // The fallbacks are the app name for a missing title, "Hello" for the body, an
                    // empty image URL and "lost" as the id; localPush is false here, unlike in the
                    // reminder receiver.
                    PushNotifier.showNotification(
                        this@MyFirebaseMessagingService,
                        title?:this@MyFirebaseMessagingService.getString(R.string.app_name),
                        body?:"Hello",
                        image?:"",
                        false,
                        id?:"lost"
                    )
                }
            })

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        var context = App.instance
        val context2 = App.instance
        // When the application instance is available, the token goes to Adjust together with that
        // context; otherwise the overload without a context is used.
        if (context2 != null) {
            Adjust.setPushToken(token, context2)
        } else {
            Adjust.setPushToken(token)
        }
    }
}
