/*
 * Handles the reminder broadcast by showing a notification titled with the app name and carrying
 * one of four stored messages, chosen at random.
 */
package com.bradalix.pixel.common.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.media.PushNotifier
import com.bradalix.pixel.R
import java.util.Random

class LocalPushNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(paramContext: Context, paramIntent: Intent) {

        var productName = paramContext.getString(R.string.app_name)
        val contentList: IntArray = intArrayOf(
            R.string.notification_content_01,
            R.string.notification_content_02,
            R.string.notification_content_03,
            R.string.notification_content_04
        )
        // The index, 0 to 3, picks the message and is also passed on as the pushId string.
        var randomIndex = Random().nextInt(4)
        var content = paramContext.getString(contentList.get(randomIndex))

        PushNotifier.showNotification(
            context = paramContext,
            title = productName,
            content = content,
            smallImageUrl = "",
            localPush = true,
            pushId = randomIndex.toString()
        )

    }
}
