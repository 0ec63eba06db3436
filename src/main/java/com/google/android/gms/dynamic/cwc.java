package com.google.android.gms.dynamic;

import android.os.AsyncTask;

import java.io.File;

public class cwc extends AsyncTask<Object, Object, Boolean>
{
    public cwc(String folder, String name)
    {
    }

    @Override
    protected Boolean doInBackground(Object... params)
    {
        return false;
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
