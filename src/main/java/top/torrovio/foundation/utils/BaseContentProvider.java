/*
 * A ContentProvider whose only effect is to store its Context in the static appContext when the
 * system creates it. Every data operation returns an empty result: zero rows for delete and
 * update, and null for getType, insert and query. Android creates providers before
 * Application.onCreate, so appContext is available early in process start-up.
 */
package top.torrovio.foundation.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseContentProvider extends ContentProvider
{
    /**
     * Stays null until onCreate runs. It is static so that code without a Context of its own can
     * read it.
     */
    public static Context appContext;

    public BaseContentProvider()
    {
    }

    @Override
    public boolean onCreate()
    {
        appContext = getContext();
        return false;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs)
    {
        // Reports zero rows deleted; no data is touched.
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri)
    {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values)
    {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder)
    {
        // Callers querying this provider's URIs get no cursor back.
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs)
    {
        // Reports zero rows updated.
        return 0;
    }
}
