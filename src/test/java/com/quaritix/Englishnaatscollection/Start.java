/*
 * Resolves and builds the app's launcher activity under Robolectric. appTest calls launch() to
 * check which class that is, and start() hands the same activity to appTest.rows.
 */
package com.quaritix.Englishnaatscollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/**
 * Starts the launcher activity and prints its rows; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent in = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<Activity> activity = (Class<Activity>) Class.forName(in.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so callers get a fully started activity.
        return Robolectric.buildActivity(activity, in).setup().get();
    }

    @Test
    public void start() throws Exception {
        for (Object row : appTest.rows(launch())) {
            System.out.println(row);
        }
    }
}
