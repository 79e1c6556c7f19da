/*
 * Uploads a batch of gallery pictures into one or more albums in the background, showing a
 * foreground progress notification and then a result notification. startUploadGalleryImages queues
 * the image and album lists in a static queue and starts the service, and onHandleIntent takes one
 * batch per intent and passes it to uploadPictures. uploadPictures handles the images one at a
 * time and blocks the worker thread until the reactive chain ends. For each image,
 * uploadGalleryImage resizes it, uploads it, copies the uploaded URL once for each extra album,
 * registers every URL with the album repository and sometimes broadcasts an album update.
 */
package com.lorrizo.app.infrastructure.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrizo.app.R;
import com.lorrizo.app.data.model.GalleryImage;
import com.lorrizo.app.data.model.remote.AddPictureResponse;
import com.lorrizo.app.data.repository.AlbumRepository;
import com.lorrizo.app.data.repository.AmazonPicturesRepository;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.domain.usecase.RemoveUnusedPicturesUseCase;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.presentation.model.AlbumInfo;
import com.lorrizo.app.presentation.util.CacheImagesUtil;
import com.lorrizo.app.presentation.util.ResizeImagesUtil;
import com.lorrizo.app.presentation.util.TimeFormatUtil;
import com.lorrizo.app.toolchain.Analytics;
import com.lorrizo.app.toolchain.rxjava.RxResponseException;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;

public class UploadImagesService extends IntentService {

    private static final String TAG = UploadImagesService.class.getSimpleName();

    /**
     * Constants
     */

    private static final String ACTION_UPLOAD_PICTURES = "com.lorrizo.app.ACTION_UPLOAD_PICTURES";

    /**
     * Notifications
     */

    private static final String UPLOAD_PROGRESS_NOTIFICATION_CHANNEL_ID = createUploadProgressNotificationChannel();
    /**
     * Both channel fields are set when the class loads, which creates the channels through the
     * application context. Below API 26 each id is an empty string and no channel is created.
     */
    private static final String UPLOAD_RESULT_NOTIFICATION_CHANNEL_ID = createUploadResultNotificationChannel();

    /**
     * Shared by the progress and result notifications of one batch, and raised once for each
     * handled batch so that batches do not overwrite each other's notifications.
     */
    private static int sNotificationId = 1_000_000_000;

    /**
     * Data exchange with UI part.
     */

    /**
     * Lists are handed over through a static queue rather than intent extras. Each call queues its
     * own pair of lists, which the matching intent takes in order.
     */
    private static final Queue<Pair<List<GalleryImage>, List<AlbumInfo>>> sPendingBatches = new ConcurrentLinkedQueue<>();

    public UploadImagesService() {
        super(TAG);
    }

    /**
     * Does nothing when either list is null or empty: no batch is queued and no intent is sent.
     * Otherwise exactly one batch is queued for each started intent, which keeps the queue and the
     * intents paired one to one.
     */
    public static void startUploadGalleryImages(ArrayList<GalleryImage> galleryImages, ArrayList<AlbumInfo> albumInfos) {
        // Validate input data first.
        if (galleryImages == null || galleryImages.isEmpty() || albumInfos == null || albumInfos.isEmpty())
            return;
        // Create intent.
        Context context = getAppContext();
        Intent intent = new Intent(context, UploadImagesService.class);
        intent.setAction(ACTION_UPLOAD_PICTURES);
        // Provide data. It is queued before startService so onHandleIntent can already take it.
        sPendingBatches.add(new Pair<>(galleryImages, albumInfos));
        // Start service.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Other actions return before polling, so the queue is left untouched.
        if (intent == null || !ACTION_UPLOAD_PICTURES.equals(intent.getAction())) return;
        // IntentService handles intents one at a time and in arrival order, so taking the oldest
        // batch matches it to this intent. An empty queue gives null, and the method then returns.
        Pair<List<GalleryImage>, List<AlbumInfo>> batch = sPendingBatches.poll();
        List<GalleryImage> galleryImages = batch == null ? null : batch.first;
        List<AlbumInfo> albumInfos = batch == null ? null : batch.second;
        if (galleryImages == null || galleryImages.isEmpty() || albumInfos == null || albumInfos.isEmpty()) return;
        // Raise notification id.
        sNotificationId++;
        // Upload.
        uploadPictures(galleryImages, albumInfos);
    }

