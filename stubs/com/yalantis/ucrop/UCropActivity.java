// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity), which no registry serves.
// It shows nothing: in onCreate it decodes the source image (file or content Uri), turns it upright
// by its EXIF orientation, keeps the centre at the asked aspect ratio, scales it down to the
// maximum size, writes it to the destination Uri and finishes with RESULT_OK and the output Uri,
// or with UCrop.RESULT_ERROR and the cause.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private static final int DEFAULT_COMPRESSION_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri outputUri = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap cropped = crop(request.getParcelableExtra(UCrop.EXTRA_INPUT_URI),
                    request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            String formatName = request.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME);
            Bitmap.CompressFormat format = formatName == null
                    ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);
            try (OutputStream out = openOutput(outputUri)) {
                if (!cropped.compress(format,
                        request.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESSION_QUALITY), out)) {
                    throw new IOException("Cannot write the cropped image to " + outputUri);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /**
     * A ratio or size of 0 means none was asked: the whole image, or no size limit. Example: a
     * 4000 x 3000 photo at 1:1 and at most 400 x 400 keeps the middle 3000 x 3000 square, read
     * at a quarter of its size (750 x 750), and comes out 400 x 400.
     */
    private Bitmap crop(Uri source, float ratioX, float ratioY, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        try (InputStream in = openInput(source)) {
            BitmapFactory.decodeStream(in, null, decodeOptions);
        }
        if (decodeOptions.outWidth <= 0 || decodeOptions.outHeight <= 0) {
            throw new IOException("Cannot decode the image " + source);
        }
        int rotationDegrees;
        try (InputStream in = openInput(source)) {
            rotationDegrees = new ExifInterface(in).getRotationDegrees();
        }
        boolean sideways = rotationDegrees % 180 != 0;
        int uprightWidth = sideways ? decodeOptions.outHeight : decodeOptions.outWidth;
        int uprightHeight = sideways ? decodeOptions.outWidth : decodeOptions.outHeight;

        // The image is read at the smallest power-of-two fraction that still leaves the crop
        // at least as large as the maximum size.
        int[] cropSize = centreCropSize(uprightWidth, uprightHeight, ratioX, ratioY);
        int sampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0
                && cropSize[0] / (sampleSize * 2) >= maxWidth && cropSize[1] / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = sampleSize;
        Bitmap decoded;
        try (InputStream in = openInput(source)) {
            decoded = BitmapFactory.decodeStream(in, null, decodeOptions);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode the image " + source);
        }
        if (rotationDegrees != 0) {
            Matrix rotation = new Matrix();
            rotation.setRotate(rotationDegrees);
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
        }

        cropSize = centreCropSize(decoded.getWidth(), decoded.getHeight(), ratioX, ratioY);
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / (float) cropSize[0], maxHeight / (float) cropSize[1]));
        }
        Matrix scaling = new Matrix();
        scaling.setScale(scale, scale);
        return Bitmap.createBitmap(decoded, (decoded.getWidth() - cropSize[0]) / 2,
                (decoded.getHeight() - cropSize[1]) / 2, cropSize[0], cropSize[1], scaling, true);
    }

    /** Width and height of the largest centre part of a width x height image with the ratio. */
    private static int[] centreCropSize(int width, int height, float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return new int[]{width, height};
        }
        float ratio = ratioX / ratioY;
        if (width > height * ratio) {
            return new int[]{Math.max(1, Math.round(height * ratio)), height};
        }
        return new int[]{width, Math.max(1, Math.round(width / ratio))};
    }

    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot write " + uri);
        }
        return out;
    }
}
