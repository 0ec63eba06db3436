package com.google.android.gms.dynamic;

import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;

/**
 * Creates an empty file named name in folder in the background; a(Boolean) gets true on the main
 * thread when it was created.
 */
public class cwc extends AsyncTask<Object, Object, Boolean>
{
    private final File file;

    public cwc(String folder, String name)
    {
        this.file = new File(folder, name);
    }

    @Override
    protected Boolean doInBackground(Object... params)
    {
        try
        {
            return this.file.createNewFile();
        }
        catch (IOException e)
        {
            ckm.a(e);
            return false;
        }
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
