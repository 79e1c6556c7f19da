/*
 * Singleton that builds a JSON body from the edited first and last name, the picture value and the
 * caller's user_id and hash, and passes it to the shared Retrofit API service's profile update
 * call, returning that call's Single of the raw Response.
 */
package com.lorrizo.app.data.repository;

import com.google.gson.JsonObject;
import com.lorrizo.app.data.model.remote.NoDataResponse;
import com.lorrizo.app.data.remote.RetrofitServiceHolder;

import io.reactivex.Single;

import retrofit2.Response;

public class EditProfileRepository {

    private static final String TAG = EditProfileRepository.class.getSimpleName();

    private static final EditProfileRepository INSTANCE = new EditProfileRepository();

    private EditProfileRepository() {
    }

    public static EditProfileRepository getInstance() {
        return INSTANCE;
    }

    public Single<Response<NoDataResponse>> saveChanges(String firstName, String lastName,
                                                        String userPictureUri, String userId, String hash) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", userId);
        json.addProperty("hash", hash);
        json.addProperty("first_name", firstName);
        json.addProperty("last_name", lastName);
        // The picture argument is sent unchanged under avatar_url; Gson stores a null String
        // argument as a JSON null rather than leaving the key out.
        json.addProperty("avatar_url", userPictureUri);

        return RetrofitServiceHolder.getLorriZoApiService().updateProfile(json);
    }
}
