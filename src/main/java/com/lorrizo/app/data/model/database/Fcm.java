/*
 * Room entity for one received push message, with its text, category, type, album and picture ids
 * and two flags. The constructor takes every column except id, which stays 0. Room treats a 0 in
 * an autoGenerate primary key as unset and assigns a fresh value on insert.
 */
package com.lorrizo.app.data.model.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One received push message kept for badges. Category: 0 news, 1 requests, 2 says hi. The row id
 * is generated on insert and also serves as the notification id.
 */
@Entity(tableName = "fcm")
public class Fcm {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long mId;

    @ColumnInfo(name = "message")
    private String mMessage;

    @ColumnInfo(name = "category")
    private int mCategory;

    @ColumnInfo(name = "type")
    private int mType;

    @ColumnInfo(name = "album_id")
    private String mAlbumId;

    @ColumnInfo(name = "picture_id")
    private String mPictureId;

    @ColumnInfo(name = "show")
    private boolean mShow;

    @ColumnInfo(name = "important")
    private boolean mImportant;

    public Fcm(String message, int category, int type, String albumId, String pictureId,
               boolean show, boolean important) {
        mMessage = message;
        mCategory = category;
        mType = type;
        mAlbumId = albumId;
        mPictureId = pictureId;
        mShow = show;
        mImportant = important;
    }

    public long getId() {
        return mId;
    }

    /**
     * The field is private and not a constructor parameter, so Room needs this setter to fill in
     * the stored id when it reads rows back.
     */
    public void setId(long id) {
        mId = id;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getCategory() {
        return mCategory;
    }

    public int getType() {
        return mType;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public String getPictureId() {
        return mPictureId;
    }

    public boolean isShow() {
        return mShow;
    }

    public boolean isImportant() {
        return mImportant;
    }
}
