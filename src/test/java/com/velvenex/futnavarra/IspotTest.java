/*
 * Checks, under Robolectric, three things HomeActivity does at start: it registers the device's
 * Firebase messaging token with iSpot, it builds the left drawer menu from the client data, and it
 * puts an ad unit id into the large banner. setUp chooses mode 1, starts the activity, reads the
 * token and waits until the "nuevo_ispot_14_12" preference has turned false, which both tests take
 * as the sign that registration ran. The tests then remove the token from Host.server.ispotUsers,
 * so any later registration would put it back and show up there.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device's iSpot registration, the client data's drawer menu and the non-direct ad ids. */
@RunWith(RobolectricTestRunner.class)
public class IspotTest {

    private HomeActivity activity;
    private String token;

    @Before
    public void setUp() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        token = FirebaseMessaging.getInstance().getToken().getResult();
        // The preference is read with true as its default, so this wait ends only once the
        // activity has written false under that key.
        Host.waitFor(() -> !activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("nuevo_ispot_14_12", true));
    }

    @Test
    public void registeredOnceMenuFromClientDataAndAdIdsInTheBanner() throws Exception {
        assertTrue(Host.server.ispotUsers.containsKey(token));
        // Removing the token and starting the activity again tests that registration is not
        // repeated. When the season text is filled, the restart has loaded its data, and the token
        // must still be absent.
        Host.server.ispotUsers.remove(token);
        activity = Host.again().get();
        Host.waitFor(() -> ((TextView) activity.findViewById(R.id.seasonTextView)).getText().length() > 0);
        assertFalse(Host.server.ispotUsers.containsKey(token));

        // The toolbar icon opens the drawer with an animation, which does not run here.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so the menu can be laid out and read
        // at once.
        drawer.openDrawer(activity.findViewById(R.id.navigation_view_left), false);
        RecyclerView menu = activity.findViewById(R.id.recyclerMenu);
        Host.waitFor(() -> menu.getChildCount() == 2);
        assertEquals("Web de la Federación\nReglamento\n", Host.texts(menu));
        // Row 1 is the "Reglamento" entry; its click must start a view of the regulations PDF.
        menu.getChildAt(1).findViewById(R.id.menuTextView).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertTrue(link.getDataString().endsWith("/documentos/reglamento.pdf"));

        ViewGroup banner = activity.findViewById(R.id.largeBannerContainer);
        Host.waitLater(() -> banner.getChildCount() > 0);
        assertEquals("ca-app-pub-0000000000000000/0000000001", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void aFailedRegistrationIsRetriedOnce() throws Exception {
        Host.server.ispotUsers.remove(token);
        // The first reported failure must lead to a new registration that puts the token back on
        // the server.
        activity.iSpotAddUserRetrieveFailed("HTTP 500");
        Host.waitFor(() -> Host.server.ispotUsers.containsKey(token));

        Host.server.ispotUsers.remove(token);
        // After a second failure, 500 ms plus an idle main looper give any retry time to arrive,
        // and none may. The retry happens only once.
        activity.iSpotAddUserRetrieveFailed("HTTP 500");
        Thread.sleep(500);
        Host.idle();
        assertFalse(Host.server.ispotUsers.containsKey(token));
    }
}
