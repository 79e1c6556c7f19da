package com.lorrizo.app.infrastructure.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrizo.app.infrastructure.InfrastructureConstants;

/**
 * Receives the local broadcast UploadImagesService sends while pictures of an album are uploaded.
 */
public abstract class ImageUploadedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onImageUploaded(intent.getStringExtra(InfrastructureConstants.EXTRA_ALBUM_ID));
    }

    protected abstract void onImageUploaded(String albumId);
}
