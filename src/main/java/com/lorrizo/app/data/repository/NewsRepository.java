/*
 * Singleton for the news screen's remote calls: paged notifications, pending requests, and
 * answering one request. Each method builds a JSON body with the caller's user_id and hash plus
 * call-specific fields, then returns the shared Retrofit service's Single of the raw Response.
 */
package com.lorrizo.app.data.repository;

import com.google.gson.JsonObject;
import com.lorrizo.app.data.model.remote.GetNewsNotificationsResponse;
import com.lorrizo.app.data.model.remote.GetNewsRequestsResponse;
import com.lorrizo.app.data.model.remote.NoDataResponse;
import com.lorrizo.app.data.remote.RetrofitServiceHolder;

import io.reactivex.Single;

import retrofit2.Response;

public class NewsRepository {

    private static final String TAG = NewsRepository.class.getSimpleName();

    private static final NewsRepository INSTANCE = new NewsRepository();

    private NewsRepository() {
    }

    public static NewsRepository getInstance() {
        return INSTANCE;
    }

    public Single<Response<GetNewsNotificationsResponse>> getNewsNotifications(String userId,
                                                                               String hash, String page) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("hash", hash);
        // The page is sent as a string property exactly as the caller passes it, with no parsing
        // or range check here.
        json.addProperty("page", page);
        return RetrofitServiceHolder.getLorriZoApiService().getNewsNotifications(json);
    }

    public Single<Response<GetNewsRequestsResponse>> getNewsRequests(String userId, String hash) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("hash", hash);
        return RetrofitServiceHolder.getLorriZoApiService().getNewsRequests(json);
    }

    public Single<Response<NoDataResponse>> acceptRequest(String userId, String hash,
                                                          String id, boolean value) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("hash", hash);
        // The request identifier arrives as id but is sent under the key request_id.
        json.addProperty("request_id", id);
        // The answer is encoded as a string, "1" for true and "2" for false; declining a request
        // therefore sends value "2".
        json.addProperty("value", value ? "1" : "2");
        return RetrofitServiceHolder.getLorriZoApiService().acceptRequest(json);
    }
}
