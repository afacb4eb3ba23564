/*
 * Drives the settings screen from start to finish. With mode 1 chosen and the 2024 season loaded,
 * it searches players by a fragment of one name and subscribes the first hit, then checks the
 * server's subscription record. It then goes back to the notification list, opens that player and
 * unsubscribes him. Each step waits on a visible result, because screens and toasts fill in after
 * the click returns.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private HomeActivity activity;

    /**
     * Clicks and then runs Host.idle, so the work the click posts has run before the next lookup.
     */
    private void tap(View v) {
        v.performClick();
        Host.idle();
    }

    @Test
    public void aPlayerFoundByPartOfHisNameIsSubscribedListedOpenedAndUnsubscribed() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        // The season label filling in marks the end of start-up loading; navigating before it
        // would reach views that are not yet bound.
        Host.waitFor(() -> ((TextView) activity.findViewById(R.id.seasonTextView)).getText().toString().contains("2024"));
        tap(activity.findViewById(R.id.nav_configuracion));
        Host.waitFor(() -> activity.findViewById(R.id.btnAddNotificacion) != null);
        tap(activity.findViewById(R.id.btnAddNotificacion));
        Host.waitFor(() -> activity.findViewById(R.id.editBuscar) != null);

        ((EditText) activity.findViewById(R.id.editBuscar)).setText("zabala");
        tap(activity.findViewById(R.id.btnBuscar));
        LinearLayout found = activity.findViewById(R.id.jugadoresContainer);
        Host.waitFor(() -> found.getChildCount() > 0);
        // The search text "zabala" matches the player by part of his second surname, and the
        // result row shows the player's name in its textEquipo view.
        assertEquals("Carlos Zabala Moreno", ((TextView) found.getChildAt(0).findViewById(R.id.textEquipo)).getText().toString());
        tap(found.getChildAt(0).findViewById(R.id.iconAddFavorite));
        Host.waitFor(() -> activity.getString(R.string.noti_register_jugador).equals(ShadowToast.getTextOfLatestToast()));
        // Subscriptions are held per push id as strings, and this player's entry is the key built
        // from 3 and his id 1021.
        assertTrue(Host.server.subscriptions.values().stream().anyMatch(s -> s.contains("3:1021")));

        // Going back from the search returns to the notification list, which must now hold exactly
        // this one subscription.
        activity.onBackPressed();
        Host.idle();
        RecyclerView list = activity.findViewById(R.id.notificacionesRecyclerView);
        Host.waitFor(() -> list.getChildCount() == 1);
        assertTrue(Host.texts(list).contains("Carlos Zabala Moreno"));

        tap(list.getChildAt(0).findViewById(R.id.contentEquipoFav));
        Host.waitFor(() -> Host.texts(activity.findViewById(R.id.contentModalJugador)).contains("Carlos Zabala Moreno"));

        // The star icon in the list row toggles the subscription off, and once the toast confirms
        // it the row leaves the list, so the count falls to 0.
        tap(list.getChildAt(0).findViewById(R.id.iconAddFavorite));
        Host.waitFor(() -> activity.getString(R.string.noti_unregister_jugador).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Host.server.subscriptions.values().stream().noneMatch(s -> s.contains("3:1021")));
        Host.waitFor(() -> list.getChildCount() == 0);
    }
}
