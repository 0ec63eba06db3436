package com.brisaLor.selsalor.peopledge.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void refusalFinishesAndSendsNothing() {
        Activity a = answer(null, Activity.RESULT_CANCELED, null);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertTrue(a.isFinishing());
    }
}
