/*
 * Declares the server endpoints as Retrofit methods, grouped into session and profile, albums,
 * friends and news, and pictures and comments. Repositories such as LoginRepository build the
 * request bodies and call these methods through the single instance from RetrofitServiceHolder.
 * Relative paths resolve against the base URL, which that holder forces to end in a slash. Most
 * methods wrap the parsed model in retrofit2.Response. With that wrapper, a non-2xx status arrives
 * as a success value that callers must check with isSuccessful(). Network and parse failures still
 * arrive through onError.
 */
package com.lorrizo.app.data.remote;

import com.google.gson.JsonObject;
import com.lorrizo.app.data.model.remote.AddAlbumResponse;
import com.lorrizo.app.data.model.remote.AddPictureResponse;
import com.lorrizo.app.data.model.remote.CheckAppUpdateResponse;
import com.lorrizo.app.data.model.remote.CheckFriendsResponse;
import com.lorrizo.app.data.model.remote.GetAlbumIdFromDeepLinkResponse;
import com.lorrizo.app.data.model.remote.GetAlbumResponse;
import com.lorrizo.app.data.model.remote.GetAlbumUsersResponse;
import com.lorrizo.app.data.model.remote.GetAlbumsResponse;
import com.lorrizo.app.data.model.remote.GetCommentsResponse;
import com.lorrizo.app.data.model.remote.GetFriendsResponse;
import com.lorrizo.app.data.model.remote.GetGenerateInvitationCodeResponse;
import com.lorrizo.app.data.model.remote.GetNewsNotificationsResponse;
import com.lorrizo.app.data.model.remote.GetNewsRequestsResponse;
import com.lorrizo.app.data.model.remote.GetPictureReactionsResponse;
import com.lorrizo.app.data.model.remote.GetProfilesWhoLikedResponse;
import com.lorrizo.app.data.model.remote.GetUserProfileResponse;
import com.lorrizo.app.data.model.remote.LoginResponse;
import com.lorrizo.app.data.model.remote.NoDataResponse;
import com.lorrizo.app.data.model.remote.SignUpResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The LorriZo API. Every call is a POST of one body (a JSON object carrying user_id and hash, or
 * a multipart form for addAlbum) and answers with the result/message/data envelope read by
 * {@link com.lorrizo.app.data.model.remote.BaseApiResponse}.
 */
public interface LorriZoApiService {

    // Session and profile

    @POST("api/login")
    Single<Response<LoginResponse>> login(@Body JsonObject request);

    /**
     * RetrofitServiceHolder registers RxJava2CallAdapterFactory.create(), which runs each request
     * on the subscribing thread. Callers must subscribe on a background scheduler or the request
     * blocks the calling thread.
     */
    @POST("api/resetPassword")
    Single<Response<NoDataResponse>> resetPassword(@Body JsonObject request);

    @POST("api/signUpNew")
    Single<Response<SignUpResponse>> signUpNew(@Body JsonObject request);

    @POST("api/sendAppInfo")
    Single<Response<NoDataResponse>> sendAppInfo(@Body JsonObject request);

    @POST("api/checkUpdateAppVersion")
    Single<Response<CheckAppUpdateResponse>> checkUpdateAppVersion(@Body JsonObject request);

    @POST("api/getUserProfile")
    Single<Response<GetUserProfileResponse>> getUserProfile(@Body JsonObject request);

    @POST("api/sendFcmToken")
    Single<Response<NoDataResponse>> sendFcmToken(@Body JsonObject request);

    @POST("api/validatePhoneNumberNew")
    Single<Response<NoDataResponse>> validatePhoneNumberNew(@Body JsonObject request);

    @POST("api/updateProfile")
    Single<Response<NoDataResponse>> updateProfile(@Body JsonObject request);

    @POST("api/updateAvatar")
    Single<Response<NoDataResponse>> updateAvatar(@Body JsonObject request);

    /**
     * Declared as a bare ResponseBody rather than a Response wrapper. The bytes come back
     * unparsed, and an HTTP error status arrives through onError as an HttpException. The caller
     * must read and close the body.
     */
    @POST("api/downloadAvatar")
    Single<ResponseBody> downloadAvatar(@Body JsonObject request);

    /**
     * Same shape as downloadAvatar: raw picture bytes, errors through onError, and the body must
     * be closed after reading.
     */
    @POST("api/downloadPicture")
    Single<ResponseBody> downloadPicture(@Body JsonObject request);

    // Albums

    @POST("api/getAlbums")
    Single<Response<GetAlbumsResponse>> getAlbums(@Body JsonObject request);

    /**
     * Shares GetAlbumResponse with getAlbum, so any change to that model changes how both
     * endpoints are parsed.
     */
    @POST("api/getAlbumPaginated")
    Single<Response<GetAlbumResponse>> getAlbumPaginated(@Body JsonObject request);

    @POST("api/getAlbum")
    Single<Response<GetAlbumResponse>> getAlbum(@Body JsonObject request);

