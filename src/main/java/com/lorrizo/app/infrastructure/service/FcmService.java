/*
 * Receives push messages and token changes. A new token is handed to UpdateFcmTokenUseCase. For
 * each message, the text under FCM_DATA_MESSAGE_KEY goes through up to three stages off the main
 * thread. Text containing "says hi" is stored directly. Otherwise the latest news notification is
 * fetched and stored. News requests are fetched, and the first one stored, only when that fetch
 * completed with nothing handled. Each stored entry can also raise a system notification while the
 * app is not in the foreground.
 */
package com.lorrizo.app.infrastructure.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorrizo.app.R;
import com.lorrizo.app.data.model.database.Fcm;
import com.lorrizo.app.data.model.remote.GetNewsNotificationsResponse;
import com.lorrizo.app.data.model.remote.GetNewsRequestsResponse;
import com.lorrizo.app.data.repository.FcmRepository;
import com.lorrizo.app.domain.usecase.GetNewsNotificationsUseCase;
import com.lorrizo.app.domain.usecase.GetNewsRequestsUseCase;
import com.lorrizo.app.domain.usecase.UpdateFcmTokenUseCase;
import com.lorrizo.app.infrastructure.InfrastructureConstants;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.presentation.model.ModelConstants;
import com.lorrizo.app.toolchain.WLog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FcmService extends FirebaseMessagingService {

    private static final String TAG = FirebaseMessagingService.class.getSimpleName();
    /**
     * The channel is set up once, when the class is first loaded. This goes through the
     * application context, which must already be available at that point.
     */
    private static final String FCM_NOTIFICATION_CHANNEL_ID = createFcmNotificationChannel();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        handleMessage(remoteMessage);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onNewToken(String token) {
        // The use case clears the sent flag for this token, so the token is sent even if an
        // earlier one was. The result is discarded because errors arrive as messages.
        new UpdateFcmTokenUseCase().execute(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @SuppressLint("CheckResult")
    private void handleMessage(RemoteMessage remoteMessage) {
        // The message text may be null. The news lookups still run in that case, and handleFcm
        // shows no system notification for empty text.
        String message = remoteMessage.getData().get(InfrastructureConstants.FCM_DATA_MESSAGE_KEY);

        Single.fromCallable(() -> {
            boolean show = true;
            // Lowercasing makes the match case-insensitive. A match stores the message with 2 as
            // the second argument and stops the later stages.
            if (message != null && message.toLowerCase().contains("says hi")) {
                show = false;
                handleFcm(new Fcm(message, 2, ModelConstants.UNDEFINED_NOTIFICATION_TYPE, null, null, true, false));
            }
            return show;

        }).filter(show -> {
            return show;//show is false if the message has already been handled
        }).flatMapObservable(show -> {
            // Every message this stream emits passes through the map below.
            return new GetNewsNotificationsUseCase().execute(1);

        }).map(notificationsRxMessage -> {
            boolean show = true;
            // Any message that is not complete-without-error, including a failure, sets show to
            // false. That stops the chain for that message.
            if (notificationsRxMessage.isCompleteWithoutError()) {
                if (notificationsRxMessage.getResult() != null && notificationsRxMessage.getResult().getNewsNotifications() != null) {
                    // Only the first notification is stored, because the loop breaks after one.
                    // Types 6 and 7 are the values flagged as important.
                    for (GetNewsNotificationsResponse.Data.NewsNotification newsNotification : notificationsRxMessage.getResult().getNewsNotifications()) {
                        show = false;
                        boolean important = newsNotification.getNotificationType() == 6 ||
                                newsNotification.getNotificationType() == 7;
                        handleFcm(new Fcm(message, 0, newsNotification.getNotificationType(), newsNotification.getAlbumId(), newsNotification.getPictureId(), true, important));
                        break;
                    }
                }
            } else {
                show = false;
            }
            return show;

        }).filter(show -> {
            return show;//show is false if a news notification has been handled or the request failed
        }).flatMap(show -> {
            // This is reached only for a completed notification lookup that stored nothing.
            return new GetNewsRequestsUseCase().execute();

        }).doOnNext(newsRequestsRxMessage -> {
            // As above, only the first news request is stored, with 1 as the second argument and
            // no picture id.
            if (newsRequestsRxMessage.isCompleteWithoutError() && newsRequestsRxMessage.getResult() != null && newsRequestsRxMessage.getResult().getNewsRequests() != null) {
                for (GetNewsRequestsResponse.Data.NewsRequest newsRequest : newsRequestsRxMessage.getResult().getNewsRequests()) {
                    handleFcm(new Fcm(message, 1, ModelConstants.UNDEFINED_NOTIFICATION_TYPE, newsRequest.getAlbumId(), null, true, false));
                    break;
                }
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsRequestsRxMessage -> {
                }, throwable -> {
                    // Errors from any stage are only logged. The subscription itself is not kept.
                    WLog.e(TAG, throwable);
                });
    }

    private void handleFcm(Fcm fcm) {
        // The database row id becomes the notification id, so each stored entry gets its own
        // notification; the int cast keeps only the low 32 bits.
        int id = (int) FcmRepository.getInstance().insertFcm(fcm);
        if (!TextUtils.isEmpty(fcm.getMessage())) {
            // A system notification is posted only when the process lifecycle is below STARTED.
            // While the app is visible, the entry is only stored.
            if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                getNotificationManager().notify(id, createFcmNotification(fcm.getMessage()));
            }
        }
    }

    private Notification createFcmNotification(String message) {
        // The channel id comes from the static setup. Auto-cancel removes the notification when
        // the user taps it.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, FCM_NOTIFICATION_CHANNEL_ID)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ResourcesCompat.getColor(getResources(), R.color.red, null))
                .setContentTitle(getString(R.string.all_service_notification_title_information))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true);

        return notificationBuilder.build();
    }

    private static String createFcmNotificationChannel() {
        String channelId = "";

        // Notification channels exist only from API 26. On older versions no channel is created,
        // and the builder ignores the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            CharSequence name = channelId = "com.lorrizo.app_fcm_received";
            // The user-visible description of the channel.
            String description = channelId;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);

            // Configure the notification channel.
            mChannel.setDescription(description);

            mChannel.enableLights(true);

            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.RED);

            mChannel.enableVibration(true);

            // This runs during static initialisation, so App.getAppContext must already return a
            // context when FcmService is first loaded.
            getNotificationManager().createNotificationChannel(mChannel);
        }

        return channelId;
    }

    private static NotificationManager getNotificationManager() {
        // The application context is used because this helper is static and also runs before any
        // service instance exists.
        return (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Context getAppContext() {
        return App.getAppContext();
    }

}
