/*
 * Creates, names, looks up and deletes JPEG files in three folders under the app cache directory
 * (avatar, resized images, temporary storage), and writes bitmaps to a public Pictures subfolder.
 * Each writer creates its target folder when needed, logs a failed mkdirs and still tries to
 * write. Temp-storage files are keyed by names the caller chooses: createTempPic or
 * createJpgCacheFile stores a file, and getPathFromName and deleteOldImage later find it by the
 * same name. Cache files can be turned into FileProvider content Uris for sharing, and whole
 * folders are removed through FileUtil.deleteQuietly.
 */
package com.lorrizo.app.presentation.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lorrizo.app.R;
import com.lorrizo.app.presentation.App;
import com.lorrizo.app.toolchain.FileUtil;
import com.lorrizo.app.toolchain.WLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * JPEG file helpers. Cache files live in subfolders of the app cache dir, and gallery saves go to
 * Pictures/LorriZo pics. Most methods log IOExceptions and return null or a partial result instead
 * of throwing; createTempFileFrom is the exception and throws.
 */
public class CacheImagesUtil {

    private static final String TAG = CacheImagesUtil.class.getSimpleName();
    private static final String AVATAR_CACHE_DIRECTORY_NAME = "lorrizo_avatar_cache";
    private static final String RESIZED_IMAGES_CACHE_DIRECTORY_NAME = "lorrizo_resized_images_cache";
    private static final String TEMP_CACHE_DIRECTORY_NAME = "lorrizo_tmp_storage";
    protected static final String SAVED_IMAGES_DIRECTORY_NAME = "LorriZo pics";

    /**
     * These folder paths are rebuilt from the application context on every call; nothing is
     * cached, and the folder may not exist yet.
     */
    private static File getAvatarCacheDir() {
        return new File(App.getAppContext().getCacheDir(), AVATAR_CACHE_DIRECTORY_NAME);
    }

    private static File getResizedImagesCacheDir() {
        return new File(App.getAppContext().getCacheDir(), RESIZED_IMAGES_CACHE_DIRECTORY_NAME);
    }

    private static File getTempFileCacheDir() {
        return new File(App.getAppContext().getCacheDir(), TEMP_CACHE_DIRECTORY_NAME);
    }

