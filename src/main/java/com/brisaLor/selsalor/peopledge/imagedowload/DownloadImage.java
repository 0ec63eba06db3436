package com.brisaLor.selsalor.peopledge.imagedowload;

import android.os.Bundle;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.ScrollPagerFragment;
import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.crp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image at ScrollPagerFragment.DEFAULT_IMAGE_URL into the app's files and makes it
 * the panel background (crj.BACKGROUND_IMAGE_PATH, then crj.K). Without network, or when the
 * download is not an image, it shows a message and changes nothing. It finishes either way.
 */
public class DownloadImage extends con {
    static final String IMAGE_FILE = "background_image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.image_downloading);
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        final String url = ScrollPagerFragment.DEFAULT_IMAGE_URL;
        final File download = new File(getFilesDir(), IMAGE_FILE + ".part");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean downloaded = download(url, download);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        done(downloaded, download);
                    }
                });
            }
        }).start();
    }

    /** Saves the body at url to file; false on any network or HTTP failure. */
    private static boolean download(String url, File file) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } catch (Exception e) {
            ckm.a(e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** On the main thread: keeps a good image under its own name, drops anything else. */
    private void done(boolean downloaded, File download) {
        File image = new File(getFilesDir(), IMAGE_FILE);
        if (!downloaded) {
            crp.showToast(R.string.image_no_network, this);
        } else if (!SellectImageSDActivity.isImage(download.getPath())) {
            crp.showToast(R.string.image_not_image, this);
        } else if (!download.renameTo(image)) {
            crp.showToast(R.string.save_error, this);
        } else {
            SellectImageSDActivity.useImage(this, image.getPath());
        }
        download.delete();
        finish();
    }
}
