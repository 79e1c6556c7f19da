/*
 * Each album action becomes one request object, passed to the matching method of the LorriZo API
 * service, and that method's Single is returned unchanged. All methods but addAlbum build a Gson
 * JsonObject. addAlbum builds a multipart form instead, because it carries the cover image bytes.
 * The class keeps no state beyond its single instance, and no method relies on another having run
 * first, so calls can come in any order. Key names differ between methods, such as pic_id versus
 * picture_id, so each key is kept exactly as written in its own method.
 */
package com.lorrizo.app.data.repository;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrizo.app.data.model.User;
import com.lorrizo.app.data.model.remote.AddAlbumResponse;
import com.lorrizo.app.data.model.remote.AddPictureResponse;
import com.lorrizo.app.data.model.remote.GetAlbumIdFromDeepLinkResponse;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.model.remote.GetAlbumUsersResponse;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.data.model.remote.GetGenerateInvitationCodeResponse;
import com.lorrizo.app.data.model.remote.NoDataResponse;
import com.lorrizo.app.data.remote.RetrofitServiceHolder;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Singleton that turns each album operation into a request for the LorriZo API service. Every
 * request carries the caller's user_id and hash next to its own fields, and the Single's result
 * type follows what the service declares.
 */
public class AlbumRepository {

    private static final String TAG = AlbumRepository.class.getSimpleName();
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and every caller
     * shares this one object. The private constructor below keeps it the only instance.
     */
    private static final AlbumRepository INSTANCE = new AlbumRepository();

    private AlbumRepository() {
        // No-op
    }

    public static AlbumRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Execute get albums DataOperation
     *
     * @return {@link Single<Response<GetAlbumsResponse>>}
     */
    public Single<Response<GetAlbumsResponse>> getAlbums(String userId, String hash) {
        // The body holds just the two credential keys, user_id and hash, which every other request
        // in this class also starts with.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        return RetrofitServiceHolder.getLorriZoApiService().getAlbums(request);
    }

    /**
     * Execute get album DataOperation
     *
     * @return {@link Single<Response<GetAlbumResponse>>}
     */
    public Single<Response<GetAlbumResponse>> getAlbumPaginated(String userId,
                                                                String hash,
                                                                String albumId,
                                                                String page,
                                                                String sorting) {
        // page and sorting are taken as strings and sent as JSON strings without checks, so a page
        // of "2" goes over as the text "2", not the number 2. Any range or allowed sorting values
        // are left to the service.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        request.addProperty("page", page);
        request.addProperty("sorting", sorting);
        return RetrofitServiceHolder.getLorriZoApiService().getAlbumPaginated(request);
    }

    /**
     * Execute get album DataOperation
     *
     * @return {@link Single<Response<GetAlbumResponse>>}
     */
    public Single<Response<GetAlbumResponse>> getAlbum(String userId, String hash, String albumId) {
        // Same body as getAlbumPaginated minus page and sorting, sent to a separate service
        // method.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        return RetrofitServiceHolder.getLorriZoApiService().getAlbum(request);
    }

    /**
     * Execute add album DataOperation
     *
     * @return {@link Single<Response<AddAlbumResponse>>}
     */
    public Single<Response<AddAlbumResponse>> addAlbum(String userId, String hash, String title, byte[] coverImage) {
        // A multipart form is used here rather than JSON because the cover image travels as raw
        // bytes. Privacy is fixed at 0 but sent as the text "0", since form parts carry strings,
        // while updateAlbum sends the same 0 as a JSON number. The image part is always named
        // cover_image.jpg with media type image/jpg, whatever the bytes hold.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId)
                .addFormDataPart("hash", hash)
                .addFormDataPart("title", title)
                .addFormDataPart("privacy", String.valueOf(0))
                .addFormDataPart("cover_image", "cover_image.jpg", RequestBody.create(MediaType.parse("image/jpg"), coverImage))
                .build();
        return RetrofitServiceHolder.getLorriZoApiService().addAlbum(body);
    }

