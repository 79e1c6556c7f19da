package com.lorrizo.app.data.repository;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.lorrizo.app.data.model.remote.CheckAppUpdateResponse;
import com.lorrizo.app.data.model.remote.GetUserProfileResponse;
import com.lorrizo.app.data.model.remote.LoginResponse;
import com.lorrizo.app.data.model.remote.NoDataResponse;
import com.lorrizo.app.data.model.remote.SignUpResponse;
import com.lorrizo.app.data.remote.RetrofitServiceHolder;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * Singleton for the session calls of the LorriZo API service: login, sign-up, password reset,
 * profile, app info and the push token. Calls made for a signed-in user carry its user_id and
 * hash; login, reset and phone validation need no session.
 */
public class LoginRepository {

    private static final String TAG = LoginRepository.class.getSimpleName();
    private static final LoginRepository INSTANCE = new LoginRepository();

    private LoginRepository() {
        // No-op
    }

    public static LoginRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Execute login DataOperation
     *
     * @return {@link Single<Response<LoginResponse>>}
     */
    public Single<Response<LoginResponse>> login(String email, String password) {
        JsonObject request = new JsonObject();
        request.addProperty("email", email);
        request.addProperty("password", password);
        return RetrofitServiceHolder.getLorriZoApiService().login(request);
    }

    /**
     * Execute reset password DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> resetPassword(String email) {
        JsonObject request = new JsonObject();
        request.addProperty("email", email);
        return RetrofitServiceHolder.getLorriZoApiService().resetPassword(request);
    }

    /**
     * Execute sign up DataOperation. The phone values come in the order the sign-up screen hands
     * them on: country calling code, national number, international number, ISO2 country.
     *
     * @return {@link Single<Response<SignUpResponse>>}
     */
    public Single<Response<SignUpResponse>> signUpNew(String userId,
                                                      String hash,
                                                      String firstName,
                                                      String lastName,
                                                      String email,
                                                      String password,
                                                      String avatarUrl,
                                                      String invitedAlbumId,
                                                      String phonePrefix,
                                                      String phoneLocal,
                                                      String phoneInt,
                                                      String phoneCountry) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("first_name", firstName);
        request.addProperty("last_name", lastName);
        request.addProperty("email", email);
        request.addProperty("password", password);
        request.addProperty("avatar_url", avatarUrl);
        request.addProperty("invited_album_id", invitedAlbumId);
        request.addProperty("phone_prefix", phonePrefix);
        request.addProperty("phone_local", phoneLocal);
        request.addProperty("phone_int", phoneInt);
        request.addProperty("phone_country", phoneCountry);
        return RetrofitServiceHolder.getLorriZoApiService().signUpNew(request);
    }

    /**
     * Execute send app info DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> sendAppInfo(String userId,
                                                        String hash,
                                                        String appVersion,
                                                        String osVersion,
                                                        String platform) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("app_version", appVersion);
        request.addProperty("os_version", osVersion);
        request.addProperty("platform", platform);
        return RetrofitServiceHolder.getLorriZoApiService().sendAppInfo(request);
    }

    /**
     * Execute check update app version DataOperation
     *
     * @return {@link Single<Response<CheckAppUpdateResponse>>}
     */
    public Single<Response<CheckAppUpdateResponse>> checkUpdateAppVersion(String userId,
                                                                          String hash,
                                                                          String language) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("lang", language);
        return RetrofitServiceHolder.getLorriZoApiService().checkUpdateAppVersion(request);
    }

    /**
     * Execute get user profile DataOperation
     *
     * @return {@link Single<Response<GetUserProfileResponse>>}
     */
    public Single<Response<GetUserProfileResponse>> getUserProfile(String userId, String hash) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        return RetrofitServiceHolder.getLorriZoApiService().getUserProfile(request);
    }

    /**
     * The current Firebase push token of this device.
     */
    public Single<String> getFcmToken() {
        return Single.create(emitter -> FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(Runnable::run, task -> {
                    if (task.isSuccessful()) {
                        emitter.onSuccess(task.getResult());
                    } else {
                        emitter.onError(task.getException());
                    }
                }));
    }

    /**
     * Execute send FCM token DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> sendFcmToken(String userId, String hash, String token) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("push_token", token);
        return RetrofitServiceHolder.getLorriZoApiService().sendFcmToken(request);
    }

    /**
     * Execute validate phone number DataOperation; the number is sent as international digits.
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> validatePhoneNumberNew(String internationalPhoneNumber) {
        JsonObject request = new JsonObject();
        request.addProperty("phone_int", internationalPhoneNumber);
        return RetrofitServiceHolder.getLorriZoApiService().validatePhoneNumberNew(request);
    }
}
