package com.brisaLor.selsalor.peopledge.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestMediaProjectionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity answer(String action, int result, Intent data) {
        Intent start = new Intent(app, RequestMediaProjectionActivity.class).setAction(action);
        Activity a = Robolectric.buildActivity(RequestMediaProjectionActivity.class, start).setup().get();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, result, data);
        return a;
    }

    @Test
    public void consentIsBroadcastRefusalFinishes() {
        Intent data = new Intent("consent");
        Activity a = answer(null, Activity.RESULT_OK, data);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(crj.aK, sent.get(0).getAction());
        assertEquals("consent", ((Intent) sent.get(0).getParcelableExtra(crj.aO)).getAction());
        assertFalse(a.isFinishing());
        crp.d(crj.aL, app);
        shadowOf(app.getMainLooper()).idle();
        assertTrue(a.isFinishing());

        a = answer("request_screen_record", Activity.RESULT_OK, data);
        assertEquals("request_screen_record_ok", sent.get(2).getAction());
        assertNotNull(sent.get(2).getParcelableExtra(crj.dZ));
        assertTrue(a.isFinishing());

        a = answer(null, Activity.RESULT_CANCELED, null);
        assertEquals(3, sent.size());
        assertTrue(a.isFinishing());
    }
}
