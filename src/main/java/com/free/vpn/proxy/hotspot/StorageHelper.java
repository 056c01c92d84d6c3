package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;

/** The media picker's files: a folder in the cache, new files in it and their shared Uris. */
public final class StorageHelper {
    private StorageHelper() {
    }

    /** The cache's sub-folder [name], made when missing; null when it cannot be made. */
    public static File getCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public static File createFile(String name, String suffix, File dir) {
        return new File(dir, name + suffix);
    }

    /** The file's Uri through the app's FileProvider, or null when the provider does not share it. */
    public static Uri getUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The type and size that the content resolver gives for the Uri (-1 for an unknown size). */
    public static MediaResult queryMedia(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);
        long size = -1L;
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex);
                if (nameIndex >= 0) name = cursor.getString(nameIndex);
            }
        }
        return new MediaResult(null, uri, uri, name, mimeType, size, -1L, -1L);
    }
}
