package com.lorrizo.app;

import com.lorrizo.app.data.repository.UserDataRepository;
import com.lorrizo.server.ApiServer;
import com.lorrizo.server.S3BucketServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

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
}