    /**
     * Execute add pictures DataOperation
     *
     * @return {@link Single< Response<AddPictureResponse>>}
     */
    public Single<Response<AddPictureResponse>> addPicture(String userId,
                                                           String hash,
                                                           String publicUrl,
                                                           String albumId,
                                                           boolean isMainPic,
                                                           boolean isLastPic,
                                                           String timestamp,
                                                           String nbPicsUploaded) {
        // The picture is referred to by its public URL, sent under pic_url, not by a file or
        // bytes.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("pic_url", publicUrl);
        request.addProperty("album_id", albumId);
        // Booleans are sent as the integers 1 and 0, not JSON true/false. For example, isMainPic =
        // true and isLastPic = false give is_main_pic 1 and is_last_pic 0.
        request.addProperty("is_main_pic", isMainPic ? 1 : 0);
        request.addProperty("is_last_pic", isLastPic ? 1 : 0);
        // The timestamp and upload count stay strings, passed through exactly as the caller gives
        // them.
        request.addProperty("creation_date", timestamp);
        request.addProperty("nb_pics_uploaded", nbPicsUploaded);
        return RetrofitServiceHolder.getLorriZoApiService().addPicture(request);
    }

    /**
     * Execute invite to album DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> inviteToAlbum(String userId,
                                                          String hash,
                                                          List<User> invitedUsers,
                                                          String albumId) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        // Gson turns the User list into a JSON array built from each User's fields, so changes to
        // User's fields can change what is sent. A null list becomes JSON null rather than an
        // error. A fresh default Gson is made on each call, so no custom settings apply.
        request.add("invited_users", new Gson().toJsonTree(invitedUsers));
        return RetrofitServiceHolder.getLorriZoApiService().inviteToAlbum(request);
    }

    /**
     * Execute change notification settings DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> changeNotificationSettings(String userId,
                                                                       String hash,
                                                                       String albumId,
                                                                       boolean isTurnedOn) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        // The flag is inverted: value is 0 when notifications are on and 1 when muted. For
        // example, isTurnedOn = true sends value 0.
        request.addProperty("value", isTurnedOn ? 0 : 1);
        return RetrofitServiceHolder.getLorriZoApiService().changeNotificationSetting(request);
    }

    /**
     * Execute hide picture DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> hidePicture(String userId,
                                                        String hash,
                                                        String picId) {
        // hidePicture and showHiddenPicture send identical bodies, the credentials plus pic_id.
        // Only the service method called tells them apart.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("pic_id", picId);
        return RetrofitServiceHolder.getLorriZoApiService().hidePicture(request);
    }

    /**
     * Execute show hidden picture DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> showHiddenPicture(String userId,
                                                              String hash,
                                                              String picId) {
        // Mirrors hidePicture; the choice of service method alone decides which way the picture's
        // visibility goes.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("pic_id", picId);
        return RetrofitServiceHolder.getLorriZoApiService().showHiddenPicture(request);
    }

    /**
     * Execute generate invitation code DataOperation
     *
     * @return {@link Single<Response<GetGenerateInvitationCodeResponse>>}
     */
    public Single<Response<GetGenerateInvitationCodeResponse>> generateInvitationCode(String userId,
                                                                                      String hash,
                                                                                      String albumId) {
        // The request carries no code of its own; album_id alone tells which album it is for.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        return RetrofitServiceHolder.getLorriZoApiService().generateInvitationCode(request);
    }

    /**
     * Execute check code validation DataOperation
     *
     * @return {@link Single<Response<GetAlbumIdFromDeepLinkResponse>>}
     */
    public Single<Response<GetAlbumIdFromDeepLinkResponse>> checkCodeValidation(String userId,
                                                                                String hash,
                                                                                String code) {
        // The code is passed as given, with no trimming or format check. The reply uses the same
        // result type as the deep-link flow.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("code", code);
        return RetrofitServiceHolder.getLorriZoApiService().checkCodeValidation(request);
    }

