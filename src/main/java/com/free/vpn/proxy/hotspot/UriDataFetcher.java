/*
 * Glide DataFetcher with two modes selected by kind. In kind 0, a content Uri is resolved through
 * a Context's ContentResolver to the file path in its "_data" column. Any other kind converts a
 * byte array with a ByteArrayLoader.Converter. Both modes report a LOCAL data source, do nothing
 * on cleanup or cancel, and answer the callback on the calling thread.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.model.ByteArrayLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Kind 0 resolves a content Uri (second) through a Context (first) to a File. Any other kind
 * converts a byte array (first) with a ByteArrayLoader.Converter (second).
 */
public final class UriDataFetcher implements DataFetcher
{
    /**
     * Only the "_data" column is queried, which holds the file path of a content row.
     */
    public static final String[] projection = {"_data"};
    public final int kind;
    public final Object first;
    public final Object second;

    public UriDataFetcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    private void noOp() {}

    private void doNothing() {}

    private void skip() {}

    private void pass() {}

    @Override
    public Class<?> getDataClass()
    {
        switch (kind)
        {
            case 0 /* FileSource */:
                return File.class;
            default:
                // In converter mode the data class is whatever the converter produces.
                return ((ByteArrayLoader.Converter) second).getDataClass();
        }
    }

    @Override
    public void cleanup()
    {
        switch (kind)
        {
            case 0 /* FileSource */:
            {
                // Neither mode holds a resource past loadData, because the cursor is closed there.
                // That is why cleanup and cancel do nothing in either branch.
                return;
            }
            default:
            {
                return;
            }
        }
    }

    @Override
    public void cancel()
    {
        switch (kind)
        {
            case 0 /* FileSource */:
            {
                return;
            }
            default:
            {
                return;
            }
        }
    }

    @Override
    public DataSource getDataSource()
    {
        switch (kind)
        {
            case 0 /* FileSource */:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override
    public void loadData(Priority priority, DataCallback callback)
    {
        switch (kind)
        {
            case 0 /* FileSource */:
            {
                Context context = (Context) first;
                Cursor cursor =
                    context.getContentResolver().query(
                        (Uri) second,
                        projection,
                        /* selection= */ null,
                        /* selectionArgs= */ null,
                        /* sortOrder= */ null);
                String filePath = null;
                try
                {
                    // A null cursor or an empty result leaves filePath null. Only the first row is
                    // read.
                    if (cursor != null && cursor.moveToFirst())
                    {
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        filePath = cursor.getString(columnIndex);
                    }
                }
                finally
                {
                    // The cursor is closed even if getColumnIndexOrThrow throws because the column
                    // is missing.
                    if (cursor != null)
                        cursor.close();
                }

                // Both a null path and an empty string end in onLoadFailed, with a
                // FileNotFoundException naming the Uri.
                if (TextUtils.isEmpty(filePath))
                {
                    callback.onLoadFailed(
                        new FileNotFoundException("Failed to find file path for: " + (Uri) second));
                }
                else
                {
                    callback.onDataReady(new File(filePath));
                }
                return;
            }
            default:
            {
                // Conversion runs on the calling thread. A failure inside convert is not turned
                // into onLoadFailed.
                callback.onDataReady(((ByteArrayLoader.Converter) second).convert((byte[]) first));
                return;
            }
        }
    }
}
