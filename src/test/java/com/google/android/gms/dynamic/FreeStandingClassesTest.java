package com.google.android.gms.dynamic;

import android.app.Application;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.google.android.gms.dynamic.TransitionPageTransformer.TransformType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FreeStandingClassesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void receiverCallsItsListener() {
        int[] calls = {0};
        app.registerReceiver(new CallbackReceiver(() -> calls[0]++), new IntentFilter("x"));
        app.sendBroadcast(new Intent("x"));
        shadowOf(app.getMainLooper()).idle();
        assertEquals(1, calls[0]);
    }

    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{"/p/" + (a != null ? a[0] : u.getLastPathSegment())});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void uriUtilsFindImagePaths() {
        Robolectric.setupContentProvider(Media.class, "media");
        Uri doc = DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:42");
        assertEquals("/p/42", UriUtils.getImagePathFromDocId(app, doc));
        assertEquals("/p/9", UriUtils.getDataColumnPath(app, Uri.parse("content://media/external/images/media/9")));
    }

    private static void eq(float expected, float actual) {
        assertEquals(expected, actual, 0.001f);
    }

    private View page(int type, float f) {
        View v = new View(app);
        v.layout(0, 0, 100, 100);
        new TransitionPageTransformer(type).transformPage(v, f);
        return v;
    }

    @Test
    public void transformerModes() {
        View v = page(FADE, 0.5f);
        eq(0.5f, v.getAlpha());
        eq(0.875f, v.getScaleX());
        eq(-50, v.getTranslationX());
        v = page(DEPTH, -0.25f);
        eq(0.75f, v.getAlpha());
        eq(25, v.getTranslationX());
        v = page(ZOOM_OUT, 0.1f);
        eq(0.9f, v.getScaleX());
        eq(0.667f, v.getAlpha());
        eq(-30, page(ROTATE, 1f).getRotationY());
        // a fading page only comes in from the right, a deep one only leaves to the left
        eq(1, page(FADE, -0.5f).getAlpha());
        eq(1, page(DEPTH, 0.5f).getAlpha());
    }
}