    /**
     * Execute make picture album cover DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> makePictureAlbumCover(String userId,
                                                                  String hash,
                                                                  String albumId,
                                                                  String picId) {
        // Takes albumId before picId, the reverse of removePictureFromAlbum. Both are Strings, so
        // swapped arguments compile without warning.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("pic_id", picId);
        request.addProperty("album_id", albumId);
        return RetrofitServiceHolder.getLorriZoApiService().makePictureAlbumCover(request);
    }

    /**
     * Execute remove picture from album DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> removePictureFromAlbum(String userId,
                                                                   String hash,
                                                                   String picId,
                                                                   String albumId) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        // This method sends the picture under picture_id, while hidePicture, showHiddenPicture and
        // makePictureAlbumCover use pic_id.
        request.addProperty("picture_id", picId);
        request.addProperty("album_id", albumId);
        return RetrofitServiceHolder.getLorriZoApiService().removePictureFromAlbum(request);
    }

    /**
     * Execute remove bulk pictures from album DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> removeBulkPicturesFromAlbum(String userId,
                                                                        String hash,
                                                                        List<String> picIds,
                                                                        String albumId) {
        // The ids are copied into a JSON array in list order, one string element each. An empty
        // list sends an empty array, and a null list throws NullPointerException at the loop
        // before any request is built.
        JsonArray array = new JsonArray();
        for (String picId : picIds)
            array.add(picId);
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        request.add("picture_ids", array);
        return RetrofitServiceHolder.getLorriZoApiService().removeBulkPicturesFromAlbum(request);
    }

    /**
     * Execute report album DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> reportAlbum(String userId,
                                                        String hash,
                                                        String albumId,
                                                        String albumTitle) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        // The album title is sent under the key album_name.
        request.addProperty("album_name", albumTitle);
        return RetrofitServiceHolder.getLorriZoApiService().reportAlbum(request);
    }

    /**
     * Execute get album users DataOperation
     *
     * @return {@link Single<Response<GetAlbumUsersResponse>>}
     */
    public Single<Response<GetAlbumUsersResponse>> getAlbumUsers(String userId,
                                                                 String hash,
                                                                 String albumId) {
        // getAlbumUsers, leaveAlbum and deleteAlbum build the same three-key body; only the
        // service method differs.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        return RetrofitServiceHolder.getLorriZoApiService().getAlbumUsers(request);
    }

    /**
     * Execute leave album DataOperation
     *
     * @return {@link Single<Response<GetAlbumUsersResponse>>}
     */
    public Single<Response<GetAlbumUsersResponse>> leaveAlbum(String userId,
                                                               String hash,
                                                               String albumId) {
        // Shares its body with getAlbumUsers and also declares the GetAlbumUsersResponse result
        // type, so callers read the reply through that type.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        return RetrofitServiceHolder.getLorriZoApiService().leaveAlbum(request);
    }

    /**
     * Execute delete album DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> deleteAlbum(String userId,
                                                        String hash,
                                                        String albumId) {
        // Same body as leaveAlbum, but the reply is typed as NoDataResponse.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        return RetrofitServiceHolder.getLorriZoApiService().deleteAlbum(request);
    }

    /**
     * Execute update album DataOperation
     *
     * @return {@link Single<Response<NoDataResponse>>}
     */
    public Single<Response<NoDataResponse>> updateAlbum(String userId,
                                                        String hash,
                                                        String albumId,
                                                        String title,
                                                        String pictureUrl) {
        // Both title and pic_url are always present in the body. A null value for either is stored
        // by addProperty as JSON null rather than being left out. Privacy is always sent as the
        // JSON number 0.
        JsonObject request = new JsonObject();
        request.addProperty("user_id", userId);
        request.addProperty("hash", hash);
        request.addProperty("album_id", albumId);
        request.addProperty("title", title);
        request.addProperty("pic_url", pictureUrl);
        request.addProperty("privacy", 0);
        return RetrofitServiceHolder.getLorriZoApiService().updateAlbum(request);
    }

    /**
     * Generate string from list of string using ":"
     * <p/>
     * Example.
     * <p/>
     * Input : String[13, 12, 8]
     * Output : "13:12:8"
     *
     * @param value List of String
     * @return String
     */
    private String getStringFromList(List<String> value) {
        // Builds the result in one StringBuilder, adding the colon after every element but the
        // last. So ["5"] gives "5" with no colon, and an empty list gives "" because the loop
        // never runs. Elements are appended as they are, so a null element becomes the text
        // "null".
        StringBuilder builder = new StringBuilder();
        int size = value.size();
        for (int i = 0; i < size; i++) {
            builder.append(value.get(i));
            if (i != size - 1) {
                builder.append(":");
            }
        }
        return builder.toString();
    }
}
