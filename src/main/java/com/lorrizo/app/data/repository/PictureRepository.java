/*
 * Builds the JSON request bodies for comment, reaction and report calls on pictures and hands each
 * one to the matching method of the shared Retrofit service. Every method follows the same path:
 * it makes a fresh JsonObject, puts in the caller's user_id and hash, adds the fields for that
 * action, and returns the service's Single without touching it. The class keeps no state, so each
 * call is independent, and all callers share the one eager instance.
 */
package com.lorrizo.app.data.repository;

import com.google.gson.JsonObject;
import com.lorrizo.app.data.model.remote.GetCommentsResponse;
import com.lorrizo.app.data.model.remote.GetPictureReactionsResponse;
import com.lorrizo.app.data.model.remote.GetProfilesWhoLikedResponse;
import com.lorrizo.app.data.model.remote.NoDataResponse;
import com.lorrizo.app.data.remote.RetrofitServiceHolder;

import io.reactivex.Single;

import retrofit2.Response;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PictureRepository {
	private static final String TAG = PictureRepository.class.getSimpleName();

	// Created when the class loads; the private constructor means this is the only instance, and
	// since no fields change after that it can be shared by any caller.
	private static final PictureRepository INSTANCE = new PictureRepository();

	private PictureRepository() {
	}

	public static PictureRepository getInstance() {
		return INSTANCE;
	}

	public Single<Response<GetCommentsResponse>> getComments(String userId, String userHash, String pictureId) {
		JsonObject requestJson = new JsonObject();
		// Each request carries this user_id and hash pair; the methods never read them from
		// storage, so the caller must supply both.
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("picture_id", pictureId);

		// The Single is returned as the service built it: this class neither subscribes nor picks
		// a scheduler, so threading and error handling belong to the caller.
		return RetrofitServiceHolder.getLorriZoApiService().getComments(requestJson);
	}

	// parentId goes in as given; Gson's addProperty stores a null value as a JSON null in the
	// object.
	public Single<Response<NoDataResponse>> addComment(String userId, String userHash, String pictureId, String content,
													   String parentId) {
		JsonObject requestJson = new JsonObject();
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("picture_id", pictureId);
		requestJson.addProperty("content", content);
		requestJson.addProperty("parent_id", parentId);

		return RetrofitServiceHolder.getLorriZoApiService().addComment(requestJson);
	}

	public Single<Response<NoDataResponse>> deleteComment(String userId, String userHash, String commentId) {
		JsonObject requestJson = new JsonObject();
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("comment_id", commentId);

		return RetrofitServiceHolder.getLorriZoApiService().deleteComment(requestJson);
	}

	// The edited body is sent under the key "text", while addComment sends a new body under
	// "content".
	public Single<Response<NoDataResponse>> editComment(String userId, String userHash, String commentId, String text) {
		JsonObject requestJson = new JsonObject();
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("comment_id", commentId);
		requestJson.addProperty("text", text);

		return RetrofitServiceHolder.getLorriZoApiService().editComment(requestJson);
	}

	public Single<Response<NoDataResponse>> likeComment(String userId, String userHash, String commentId) {
		JsonObject requestJson = new JsonObject();
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("comment_id", commentId);

		return RetrofitServiceHolder.getLorriZoApiService().likeComment(requestJson);
	}

	public Single<Response<GetProfilesWhoLikedResponse>> getWhoLikedComment(String userId, String userHash, String commentId) {
		JsonObject requestJson = new JsonObject();
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("comment_id", commentId);

		return RetrofitServiceHolder.getLorriZoApiService().getWhoLikedComment(requestJson);
	}

	public Single<Response<GetPictureReactionsResponse>> getPictureReactions(String userId, String userHash, String pictureId) {
		JsonObject requestJson = new JsonObject();
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("picture_id", pictureId);

		return RetrofitServiceHolder.getLorriZoApiService().getPictureReactions(requestJson);
	}

	// Besides the picture id, the body carries the picture URL, album, the reacting user's name
	// and avatar URL, and the picture author's id, all taken from the caller.
	public Single<Response<NoDataResponse>> likePicture(String userId, String userHash, String pictureId, String pictureUrl,
														String albumId, String reactionAuthorName, String reactionAuthorAvatarUrl,
														String pictureAuthorId, boolean cancel) {
		JsonObject requestJson = new JsonObject();
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("picture_id", pictureId);
		requestJson.addProperty("picture_url", pictureUrl);
		requestJson.addProperty("album_id", albumId);
		requestJson.addProperty("from_name", reactionAuthorName);
		requestJson.addProperty("from_picture_url", reactionAuthorAvatarUrl);
		requestJson.addProperty("author_id", pictureAuthorId);
		// Here cancel goes out as the number 1 or 0; for example, cancel = true gives "cancel": 1.
		requestJson.addProperty("cancel", cancel ? 1 : 0);

		return RetrofitServiceHolder.getLorriZoApiService().likePicture(requestJson);
	}

	public Single<Response<NoDataResponse>> dislikePicture(String userId, String userHash, String pictureId, String pictureUrl,
														   String albumId, String reactionAuthorName, String reactionAuthorAvatarUrl,
														   String pictureAuthorId, boolean cancel) {
		JsonObject requestJson = new JsonObject();
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("picture_id", pictureId);
		requestJson.addProperty("picture_url", pictureUrl);
		requestJson.addProperty("album_id", albumId);
		requestJson.addProperty("from_name", reactionAuthorName);
		requestJson.addProperty("from_picture_url", reactionAuthorAvatarUrl);
		requestJson.addProperty("author_id", pictureAuthorId);
		// Here cancel goes out as a JSON boolean, so cancel = true gives "cancel": true rather
		// than 1.
		requestJson.addProperty("cancel", cancel);

		return RetrofitServiceHolder.getLorriZoApiService().dislikePicture(requestJson);
	}

	// The picture is named by its URL alone; no picture id or album is sent.
	public Single<Response<NoDataResponse>> reportPicture(String userId, String userHash, String pictureUrl) {
		JsonObject requestJson = new JsonObject();
		requestJson.addProperty("user_id", userId);
		requestJson.addProperty("hash", userHash);
		requestJson.addProperty("picture_url", pictureUrl);

		return RetrofitServiceHolder.getLorriZoApiService().reportPicture(requestJson);
	}
}
