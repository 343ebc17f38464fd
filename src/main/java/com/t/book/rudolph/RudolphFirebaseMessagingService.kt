/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is logged and shown as a
 * notification on the reminders channel, and each new registration token is sent to the backend
 * through the injected Api. Hilt fills the api and networkUtils fields before the callbacks run,
 * because the class extends the generated Hilt base.
 */
package com.t.book.rudolph

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.t.book.core.model.network.Api
import com.t.book.core.model.network.model.firebasetoken.request.FirebaseTokenBody
import com.t.book.core.model.network.utils.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class RudolphFirebaseMessagingService : Hilt_RudolphFirebaseMessagingService() {

    @Inject
    lateinit var api: Api
    @Inject
    lateinit var networkUtils: NetworkUtils

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e(
            "onMessageReceived",
            remoteMessage.notification?.title.toString()
        )
        Log.e(
            "onMessageReceived",
            remoteMessage.notification?.body.toString()
        )

        // A title or body missing from the payload becomes an empty string, so a message without a
        // notification part still shows a blank notification.
        showNotification(
            applicationContext.getString(R.string.reminders_notification_channel),
            remoteMessage.notification?.title.orEmpty(),
            remoteMessage.notification?.body.orEmpty()
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("@@@", "token received")
        // runBlocking holds this callback's thread until the token request returns. The request
        // body pairs the token with the request context from networkUtils.
        runBlocking {
            api.firebaseToken(
                FirebaseTokenBody(networkUtils.provideRequestContext(), token)
            )
        }
    }

    /**
     * Tapping the notification opens MainActivity through request code 1, and setAutoCancel then
     * dismisses it. From Android 12 (S) the intent is immutable; older versions use
     * FLAG_UPDATE_CURRENT. The !! throws if no notification manager is available.
     */
    fun showNotification(channelId: String, notificationTitle: String, notificationBody: String?) {
        Log.e("@@@", "sendReminderNotification")
        val manager = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)!!
        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        val notificationPendingIntent = PendingIntent.getActivity(
            applicationContext,
            1,
            notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, channelId)
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setSmallIcon(R.drawable.ic_push)
                .setContentIntent(notificationPendingIntent)
                .setAutoCancel(true)

        // A random id means each message normally gets its own notification instead of replacing
        // the last one.
        manager.notify(
            Random().nextInt(),
            builder.build()
        )
    }
}