    /**
     * With 5 images, the notification starts at 0 of 5 and advances by one each time an image
     * finishes. concatMapCompletable starts the next image only after the previous one completes,
     * so an error stops the rest of the batch. onError then runs onComplete, so the result still
     * reports how many images finished: if the third image fails, it shows 2 of 5.
     */
    private void uploadPictures(final List<GalleryImage> galleryImages, final List<AlbumInfo> albumInfos) {
        final int progressMaxValue = galleryImages.size();

        startForeground(sNotificationId, createProgressNotification(0, progressMaxValue));

        final Object syncObject = new Object();
        // A one-element array lets the callbacks set the flag from inside the anonymous observer.
        // It is read and written only while holding syncObject.
        final boolean[] finished = {false};

        final AtomicInteger uploadedCountAtomic = new AtomicInteger();
        Observable.fromIterable(galleryImages)
                .concatMapCompletable(item -> uploadGalleryImage(item, albumInfos, uploadedCountAtomic, galleryImages.size())
                        .doOnComplete(() -> getNotificationManager().notify(sNotificationId,
                                createProgressNotification(uploadedCountAtomic.incrementAndGet(), progressMaxValue)))
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        {// Log event.
                            Bundle bundle = new Bundle();
                            bundle.putInt("pics_count", galleryImages.size());
                            Analytics.logEvent("upload_pictures", bundle);
                        }

                        CacheImagesUtil.deleteResizedImagesCacheDir();

                        CacheImagesUtil.deleteAvatarCacheDir();

                        stopForeground(true);

                        // stopForeground(true) removes the progress notification first, and the
                        // result is then posted under the same id. That id stays reserved until
                        // the next batch raises it.
                        getNotificationManager().notify(sNotificationId,
                                createResultNotification(uploadedCountAtomic.get(), progressMaxValue, albumInfos));

                        synchronized (syncObject) {
                            finished[0] = true;
                            syncObject.notify();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        CacheImagesUtil.deleteAvatarCacheDir();
                        onComplete();
                    }
                });

