package com.brisaLor.selsalor.peopledge.imagedowload;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.util.Base64;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.net.InetSocketAddress;

import static com.brisaLor.selsalor.peopledge.activity.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundImageTest {
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    /** The picked file's row. */
    public static class Images extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Finished, with the message (or none) and the stored image (or none). */
    private static void check(Activity a, Integer message, String path) {
        assertTrue(a.isFinishing());
        assertEquals(message == null ? null : a.getString(message), ShadowToast.getTextOfLatestToast());
        assertEquals(path, Preferences.getString(crp.preferences(a), crj.BACKGROUND_IMAGE_PATH, null));
        assertEquals(path != null, sent().contains(crj.K));
        ShadowToast.reset();
    }

    private static String file(String name, byte[] body) throws Exception {
        File file = new File(app().getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), body);
        return file.getPath();
    }

    private static Activity pick(String path) {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decode no text as an image
        Activity a = open(SellectImageSDActivity.class);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        Images.path = path;
        Intent result = path == null ? null : new Intent().setData(Uri.parse("content://test.images/1"));
        shadowOf(a).receiveResult(picker, path == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        return a;
    }

    @Test
    public void picksAnImageFromStorage() throws Exception {
        Robolectric.setupContentProvider(Images.class, "test.images");
        check(pick(null), R.string.image_none, null);
        check(pick(file("note.txt", "hello".getBytes())), R.string.image_not_image, null);
        String good = file("good.png", PNG);
        check(pick(good), null, good);
    }

    private static Activity download(String url) throws Exception {
        ScrollPagerFragment.DEFAULT_IMAGE_URL = url;
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Activity a = open(DownloadImage.class);
        for (int i = 0; i < 1000 && !a.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        return a;
    }

    @Test
    public void downloadsTheOnlineImage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/good.png") ? PNG : "hello".getBytes();
            exchange.sendResponseHeaders(path.equals("/gone") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String before = ScrollPagerFragment.DEFAULT_IMAGE_URL;
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            check(download(base + "/gone"), R.string.image_no_network, null);
            check(download(base + "/text"), R.string.image_not_image, null);
            Activity a = download(base + "/good.png");
            File image = new File(a.getFilesDir(), "background_image");
            check(a, null, image.getPath());
            assertEquals(PNG.length, image.length());
        } finally {
            ScrollPagerFragment.DEFAULT_IMAGE_URL = before;
            server.stop(0);
        }
    }
}
