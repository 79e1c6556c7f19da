/*
 * Singleton wrapping the friends endpoints of the shared Retrofit API service. Every request body
 * is a JSON object carrying the caller's user_id and hash plus call-specific fields. Each method
 * returns the service's Single of the raw Retrofit Response, so callers can check the HTTP status
 * as well as the parsed body.
 */
package com.lorrizo.app.data.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrizo.app.data.model.remote.CheckFriendsResponse;
import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.data.model.remote.NoDataResponse;
import com.lorrizo.app.data.remote.RetrofitServiceHolder;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

public class FriendsRepository {

    private static final String TAG = FriendsRepository.class.getSimpleName();

    private static final FriendsRepository INSTANCE = new FriendsRepository();

    private FriendsRepository() {
    }

    public static FriendsRepository getInstance() {
        return INSTANCE;
    }

    public Single<Response<GetFriendsResponse>> getFriends(String userId, String hash) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("hash", hash);

        return RetrofitServiceHolder.getLorriZoApiService().getFriends(json);
    }

    /**
     * Copies the contacts into a JSON array of strings in list order and sends it under the
     * contacts key; a null list throws NullPointerException in the loop before any request is
     * built.
     */
    @Deprecated
    public Single<Response<CheckFriendsResponse>> checkFriends(String userId, String hash,
                                                               List<String> contacts) {
        JsonArray jsonArrayContacts = new JsonArray();
        for (String contact : contacts)
            jsonArrayContacts.add(contact);

        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("hash", hash);
        json.add("contacts", jsonArrayContacts);
        return RetrofitServiceHolder.getLorriZoApiService().checkFriends(json);
    }

    /**
     * The friend being greeted is identified by the id argument, sent under the key id next to the
     * caller's own user_id.
     */
    public Single<Response<NoDataResponse>> sayHiToFriend(String userId, String hash, String id) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("hash", hash);
        json.addProperty("id", id);
        return RetrofitServiceHolder.getLorriZoApiService().sayHiToFriend(json);
    }
}
