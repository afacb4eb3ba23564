/*
 * Covers the player modal reached through the stats tab of group 111. setUp picks mode 1, opens
 * the right drawer, chooses the first competition, searches, switches to stats and opens the top
 * scorer, so every test starts with the modal open. The tests check the modal's fields. They check
 * that the star subscribes and unsubscribes the player both on the server and in shared
 * preferences. They also cover the cancel and retry paths of the connection-error dialog. The
 * star's text colour is read as the subscribed state: yellow when subscribed, primary colour when
 * not.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;

/** The player modal, opened from the top scorer of group 111 (Ander Lacasa Azcona, id 1034). */
@RunWith(RobolectricTestRunner.class)
public class PlayerModalTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Mode 1 is set before start, so the mode chooser is skipped and Home opens directly.
        Host.modeChosen(1);
        activity = Host.start().get();
        Host.waitFor(() -> text(R.id.seasonTextView).contains("2024/2025"));
        tap(R.id.slidingRightButton);
        tap(R.id.competitionsTextView);
        ListView competitions = activity.findViewById(R.id.competitionsListView);
        // The drawer list is a ListView, so its first row is built through the adapter and clicked
        // directly instead of being found in the layout.
        competitions.getAdapter().getView(0, null, competitions).performClick();
        Host.waitFor(() -> text(R.id.groupsTextView).equals("Grupo XV"));
        tap(R.id.searchTextView);
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Results") != null);
        tap(R.id.estadisticasContainer);
        openTopScorer();
    }

    private void openTopScorer() throws Exception {
        RecyclerView scorers = activity.findViewById(R.id.statsRecyclerView);
        Host.waitFor(() -> scorers.getChildCount() > 0);
        scorers.getChildAt(0).findViewById(R.id.contentPlayer).performClick();
        // The name must match and the data panel must be visible, so later reads do not see a
        // half-filled modal.
        Host.waitFor(() -> text(R.id.textNombrePlayer).equals("Ander Lacasa Azcona")
                && activity.findViewById(R.id.contentDataJugador).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    private int star() {
        return ((TextView) activity.findViewById(R.id.iconStar)).getCurrentTextColor();
    }

    /**
     * Scans the players saved in the app's private preferences file, which is named after the
     * package, and returns true only if one has id 1034. It returns false when none is saved.
     */
    private boolean stored() {
        for (com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind.TeamPlayer p : ConstantHelper.readPlayerPreferences(
                activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE))) {
            if (p.player_id == 1034) {
                return true;
            }
        }
        return false;
    }

    /** Taps the star and waits for the server's answer (a toast). */
    private String tapStar() throws Exception {
        // Clears the recorded toast first, so the wait below sees only the toast raised by this
        // tap.
        ShadowToast.reset();
        tap(R.id.contentFavMP);
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theModalShowsThePlayerAndTheStarSubscribesHim() throws Exception {
        // The expected age is computed from the birth date against today, so it follows the clock.
        // For example, on 4 Jan 2025 Period gives 22 years, and on 5 Jan 2025 it gives 23.
        int age = Period.between(LocalDate.of(2002, 1, 5), LocalDate.now()).getYears();
        assertEquals("" + age, text(R.id.textDetEdad));
        assertEquals("Txiki", text(R.id.textDetApodo));
        assertEquals("CF Sierra Norte", text(R.id.textNombreTeam));
        // 5 goals; 3 yellows of which 2 made his double yellow
        assertEquals("Tercera Federación\nGoles: 5\nAmarillas\n1\nDobles\n1\nRojas\n0\n", Host.texts(activity.findViewById(R.id.recyclerEstadisticas)));
        // The sanctions tab fills its own list: one match under Art. 120 for the double yellow.
        tap(R.id.contentSanMP);
        assertEquals("Art. 120\n1 partido\nDoble amonestación\n", Host.texts(activity.findViewById(R.id.recyclerSanciones)));
        // The loading logo's turns (each logs its start) end once the data has replaced it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Logs from the first two seconds are dropped, so only turns started after the data is
        // shown would be counted by the check below.
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ShadowLog.getLogsForTag("animation").isEmpty());

        // The first tap registers the player, and the star must then turn yellow.
        assertEquals(activity.getString(R.string.noti_register_jugador), tapStar());
        assertEquals(activity.getColor(R.color.colorYellow), star());
        tap(R.id.iconCloseJugador);
        assertEquals(View.GONE, activity.findViewById(R.id.contentModalJugador).getVisibility());
    }

    @Test
    public void theSubscriptionIsStoredAndASecondTapRemovesIt() throws Exception {
        // Before any tap the star has the primary colour, so the player starts unsubscribed.
        assertEquals(activity.getColor(R.color.primary_color), star());
        tapStar();
        // The push id the app saved is the key under which the server files this device's
        // subscriptions.
        String pushId = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("push_id", null);
        assertTrue(Host.server.subscriptions.get(pushId).contains("3:1034"));
        assertTrue(stored());

        tap(R.id.iconCloseJugador);
        // Reopening the modal reads the stored subscription again, so the star must come back
        // yellow.
        openTopScorer();
        assertEquals(activity.getColor(R.color.colorYellow), star());
        assertEquals(activity.getString(R.string.noti_unregister_jugador), tapStar());
        assertFalse(Host.server.subscriptions.get(pushId).contains("3:1034"));
        assertFalse(stored());
        assertEquals(activity.getColor(R.color.primary_color), star());
    }

    @Test
    public void withTheServerStoppedTheErrorDialogCancelsAndRetries() throws Exception {
        String noti = activity.getString(R.string.connectivity_error_descr_noti);
        // Stopping the server and setting it to null makes the star's request fail, which raises
        // the connectivity dialog. The finally block calls Host.server() so that a server exists
        // again before the retry below.
        Host.server().stop();
        Host.server = null;
        try {
            tap(R.id.contentFavMP);
            Host.waitFor(() -> Host.dialogWith(noti) != null);
            // Cancel closes the dialog and stores nothing
            Host.dialogWith(noti).findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
            Host.idle();
            assertNull(Host.dialogWith(noti));
            assertFalse(stored());

            // A second tap raises the dialog again, this time to exercise the retry path.
            tap(R.id.contentFavMP);
            Host.waitFor(() -> Host.dialogWith(noti) != null);
        } finally {
            Host.server();
        }
        ShadowToast.reset();
        // Confirm repeats the request, now against a running server, so the player is registered
        // and stored.
        Host.dialogWith(noti).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.noti_register_jugador), ShadowToast.getTextOfLatestToast());
        assertTrue(stored());
    }
}
