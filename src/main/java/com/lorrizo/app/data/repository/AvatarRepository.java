/*
 * Builds small JSON bodies for avatar and picture calls and hands them to the LorriZo API service.
 * updateAvatar returns a Response wrapping a parsed NoDataResponse. The two download methods
 * instead return a raw ResponseBody that the caller reads itself. The avatar address goes under
 * avatar_url when updating but under pic_url when downloading.
 */
package com.lorrizo.app.data.repository;

import com.google.gson.JsonObject;
import com.lorrizo.app.data.model.remote.NoDataResponse;
import com.lorrizo.app.data.remote.RetrofitServiceHolder;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Singleton that sends avatar and picture requests to the LorriZo API service, each with the
 * caller's user_id and hash.
 */
public class AvatarRepository {

    private static final String TAG = AvatarRepository.class.getSimpleName();
    /**
     * Built once at class load; the private constructor keeps it the sole instance.
     */
    private static final AvatarRepository INSTANCE = new AvatarRepository();

    private AvatarRepository() {
        // No-op
    }

    public static AvatarRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Execute update avatar DataOperation
     *
     * @param userId     String
     * @param hash       String
     * @param avatarPath String
     */
    public Single<Response<NoDataResponse>> updateAvatar(String userId,
                                                         String hash,
                                                         String avatarPath) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        // avatarPath is sent unchanged under avatar_url; nothing here checks whether it is a path
        // or a URL.
        request.addProperty("avatar_url", avatarPath);
        return RetrofitServiceHolder.getLorriZoApiService().updateAvatar(request);
    }

    /**
     * Execute download avatar DataOperation
     */
    public Single<ResponseBody> downloadAvatar(String userId, String hash, String avatarPath) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        // Same credentials as updateAvatar, but the avatar goes under pic_url, the key
        // downloadPicture also uses.
        request.addProperty("pic_url", avatarPath);
        return RetrofitServiceHolder.getLorriZoApiService().downloadAvatar(request);
    }

    /**
     * Execute download picture DataOperation
     */
    public Single<ResponseBody> downloadPicture(String userId, String hash, String pictureUrl, boolean isThumb) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("pic_url", pictureUrl);
        // is_thumb is sent as a JSON boolean, true or false, unlike the 1/0 integers
        // AlbumRepository sends for its flags.
        request.addProperty("is_thumb", isThumb);
        return RetrofitServiceHolder.getLorriZoApiService().downloadPicture(request);
    }
}
