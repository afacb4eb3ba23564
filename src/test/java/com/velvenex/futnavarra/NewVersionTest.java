package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J27: the client data's minimum version against the app's version code (1 in the manifest). */
@RunWith(RobolectricTestRunner.class)
public class NewVersionTest {

    private HomeActivity activity;

    /** Starts with this minimum version at the server; the client data arrives, then the app is resumed again. */
    private String resumedWithMinimum(String minimum) throws Exception {
        Host.modeChosen(1);
        Host.server().data.getAsJsonObject("ispot").addProperty("android_minimum_os", minimum);
        ActivityController<HomeActivity> controller = Host.start();
        activity = controller.get();
        Host.waitFor(() -> RESTModelRepository.getInstance().clientData != null);
        Thread.sleep(300);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getString(R.string.new_version_title);
    }

    @After
    public void tearDown() {
        Host.server.data.getAsJsonObject("ispot").addProperty("android_minimum_os", "1");
    }

    @Test
    public void aMinimumAboveTheAppsShowsTheUpdateDialog() throws Exception {
        String title = resumedWithMinimum("2");
        Dialog dialog = Host.dialogWith(title);
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("· Nueva pantalla de notificaciones"));
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("market://details?id=com.velvenex.futnavarra", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aMinimumEqualToTheAppsShowsNoDialog() throws Exception {
        String title = resumedWithMinimum("1");
        assertNull(Host.dialogWith(title));
    }
}
