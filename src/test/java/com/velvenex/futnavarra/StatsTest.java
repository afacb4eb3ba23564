/*
 * Walks the stats and fair-play screens of group 111. setUp opens the group's results through the
 * drawer, and each test then taps a bottom-bar entry. rows() waits for a list's adapter and a
 * laid-out child, then returns its texts. The tests check the leading rows of the scorers, cards,
 * goalkeepers and resolutions lists, and the link a resolution opens. They also check the
 * fair-play order and the x offset of the four side-by-side panels after each tab switch.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stats and fair play of group 111 ("Grupo XV"), figures as the stand-in server's matches give them. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        Host.waitFor(() -> text(R.id.seasonTextView).contains("2024/2025"));
        tap(R.id.slidingRightButton);
        tap(R.id.competitionsTextView);
        ListView competitions = activity.findViewById(R.id.competitionsListView);
        competitions.getAdapter().getView(0, null, competitions).performClick();
        Host.waitFor(() -> text(R.id.groupsTextView).equals("Grupo XV"));
        tap(R.id.searchTextView);
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Results") != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    /** The list's rows once they are laid out, one text a line. */
    private String rows(int recyclerId) throws Exception {
        RecyclerView list = activity.findViewById(recyclerId);
        // The adapter is set only after a fetch, so both the adapter and a laid-out child are
        // awaited.
        Host.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return Host.texts(list);
    }

    @Test
    public void eachStatsTabListsItsRowsAndOpensWhatItNames() throws Exception {
        tap(R.id.estadisticasContainer);
        // Each scorer row reads position, goals, name and team.
        assertTrue(rows(R.id.statsRecyclerView).startsWith("1\n5\nAnder Lacasa Azcona\nCF Sierra Norte\n2\n3\nAitor Ibáñez Ochoa\n"));

        tap(R.id.amonestacionesOption);
        // yellows, doubles, reds, total
        assertTrue(rows(R.id.admonitionsRecyclerview).startsWith("2\n0\n0\n2\nJavier Echeverría Urra\nCD Río Alto\n"));

        tap(R.id.porterosOption);
        // A goalkeeper row reads position, name, team, minutes, goals conceded and ratio: 360
        // minutes are 4 full matches, and 3 over 4 gives 0.7500.
        assertTrue(rows(R.id.porterosRecyclerView).startsWith("1\nDiego Irurzun Munárriz\nSD Puente Viejo\n360\n3\n0.7500\n"));

        tap(R.id.resolucionesOption);
        assertTrue(rows(R.id.resolucionRecyclerView).contains("Comité de Competición\n11/09/2024\n"));
        RecyclerView resolutions = activity.findViewById(R.id.resolucionRecyclerView);
        // The open link starts an ACTION_VIEW intent for the PDF under the base server URL.
        resolutions.getChildAt(0).findViewById(R.id.abrirTextView).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(activity.getString(R.string.url_base_server) + "documentos/resolucion-111-1.pdf", open.getDataString());

        tap(R.id.goleadoresOption);
        RecyclerView scorers = activity.findViewById(R.id.statsRecyclerView);
        // Back on the scorers tab, the first row's player area opens the player modal.
        scorers.getChildAt(0).findViewById(R.id.contentPlayer).performClick();
        Host.waitFor(() -> text(R.id.textNombrePlayer).equals("Ander Lacasa Azcona"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentModalJugador).getVisibility());
    }

    @Test
    public void fairPlayListsTheGroupsRanking() throws Exception {
        tap(R.id.juegoLimpioContainer);
        // position, team, points, matches, coefficient (points per match, lowest first)
        assertEquals("1\nSD Puente Viejo\n2.0\n4\n0.5000\n2\nCD Río Alto\n4.0\n4\n1.0000\n"
                + "3\nCF Sierra Norte\n8.0\n5\n1.6000\n4\nUD Valle Verde\n16.0\n5\n3.2000\n", rows(R.id.fairRecyclerView));
    }

    /** Panels lie side by side (scorers, goalkeepers, cards, resolutions); the chosen one slides to x = 0 from any other. */
    @Test
    public void everyTabSwitchSlidesItsPanelIntoView() throws Exception {
        tap(R.id.estadisticasContainer);
        rows(R.id.statsRecyclerView);
        int[] tabs = {R.id.goleadoresOption, R.id.porterosOption, R.id.amonestacionesOption, R.id.resolucionesOption};
        int[] panels = {R.id.goleadoresContainer, R.id.porterosContainer, R.id.amonestacionesContainer, R.id.resolucionesContainer};
        // Each panel is one screen width wide, so panel i must sit at (i - chosen) * width. For
        // example, with tab 2 chosen, panel 0 is at -2 widths and panel 3 at +1 width.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // every ordered pair of tabs once
        int[] order = {3, 1, 2, 0, 1, 3, 2, 1, 0, 2, 3, 0};
        for (int next : order) {
            tap(tabs[next]);
            for (int i = 0; i < panels.length; i++) {
                // A 0.5 px tolerance absorbs float rounding in getX.
                assertEquals("tab " + next + " panel " + i, (i - next) * width, activity.findViewById(panels[i]).getX(), 0.5f);
            }
        }

        // The squad tab shows its own container while the scorers panel stays at x = 0, and
        // choosing any panel tab hides that container again.
        tap(R.id.miSquadOption);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.miSquadContainer).getVisibility());
        assertEquals(0, activity.findViewById(R.id.goleadoresContainer).getX(), 0.5f);
        tap(R.id.porterosOption);
        assertEquals(View.GONE, activity.findViewById(R.id.miSquadContainer).getVisibility());
        // pausing goes back to the scorers tab; the slide it posts runs after the screen is gone
        Host.again();
    }
}
