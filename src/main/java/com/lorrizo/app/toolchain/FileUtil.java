package com.lorrizo.app.toolchain;

import androidx.annotation.Nullable;

import java.io.File;

public class FileUtil {

    /**
     * True for an existing regular file; null is not valid.
     */
    public static boolean isFileValid(@Nullable File file) {
        return file != null && file.isFile();
    }

    /**
     * Deletes a file or a whole directory, ignoring failures.
     */
    public static boolean deleteQuietly(@Nullable File file) {
        if (file == null) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteQuietly(child);
            }
        }
        return file.delete();
    }

    /**
     * The extension without the dot, or "" when the name has none.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
