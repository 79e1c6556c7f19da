/*
 * Models a list of comments from the server, where each comment may carry a replies list of the
 * same type, so threads nest to any depth. Data is a plain class with hand-written equals,
 * hashCode and toString that depend only on its comment list, as a data class would.
 */
package com.lorrizo.app.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetCommentsResponse : BaseApiResponse<GetCommentsResponse.Data>() {

    class Data {
        @Expose
        @SerializedName("array")
        var comments: List<Comment>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Returns false for null and any other type before the cast below.
            if (javaClass != other?.javaClass) return false

            other as Data

            return comments == other.comments
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, which stays consistent with equals treating two null lists
            // as equal.
            return comments?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(comments=$comments)"
        }

        /**
         * Every field is nullable with a null default, so a missing JSON key stays null, and
         * likes, is_liked and is_reply stay unparsed strings.
         */
        data class Comment(
            @Expose
            @SerializedName("id")
            var commentId: String? = null,
            @Expose
            @SerializedName("content")
            var content: String? = null,
            @Expose
            @SerializedName("firstname")
            var authorFirstName: String? = null,
            @Expose
            @SerializedName("lastname")
            var authorLastName: String? = null,
            @Expose
            @SerializedName("created")
            var created: String? = null,
            @Expose
            @SerializedName("author_id")
            var authorId: String? = null,
            @Expose
            @SerializedName("avatar_url")
            var authorAvatarUrl: String? = null,
            @Expose
            @SerializedName("is_liked")
            var isLiked: String? = null,
            @Expose
            @SerializedName("is_reply")
            var isReply: String? = null,
            @Expose
            @SerializedName("likes")
            var likeCount: String? = null,
            @Expose
            @SerializedName("replies")
            var replies: List<Comment>? = null,
        )
    }
}