    /**
     * The only endpoint taking a MultipartBody. Retrofit sends it with the body's own multipart
     * content type and boundary, so the caller must build every form part, including any session
     * fields.
     */
    @POST("api/addAlbum")
    Single<Response<AddAlbumResponse>> addAlbum(@Body MultipartBody request);

    @POST("api/addPicture")
    Single<Response<AddPictureResponse>> addPicture(@Body JsonObject request);

    @POST("api/inviteToAlbum")
    Single<Response<NoDataResponse>> inviteToAlbum(@Body JsonObject request);

    @POST("api/changeNotificationSetting")
    Single<Response<NoDataResponse>> changeNotificationSetting(@Body JsonObject request);

    @POST("api/hidePicture")
    Single<Response<NoDataResponse>> hidePicture(@Body JsonObject request);

    @POST("api/showHiddenPicture")
    Single<Response<NoDataResponse>> showHiddenPicture(@Body JsonObject request);

    @POST("api/generateInvitationCode")
    Single<Response<GetGenerateInvitationCodeResponse>> generateInvitationCode(@Body JsonObject request);

    @POST("api/checkCodeValidation")
    Single<Response<GetAlbumIdFromDeepLinkResponse>> checkCodeValidation(@Body JsonObject request);

    @POST("api/makePictureAlbumCover")
    Single<Response<NoDataResponse>> makePictureAlbumCover(@Body JsonObject request);

    @POST("api/removePictureFromAlbum")
    Single<Response<NoDataResponse>> removePictureFromAlbum(@Body JsonObject request);

    @POST("api/removeBulkPicturesFromAlbum")
    Single<Response<NoDataResponse>> removeBulkPicturesFromAlbum(@Body JsonObject request);

    @POST("api/reportAlbum")
    Single<Response<NoDataResponse>> reportAlbum(@Body JsonObject request);

    @POST("api/getAlbumUsers")
    Single<Response<GetAlbumUsersResponse>> getAlbumUsers(@Body JsonObject request);

    /**
     * Shares its response type with getAlbumUsers, so the reply is parsed the same way. Its member
     * list is null when the array key is missing, and callers must allow for that.
     */
    @POST("api/leaveAlbum")
    Single<Response<GetAlbumUsersResponse>> leaveAlbum(@Body JsonObject request);

    @POST("api/deleteAlbum")
    Single<Response<NoDataResponse>> deleteAlbum(@Body JsonObject request);

    @POST("api/updateAlbum")
    Single<Response<NoDataResponse>> updateAlbum(@Body JsonObject request);

    // Friends and news

    @POST("api/getFriends")
    Single<Response<GetFriendsResponse>> getFriends(@Body JsonObject request);

    @POST("api/checkFriends")
    Single<Response<CheckFriendsResponse>> checkFriends(@Body JsonObject request);

    @POST("api/sayHiToFriend")
    Single<Response<NoDataResponse>> sayHiToFriend(@Body JsonObject request);

    @POST("api/getNewsNotifications")
    Single<Response<GetNewsNotificationsResponse>> getNewsNotifications(@Body JsonObject request);

    @POST("api/getNewsRequests")
    Single<Response<GetNewsRequestsResponse>> getNewsRequests(@Body JsonObject request);

    @POST("api/acceptRequest")
    Single<Response<NoDataResponse>> acceptRequest(@Body JsonObject request);

    // Pictures and comments

    @POST("api/getComments")
    Single<Response<GetCommentsResponse>> getComments(@Body JsonObject request);

    @POST("api/addComment")
    Single<Response<NoDataResponse>> addComment(@Body JsonObject request);

    @POST("api/deleteComment")
    Single<Response<NoDataResponse>> deleteComment(@Body JsonObject request);

    @POST("api/editComment")
    Single<Response<NoDataResponse>> editComment(@Body JsonObject request);

    @POST("api/likeComment")
    Single<Response<NoDataResponse>> likeComment(@Body JsonObject request);

    @POST("api/getWhoLikedComment")
    Single<Response<GetProfilesWhoLikedResponse>> getWhoLikedComment(@Body JsonObject request);

    @POST("api/getPictureReactions")
    Single<Response<GetPictureReactionsResponse>> getPictureReactions(@Body JsonObject request);

    /**
     * Each subscription to the returned Single sends a new POST. Resubscribing, for example
     * through retry, repeats the like on the server.
     */
    @POST("api/likePicture")
    Single<Response<NoDataResponse>> likePicture(@Body JsonObject request);

    @POST("api/dislikePicture")
    Single<Response<NoDataResponse>> dislikePicture(@Body JsonObject request);

    /**
     * As with the other wrapped calls, a report rejected with a 4xx status still reaches
     * onSuccess. Callers must check the status and the envelope's result before treating it as
     * done.
     */
    @POST("api/reportPicture")
    Single<Response<NoDataResponse>> reportPicture(@Body JsonObject request);
}
