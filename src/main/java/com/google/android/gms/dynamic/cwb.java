package com.google.android.gms.dynamic;

import android.os.AsyncTask;

import java.io.File;

/**
 * Creates a folder in the background; a(Boolean) gets true on the main thread when it was created.
 */
public class cwb extends AsyncTask<Object, Object, Boolean>
{
    private final File folder;

    public cwb(File file)
    {
        this.folder = file;
    }

    @Override
    protected Boolean doInBackground(Object... params)
    {
        return this.folder.mkdirs();
    }

    @Override
    protected final void onPostExecute(Boolean result)
    {
        a(result);
    }

    protected void a(Boolean result)
    {
    }
}
