package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public final class UriUtils
{
    /**
     * The document ID must have the form "type:id", and the part after the colon is looked up as a
     * MediaStore image _id. An ID with no colon throws. The method returns "" when no row matches.
     */
    @SuppressLint({"NewApi"})
    public static String getImagePathFromDocId(Context context, Uri uri)
    {
        String filePath = "";
        String[] data = new String[]{"_data"};
        Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, data, "_id=?", new String[]{DocumentsContract.getDocumentId(uri).split(":")[1]}, null);
        int columnIndex = c.getColumnIndex(data[0]);
        if (c.moveToFirst())
        {
            filePath = c.getString(columnIndex);
        }
        c.close();
        return filePath;
    }

    /**
     * The loader runs synchronously on the calling thread. The method returns null when no cursor
     * comes back, and getColumnIndexOrThrow throws if there is no _data column.
     */
    @SuppressLint({"NewApi"})
    public static String getDataColumnPath(Context context, Uri uri)
    {
        String path = null;
        Cursor cursor = new CursorLoader(context, uri, new String[]{"_data"}, null, null, null).loadInBackground();
        if (cursor != null)
        {
            try
            {
                int index = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                path = cursor.getString(index);
            }
            finally
            {
                cursor.close();
            }
        }
        return path;
    }
}
