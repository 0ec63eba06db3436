package com.brisaLor.selsalor.peopledge.utils;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GenericFileProviderTest {
    @Test
    public void servesAppAndExternalFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (File dir : new File[]{app.getFilesDir(), Environment.getExternalStorageDirectory()}) {
            File f = new File(dir, "shared.txt");
            Files.write(f.toPath(), "hello".getBytes());
            Uri uri = FileProvider.getUriForFile(app, "com.brisaLor.selsalor.peopledge.provider", f);
            // left open: closing needs --add-opens java.io under Robolectric
            InputStream in = app.getContentResolver().openInputStream(uri);
            byte[] b = new byte[5];
            assertEquals(5, in.read(b));
            assertEquals("hello", new String(b));
        }
    }
}