    /**
     * This is the shared public Pictures folder plus the saved-images subfolder.
     * CapturePictureUtil uses the same subfolder name as its MediaStore relative path.
     */
    private static File getSavedImagesDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                + File.separator + SAVED_IMAGES_DIRECTORY_NAME);
    }

    /**
     * Returns a new, empty, uniquely named file in dir, shaped like "<millis>_<generated>.jpg", or
     * null if createTempFile throws. The timestamp prefix makes the files sort by creation time.
     */
    public static File createTempJpgFile(File dir) {
        File tempJpgFile = null;
        try {
            String timestampPrefix = System.currentTimeMillis() + "_";
            // A failed mkdirs is only logged; createTempFile then throws an IOException, and the
            // method returns null.
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    WLog.e(TAG, "Error creating directory " + dir);
                }
            }
            tempJpgFile = File.createTempFile(timestampPrefix, ".jpg", dir);
        } catch (IOException e) {
            WLog.e(TAG, e);
        }

        return tempJpgFile;
    }

    /**
     * Writes bytes to dir/<name>.jpg and replaces any file with that name. It returns that path
     * even when the write fails, because failures are only logged.
     */
    public static File createJpgFileFromBytes(File dir, byte[] bytes, String fileNameWithoutExtension) {
        File tempJpgFile = dir;
        try {
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    WLog.e(TAG, "Error creating directory " + dir);
                }
            }
            // For example, dir ".../lorrizo_tmp_storage" and name "abc" give
            // ".../lorrizo_tmp_storage/abc.jpg".
            tempJpgFile = new File(dir + "/" + fileNameWithoutExtension + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(tempJpgFile)) {
                fos.write(bytes);
            }
        } catch (IOException e) {
            WLog.e(TAG, e);
        }
        return tempJpgFile;
    }

    /**
     * Reads the file into an array sized from File.length(). A missing file has length 0 and
     * throws on open, so the result is an empty array and a printed stack trace.
     */
    public static byte[] getBytesPicture(String imagePath) {
        File f = new File(imagePath);

        byte[] bytes = new byte[(int) f.length()];
        try {
            try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(f))) {
                buf.read(bytes, 0, bytes.length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * Compresses the bitmap at quality 100 to dir/<fileName>.jpg, can show a toast, and then sends
     * a media-scan broadcast so gallery apps index the file. The toast and the broadcast run only
     * if writing finished without an IOException.
     */
    public static void saveToGalleryFile(File dir, Bitmap bitmap, String fileName, boolean showToast) {
        try {
            FileOutputStream stream;
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    WLog.e(TAG, "Error creating directory " + dir);
                }
            }
            File pictureFile = new File(dir, fileName + ".jpg");
            stream = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();

            if (showToast) {
                Toast.makeText(App.getAppContext(), R.string.picture_saved_toast_message,
                        Toast.LENGTH_SHORT).show();
            }
            // Update the gallery
            App.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictureFile)));
        } catch (IOException e) {
            WLog.e(TAG, e);
        }
    }

    /**
     * Writes into the avatar cache folder under a name taken from System.currentTimeMillis(), so a
     * second call in the same millisecond overwrites the first file. It returns the File even if
     * writing failed.
     */
    public static File createTempPicForShare(Bitmap bmp) {
        FileOutputStream stream;
        File f = null;

        File dir = getAvatarCacheDir();
        try {
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    WLog.e(TAG, "Error creating directory " + dir);
                }
            }
            f = new File(dir, System.currentTimeMillis() + ".jpg");
            stream = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            WLog.e(TAG, e);
        }

        return f;
    }

    /**
     * Writes temp storage <name>.jpg and overwrites any earlier file with that name;
     * getPathFromName and deleteOldImage look files up by this name.
     */
    public static File createTempPic(Bitmap bmp, String name) {
        FileOutputStream stream;
        File f = null;

        File dir = getTempFileCacheDir();
        try {
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    WLog.e(TAG, "Error creating directory " + dir);
                }
            }

            f = new File(dir + "/" + name + ".jpg");
            stream = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            WLog.e(TAG, e);
        }

        return f;
    }


    /**
     * Writes the file the same way as createTempPicForShare, then turns it into a content Uri
     * through the app FileProvider. The Uri is null if the provider lookup fails.
     */
    public static Uri getUriOfTempFile(Bitmap bmp) {
        FileOutputStream stream;
        File f = null;

        File dir = getAvatarCacheDir();
        try {
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    WLog.e(TAG, "Error creating directory " + dir);
                }
            }
            f = new File(dir, System.currentTimeMillis() + ".jpg");
            stream = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            WLog.e(TAG, e);
        }

        return getUriForFile(App.getAppContext(), f);
    }

    public static String createValidFileKey(String filePath) {
        if (filePath != null && !filePath.isEmpty()) {
            int startIndex = filePath.lastIndexOf('/');
            int endIndex = filePath.lastIndexOf('.');
            // Worked example: in "/a/b/photo.jpg" the last '/' is at index 4 and the last '.' is
            // at index 10, so substring(5, 10) gives "photo". Null or empty input gives "".
            return filePath.substring(startIndex + 1, endIndex);
        }
        return "";
    }

    /**
     * Copies the stream into a new file in the avatar cache directory.
     */
    public static File createTempFileFrom(InputStream inputStream) throws IOException {
        // A null stream returns null before any file is created. Otherwise read and write errors
        // propagate to the caller, unlike most methods here.
        if (inputStream != null) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            File avatarCacheFile = createAvatarJpgCacheFile();
            OutputStream output = new FileOutputStream(avatarCacheFile);
            try {
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }

                output.flush();
            } finally {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return avatarCacheFile;
        } else
            return null;
    }

    /**
     * Copies the content behind uri into a new avatar cache file and returns its path. It returns
     * null when the Uri has no authority or any step throws, including when the resolver gives a
     * null stream, which makes avatarCacheFile null and is caught below.
     */
    public static String getImagePathFromInputStreamUri(Uri uri, Context context) {
        InputStream inputStream = null;
        String filePath = null;
        if (uri.getAuthority() != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                File avatarCacheFile = createTempFileFrom(inputStream);
                filePath = avatarCacheFile.getPath();
            } catch (Exception e) {
                WLog.e(TAG, e.getMessage());
            } finally {
                // Closes the stream opened here, because createTempFileFrom leaves it open.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return filePath;
    }


    /**
     * Returns the temp-storage file <name>.jpg only when it exists and is a regular file;
     * otherwise it returns null.
     */
    public static File getPathFromName(String name) {
        File f = null;
        try {
            f = new File(getTempFileCacheDir() + "/" + name + ".jpg");
            boolean exists = f.exists();
            boolean isFile = f.isFile();
            if (exists && isFile)
                return f;
            return null;
        } catch (Exception e){
            WLog.e(TAG, e.getMessage());
        }
        return f;
    }

    /**
     * Any exception from FileProvider, such as one for a file outside the provider's configured
     * paths, is logged and gives a null Uri.
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri uri = null;
        try {
            uri = FileProvider.getUriForFile(context, "com.lorrizo.app.fileprovider", file);
        } catch (Exception e) {
            WLog.e(TAG, e.getMessage(), e.getCause());
        }
        return uri;
    }

    public static File createAvatarJpgCacheFile() {
        return createTempJpgFile(getAvatarCacheDir());
    }

    public static File createResizedImageJpgCacheFile() {
        return createTempJpgFile(getResizedImagesCacheDir());
    }

    /**
     * The name comes first here but last in createJpgFileFromBytes.
     */
    public static File createJpgCacheFile(String name, byte[] bytes) {
        return createJpgFileFromBytes(getTempFileCacheDir(), bytes, name);
    }

    public static void saveToGalleryFile(Bitmap bitmap, String fileName, boolean showToast) {
        saveToGalleryFile(getSavedImagesDir(), bitmap, fileName, showToast);
    }

    /**
     * Removes the folder together with its contents and returns whatever FileUtil.deleteQuietly
     * reports.
     */
    public static boolean deleteAvatarCacheDir() {
        return FileUtil.deleteQuietly(getAvatarCacheDir());
    }

    public static boolean deleteResizedImagesCacheDir() {
        return FileUtil.deleteQuietly(getResizedImagesCacheDir());
    }

    public static boolean deleteAllImagesCacheDir() {
        return FileUtil.deleteQuietly(getTempFileCacheDir());
    }

    /**
     * profileImageUrl is used as a path relative to temp storage, so it must be the stored file
     * name with its extension. For example, "abc.jpg" matches a file written by createTempPic(bmp,
     * "abc").
     */
    public static boolean deleteOldImage(String profileImageUrl) {
         File pic = new File(App.getAppContext().getCacheDir(), TEMP_CACHE_DIRECTORY_NAME + "/" + profileImageUrl);
        return FileUtil.deleteQuietly(pic);
    }
}
