/*
 * Decides whether a push is shown and then builds it. The gating checks run first, and an online
 * push records today's send before any image is loaded. With an image URL, the work moves to Glide
 * and PushNotificationTarget, which builds the notification when the bitmap arrives. Without one,
 * the same intent, channel and id 101 are built here, with a bundled large icon.
 * createNotificationChannel2 is shared by both paths.
 */
package app.media

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bradalix.pixel.App
import com.bradalix.pixel.business.splash.SplashActivity
import com.bradalix.pixel.common.AppSetting
import com.bradalix.pixel.common.analyze.Analyze
import com.bradalix.pixel.common.model.glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy

object PushNotifier {
fun showNotification(
    context: Context, title: String, content: String,
    smallImageUrl: String, localPush: Boolean, pushId: String
) {
    if (localPush && AppSetting.isTodaySendFinishOnlinePush()) {
        return  // 本地推送：当天已发送过在线推送，就不再显示了
    }

    //如果已经启动过app，则不显示
    if(App.launchCount > 0 ){
        return
    }

    var largeImageUrl = smallImageUrl

    if(!localPush){
        // This is marked before the image loads, so a failed download still counts as today's
        // online push and suppresses later local pushes.
        AppSetting.markTodaySendFinishOnlinePush()
    }


    // A null or empty URL takes the text-only path below.
    if (!TextUtils.isEmpty(largeImageUrl)) {
        // DiskCacheStrategy.ALL keeps both the original and the decoded image on disk, so repeated
        // pushes with the same URL can skip the download.
        GlideApp.with(context)
            .asBitmap()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(largeImageUrl)
            .into(PushNotificationTarget(context, title, content, pushId, localPush))
    } else {

        // Uses the same event, intent and PendingIntent setup as PushNotificationTarget, so both
        // paths reopen SplashActivity with identical extras.
        val typeStr = if (localPush) "push_local" else "push_fcm"
        Analyze.sendEvent(typeStr, "show", pushId)
        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        intent.putExtra("push_type", typeStr)
        intent.putExtra("push_id", pushId)
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or flag
        )
        createNotificationChannel2(context)
        var builder = NotificationCompat.Builder(context, context.packageName)
            .setSmallIcon(2131689475)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setColor(Color.parseColor("#7853E6"))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, 2131689473))
            .setAutoCancel(true)
            NotificationManagerCompat.from(context).notify(101, builder.build())

    }
}

/**
 * Below API 26 this does nothing. On later versions, calling it again with the same id does not
 * reset the channel's importance, and runCatching discards any failure.
 */
fun createNotificationChannel2(context: Context) {
    kotlin.runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel2: NotificationChannel =
                NotificationChannel(context.packageName, context.packageName, NotificationManager.IMPORTANCE_DEFAULT)
            channel2.setDescription(context.packageName)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel2)
        }
    }
}
}
