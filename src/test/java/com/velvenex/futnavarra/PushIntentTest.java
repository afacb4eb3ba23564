/*
 * Feeds HomeActivity the intents a tapped notification carries and checks where each one lands.
 * push() builds an intent carrying all seven extras as strings. shows() requires both the fragment
 * tag and the expected text in the fragment container. The first test sends types 0 to 4, then a
 * url extra and a node extra, each through onNewIntent on the same activity. The second covers
 * empty and null extras and the no-ads path.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A tapped push notification starts or reaches HomeActivity with the extras checkIntent reads. */
@RunWith(RobolectricTestRunner.class)
public class PushIntentTest {

    private HomeActivity activity;

    /**
     * Every extra is put even when it is empty, so empty strings reach the activity's parsing;
     * null arguments put null extras.
     */
    private static Intent push(String type, String competition, String phase, String group, String match, String day, String player) {
        return new Intent(Intent.ACTION_MAIN).putExtra("notification_type", type).putExtra("competicion_id", competition)
                .putExtra("fase_id", phase).putExtra("group_id", group).putExtra("match_id", match)
                .putExtra("match_day", day).putExtra("player_id", player);
    }

    /**
     * A tag can be present while its fragment is still loading, so the container must also show
     * the expected text.
     */
    private boolean shows(String tag, String text) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && Host.texts(activity.findViewById(R.id.fragmentContainer)).contains(text);
    }

    @Test
    public void eachPushOpensWhatItNames() throws Exception {
        Host.modeChosen(1);
        activity = Host.start(push("0", "1", "11", "111", "5009", "5", "")).get();
        // Type 0 with match 5009 opens the match record (Acta) with the teams and the score.
        Host.waitLater(() -> shows("Acta", "CF Sierra Norte\nUD Valle Verde\n2 - 1"));

        // Type 1 opens a match preview, types 2 and 3 open the classification and calendar of the
        // named group, and type 4 with a player id opens the player modal.
        activity.onNewIntent(push("1", "1", "11", "111", "5010", "5", ""));
        Host.waitLater(() -> shows("Preview", "CD Río Alto"));
        activity.onNewIntent(push("2", "2", "22", "221", "", "", ""));
        Host.waitLater(() -> shows("Classification", "Primera Autonómica (Grupo Único)"));
        activity.onNewIntent(push("3", "2", "21", "212", "", "", ""));
        Host.waitLater(() -> shows("Calendar", "Primera Autonómica (Grupo 2)"));

        activity.onNewIntent(push("4", "1", "11", "111", "", "", "1021"));
        Host.waitLater(() -> Host.texts(activity.findViewById(R.id.contentModalJugador)).contains("Carlos Zabala Moreno"));

        // An intent with only a url starts an ACTION_VIEW activity; peek leaves it queued for the
        // asserts, and the final get consumes it.
        activity.onNewIntent(new Intent().putExtra("url", "http://localhost/web/aviso"));
        Host.waitLater(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).peekNextStartedActivity().getAction());
        assertEquals("http://localhost/web/aviso", shadowOf(activity).getNextStartedActivity().getDataString());

        // A node extra opens the Detalle fragment for that node.
        activity.onNewIntent(new Intent().putExtra("node", "1202"));
        Host.waitLater(() -> shows("Detalle", "30 de septiembre"));
    }

    /**
     * Missing and empty ids are read as -1; an empty type as -1, which opens
     * nothing. Without ads a player push still opens the player and ends the loading.
     */
    @Test
    public void emptyAndMissingExtrasWithoutAds() throws Exception {
        Host.modeChosen(1);
        activity = Host.start(push("", "1", "11", "111", "5009", "5", "")).get();
        // Four seconds of main-looper time let the start-up delays run before the loading view is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Host.waitFor(() -> activity.findViewById(R.id.cargandoNotifi).getVisibility() == View.GONE);
        // The empty type opens no Results screen, and the selected match stays at -1.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Results"));
        assertEquals(-1, RESTModelRepository.getInstance().getSelectedMatchID());

        // As if the ads had been bought (the billing service is not here).
        activity.onProductPurchased(activity.getString(R.string.id_compra_quitar), null);
        // After the purchase the repository no longer reports public, which puts the activity on
        // its no-ads branch.
        assertFalse(RESTModelRepository.getInstance().isPublic());
        // With null ids, a player-type push still opens the modal, and the loading view stays
        // gone.
        activity.onNewIntent(push("4", null, null, null, "", "", "1021"));
        Host.waitLater(() -> Host.texts(activity.findViewById(R.id.contentModalJugador)).contains("Carlos Zabala Moreno"));
        assertEquals(View.GONE, activity.findViewById(R.id.cargandoNotifi).getVisibility());
        // The modal is closed, so the next push, which carries empty strings, has to show it
        // again.
        activity.findViewById(R.id.iconCloseJugador).performClick();
        activity.onNewIntent(push("4", "", "", "", "", "", "1021"));
        Host.waitLater(() -> activity.findViewById(R.id.contentModalJugador).getVisibility() == View.VISIBLE);
    }
}