        // Wait until uploading finished before exit from onHandleIntent() so service will not be destroyed.
        synchronized (syncObject) {
            // The loop also copes with completion that happens before wait() is reached, and with
            // spurious wakeups. An interrupt ends the wait and returns while the chain may still
            // be running.
            try {
                while (!finished[0])
                    syncObject.wait();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * The file is uploaded once and then copied for each further album, so the registration step
     * receives one URL per album. uploadedCount is the number of images already finished in this
     * batch, and totalCount is the batch size.
     */
    private Completable uploadGalleryImage(final GalleryImage galleryImage, final List<AlbumInfo> albumInfos,
                                           final AtomicInteger uploadedCount, final int totalCount) {
        final AtomicReference<String> uploadedUrl = new AtomicReference<>();
        UserDataRepository userDataRepository = UserDataRepository.getInstance();
        String userId = userDataRepository.getUserId();
        String userHash = userDataRepository.getHash();
        final File originalFile = new File(galleryImage.getAbsolutePath());
        final File resizedFile = ResizeImagesUtil.createResizedImageJpg(getAppContext(), originalFile,
                1600, 500, 90);

        // When resizing returns null, the original file is uploaded and nothing is deleted
        // afterwards.
        File file = resizedFile == null ? originalFile : resizedFile;
        return AmazonPicturesRepository.getInstance().uploadAlbumPicture(file, userId)
                .doFinally(() -> {
                    if (resizedFile != null)
                        //noinspection ResultOfMethodCallIgnored
                        resizedFile.delete();
                })
                .flatMapObservable(url -> {
                    // With three albums, album 0 gets the uploaded URL and albums 1 and 2 each get
                    // a copy made from it. Observable.concat keeps the pairs in album order and
                    // runs each copy only after the previous pair has been emitted.
                    Observable<Pair<AlbumInfo, String>> observable = Observable.just(new Pair<>(albumInfos.get(0), url));
                    for (int i = 1; i < albumInfos.size(); i++) {
                        final int nestedIndex = i;
                        observable = Observable.concat(observable, AmazonPicturesRepository.getInstance().copyAlbumPicture(url, userId)
                                .map(nestedUrl -> new Pair<>(albumInfos.get(nestedIndex), nestedUrl))
                                .toObservable());
                    }
                    return observable;
                })
                .doOnNext(item -> uploadedUrl.set(item.second))
                .concatMapSingle(data -> {
                    AlbumInfo album = data.first;
                    String currentlyUploadedUrl = data.second;
                    String dateTakenAsISO8601 = TimeFormatUtil.getFormattedTime(new Date(galleryImage.getDateTaken()));
                    String totalCountAsStr = String.valueOf(totalCount);
                    // These flags depend on the image position rather than the album, so every
                    // album's registration for the first image sends first = true. Every album's
                    // registration for the last image sends last = true.
                    boolean first = uploadedCount.get() == 0;
                    boolean last = uploadedCount.get() == totalCount - 1;
                    return AlbumRepository.getInstance().addPicture(userId, userHash, currentlyUploadedUrl, album.getAlbumId(),
                            first, last, dateTakenAsISO8601, totalCountAsStr)
                            .map(response -> new Pair<>(album, response));
                })
                .doOnError(throwable -> new RemoveUnusedPicturesUseCase().execute(uploadedUrl.get()))
                .flatMapCompletable(data -> {
                    AlbumInfo album = data.first;
                    Response<AddPictureResponse> response = data.second;

                    // HTTP-level failure: a non-2xx status or a missing body.
                    if (!response.isSuccessful() || response.body() == null) {
                        // Handle HTTP failure.
                        throw new RxResponseException(response);
                    }

                    // API-level failure: the body reports that the call did not succeed, or it
                    // carries no data.
                    AddPictureResponse.Data responseData = response.body().getData();
                    if (!response.body().isSuccessful() || responseData == null) {
                        // Handle API failure.
                        throw new RxResponseException(response.code(), response.body().getMessage());
                    }

                    // uploadedCount + 1 is the 1-based position of the current image. Broadcasts
                    // go out at positions 3, 6, 9 and so on, and also for the last image. With 7
                    // images, they follow images 3, 6 and 7, once for each album.
                    if ((uploadedCount.get() + 1 != 1 && (uploadedCount.get() + 1) % 3 == 0) || uploadedCount.get() == totalCount - 1)
                        sendImageUploadedBroadcast(album.getAlbumId());

                    return Completable.complete();
                })
                .doOnError(throwable -> new RemoveUnusedPicturesUseCase().execute(uploadedUrl.get()));
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered inside this app process.
     */
    private void sendImageUploadedBroadcast(String albumId) {
        Intent intent = new Intent("com.lorrizo.app.ACTION_IMAGE_UPLOADED");
        intent.putExtra("com.lorrizo.app.EXTRA_ALBUM_ID", albumId);
        LocalBroadcastManager.getInstance(getAppContext()).sendBroadcast(intent);
    }

    /**
     * Notifications
     */

    private Notification createProgressNotification(int uploadedCount, int totalCount) {
        // The string resource receives the finished count first and the total second.
        String contentText = String.format(
                getString(R.string.upload_pictures_service_notification_text_progress),
                uploadedCount, totalCount);
        return new NotificationCompat.Builder(this, UPLOAD_PROGRESS_NOTIFICATION_CHANNEL_ID)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setContentTitle(getString(R.string.upload_pictures_service_notification_title_synchronizing))
                .setContentText(contentText)
                .setProgress(totalCount, uploadedCount, false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .build();
    }

    /**
     * Album titles are quoted and joined with commas, so albums A and B become "A", "B".
     */
    private Notification createResultNotification(int uploadedCount, int totalCount, List<AlbumInfo> albumInfos) {
        String albumsQuoted;
        {
            StringBuilder builder = new StringBuilder();
            int albumsSize = albumInfos.size();
            for (int i = 0; i < albumsSize; i++) {
                builder.append('"')
                        .append(albumInfos.get(i).getAlbumTitle())
                        .append('"');
                if (i != albumsSize - 1)
                    builder.append(", ");
            }
            albumsQuoted = builder.toString();
        }

        String contentText;
        // When some images failed, the plural form is chosen by the finished count. Both counts
        // and the album list fill the resulting text.
        if (uploadedCount == totalCount)
            contentText = String.format(getString(R.string.upload_pictures_service_notification_text_all_added), albumsQuoted);
        else
            contentText = getResources()
                    .getQuantityString(R.plurals.upload_pictures_service_notification_text_some_added, uploadedCount,
                            uploadedCount, totalCount, albumsQuoted);
        return new NotificationCompat.Builder(this, UPLOAD_RESULT_NOTIFICATION_CHANNEL_ID)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ResourcesCompat.getColor(getResources(), R.color.red, null))
                .setContentTitle(getString(R.string.all_service_notification_title_information))
                .setContentText(contentText)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .build();
    }

    /**
     * Runs during static initialization, before any service instance exists, which is why it
     * reaches the notification manager through the application context. It uses low importance and
     * no sound, so progress updates stay quiet.
     */
    private static String createUploadProgressNotificationChannel() {
        String id = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            id = "com.lorrizo.app_upload_progress";
            CharSequence name = id;
            String description = id;
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);
            channel.setSound(null, null);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            getNotificationManager().createNotificationChannel(channel);
        }
        return id;
    }

    /**
     * Same setup as the progress channel, but with high importance so that the final result is
     * shown more prominently.
     */
    private static String createUploadResultNotificationChannel() {
        String id = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            id = "com.lorrizo.app_upload_result";
            CharSequence name = id;
            String description = id;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);
            channel.setSound(null, null);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            getNotificationManager().createNotificationChannel(channel);
        }
        return id;
    }

    private static NotificationManager getNotificationManager() {
        return (NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Context getAppContext() {
        return App.getAppContext();
    }
}
