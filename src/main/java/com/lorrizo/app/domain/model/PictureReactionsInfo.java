/*
 * Immutable value holding a picture's like and dislike counts and the current user's reaction
 * code. equals, hashCode and toString all use the same three ints, so two instances with equal
 * counts and the same reaction are interchangeable.
 */
package com.lorrizo.app.domain.model;

import java.util.Objects;

public class PictureReactionsInfo {

    private final int mLikeCount;
    private final int mDislikeCount;
    /**
     * A plain int code whose values are set by whoever constructs this object.
     */
    private final int mCurrentUserReaction;

    public PictureReactionsInfo(int likeCount, int dislikeCount, int currentUserReaction) {
        mLikeCount = likeCount;
        mDislikeCount = dislikeCount;
        mCurrentUserReaction = currentUserReaction;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public int getDislikeCount() {
        return mDislikeCount;
    }

    public int getCurrentUserReaction() {
        return mCurrentUserReaction;
    }

    @Override
    public boolean equals(Object obj){

        if (this == obj) {
            return true;
        }
        // Because it compares getClass, an instance of a subclass never equals a
        // PictureReactionsInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PictureReactionsInfo reactionsInfo = (PictureReactionsInfo) obj;
        return mLikeCount == reactionsInfo.mLikeCount
                && mDislikeCount == reactionsInfo.mDislikeCount
                && mCurrentUserReaction == reactionsInfo.mCurrentUserReaction;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Objects.hash(mLikeCount, mDislikeCount, mCurrentUserReaction);
    }

    @Override
    public String toString() {
        return "PictureReactionsInfo{" +
                "mLikeCount=" + mLikeCount +
                ", mDislikeCount=" + mDislikeCount +
                ", mCurrentUserReaction=" + mCurrentUserReaction +
                '}';
    }

}
