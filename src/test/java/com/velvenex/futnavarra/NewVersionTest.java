/*
 * Checks the update dialog HomeActivity shows when the client data's android_minimum_os is above
 * the app's version code 1. answeredAfterResume starts the activity, optionally pauses it, then
 * raises the server's minimum. It asks the repository for client data again, waits until the new
 * minimum has been parsed, and idles so the presenter can react. tearDown resets the minimum to
 * "1" so later tests start without the dialog.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/** The client data's minimum version against the app's version code (1 in the manifest). */
@RunWith(RobolectricTestRunner.class)
public class NewVersionTest {

    private HomeActivity activity;

    /**
     * The first start's client data asks for nothing; once the presenter has resumed, the server's
     * minimum changes and the client data is asked again, as a slow iSpot answer comes after the resume.
     */
    private String answeredAfterResume(String minimum, boolean paused) throws Exception {
        Host.modeChosen(1);
        ActivityController<HomeActivity> controller = Host.start();
        activity = controller.get();
        Host.waitFor(() -> RESTModelRepository.getInstance().clientData != null);
        // Idling 300 ms lets the presenter finish resuming before the second answer arrives, which
        // is the order under test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        if (paused) {
            controller.pause();
        }
        Host.server.data.getAsJsonObject("ispot").addProperty("android_minimum_os", minimum);
        RESTModelRepository.getInstance().getISpotDataClient(null);
        // Waiting until the parsed minimum equals the requested one proves the second answer has
        // been read before any dialog is checked.
        Host.waitFor(() -> RESTModelRepository.getInstance().clientData.getMinimumVersionOfUpdate() == Integer.parseInt(minimum));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String title = activity.getString(R.string.new_version_title);
        // While paused no dialog may show; resuming and idling must then bring it up.
        if (paused) {
            assertNull(Host.dialogWith(title));
            controller.resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return title;
    }

    @After
    public void tearDown() {
        Host.server.data.getAsJsonObject("ispot").addProperty("android_minimum_os", "1");
    }

    @Test
    public void aMinimumAboveTheAppsShowsTheUpdateDialog() throws Exception {
        String title = answeredAfterResume("2", false);
        Dialog dialog = Host.dialogWith(title);
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("· Nueva pantalla de notificaciones"));
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The confirm button must open the app's Play Store page through a market URI carrying the
        // package name.
        assertEquals("market://details?id=com.velvenex.futnavarra", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAnswerWhilePausedShowsTheDialogOnResume() throws Exception {
        assertNotNull(Host.dialogWith(answeredAfterResume("2", true)));
    }

    @Test
    public void aMinimumEqualToTheAppsShowsNoDialog() throws Exception {
        // A minimum of 1 equals version code 1, which is not above it, so no dialog may appear.
        String title = answeredAfterResume("1", false);
        assertNull(Host.dialogWith(title));
    }
}
