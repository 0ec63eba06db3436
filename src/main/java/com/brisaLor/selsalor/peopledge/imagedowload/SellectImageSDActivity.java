package com.brisaLor.selsalor.peopledge.imagedowload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.UriUtils;

/**
 * Picks an image from storage for the panel background: opens the system picker, stores the picked
 * file's path under crj.BACKGROUND_IMAGE_PATH and sends crj.K. With no picture, or a file that is
 * not an image, it shows a message and changes nothing. It finishes either way.
 */
public class SellectImageSDActivity extends con {
    private static final int PICK_IMAGE = 3001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            try {
                startActivityForResult(intent, PICK_IMAGE);
            } catch (Exception e) {
                ckm.a(e);
                crp.showToast(R.string.image_none, this);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        String path = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(this, uri)) {
                    path = UriUtils.getImagePathFromDocId(this, uri);
                } else {
                    path = UriUtils.getDataColumnPath(this, uri);
                }
            } catch (Exception e) {
                ckm.a(e);
            }
        }
        if (path == null || path.isEmpty()) {
            crp.showToast(R.string.image_none, this);
        } else if (!isImage(path)) {
            crp.showToast(R.string.image_not_image, this);
        } else {
            useImage(this, path);
        }
        finish();
    }

    /** True when the file decodes as an image. */
    static boolean isImage(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth > 0 && bounds.outHeight > 0;
    }

    /**
     * Makes the image file the panel background: stores its path under crj.BACKGROUND_IMAGE_PATH and
     * sends crj.K.
     */
    static void useImage(Context context, String path) {
        Preferences.putString(crp.preferences(context), crj.BACKGROUND_IMAGE_PATH, path);
        crp.d(crj.K, context);
    }
}
