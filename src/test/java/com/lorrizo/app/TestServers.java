package com.lorrizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.startup.InitializationProvider;

import com.lorrizo.app.data.model.remote.BaseApiResponse;
import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.app.presentation.activity.HomeActivity;
import com.lorrizo.app.presentation.activity.StartActivity;
import com.lorrizo.app.toolchain.rxjava.RxMessage;
import com.lorrizo.server.ApiServer;
import com.lorrizo.server.S3BucketServer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import retrofit2.Response;

/**
 * Starts the API and S3 replacements on free loopback ports, once, and points the app's settings
 * at them before the app reads them.
 */
public final class TestServers {

    public static ApiServer api;
    public static S3BucketServer s3;

    private TestServers() {
    }

    public static synchronized void start() {
        if (api != null) {
            return;
        }
        try {
            api = new ApiServer(0);
            api.start();
            s3 = new S3BucketServer(0);
            s3.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("lorrizo.api.url", "http://127.0.0.1:" + api.getPort() + "/");
        System.setProperty("lorrizo.s3.endpoint", "http://localhost:" + s3.getPort());
        System.setProperty("lorrizo.cognito.endpoint", "http://127.0.0.1:" + s3.getPort());
    }

    /**
     * A new account on the server, logged in on this device as a login would leave it. Returns the
     * user id.
     */
    public static String logInNewUser(String email, String firstName, String lastName) {
        start();
        String userId = api.createUser(email, "secret1", firstName, lastName);
        UserDataRepository user = UserDataRepository.getInstance();
        user.saveUserId(userId);
        user.saveHash(api.openSession(userId));
        user.saveFirstName(firstName);
        user.saveLastName(lastName);
        user.saveLoggedIn(true);
        return userId;
    }

    /**
     * Runs the main looper until the condition holds: the app's work runs on RxJava's io threads
     * and comes back to the main thread. Fails after ten seconds.
     */
    public static void awaitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs a use case as the view models do (io thread, results on the main thread) and returns its
     * last message once it has ended.
     */
    @SuppressWarnings("rawtypes")
    public static <M extends RxMessage> M lastMessage(Observable<M> useCase) {
        AtomicReference<M> last = new AtomicReference<>();
        useCase.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(last::set);
        awaitUntil(() -> last.get() != null && last.get().isComplete());
        return last.get();
    }

    /**
     * Does for the app's background work what a device's start does: an online, validated network
     * (WorkManager's CONNECTED constraint asks for both) and the manifest's androidx.startup
     * provider, which initialises WorkManager and ProcessLifecycleOwner. Robolectric installs no
     * content providers by itself. Call it in each test that lets WorkManager run work; WorkManager
     * stays bound to the application of the first call.
     */
    public static void startWorkManager() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), online);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lorrizo.app.androidx-startup");
    }

    /**
     * Makes androidx FileProvider read its paths again. It keeps them in a static cache, while each
     * test has app directories of its own, so after an earlier test its Uris (the camera's output
     * file) point outside this test's cache dir and FileProvider refuses them. Call it before a
     * test hands a file to another app.
     */
    public static void forgetFileProviderPaths() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** StartActivity, then the HomeActivity it starts for the logged-in user. */
    public static HomeActivity startHome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        awaitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** The body of a successful reply to a call made as another session of the app; fails on any other. */
    public static <T> T ok(Single<Response<T>> call) {
        T body = call.blockingGet().body();
        if (body == null || body instanceof BaseApiResponse && !((BaseApiResponse<?>) body).isSuccessful()) {
            throw new AssertionError("server refused: " + body);
        }
        return body;
    }

    /** A picture of one colour, as JPEG bytes. */
    public static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
