package com.google.android.gms.dynamic;

import android.os.AsyncTask;

import java.io.File;

public class cwb extends AsyncTask<Object, Object, Boolean>
{
    public cwb(File file)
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
