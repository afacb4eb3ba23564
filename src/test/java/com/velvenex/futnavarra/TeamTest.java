/*
 * Opens a team's screen from the calendar and checks its name, ground, address, match list and
 * figures. tapTeam opens the calendar from the low bar and waits for enough rows. It then taps a
 * team name in the given row and waits until the Team fragment has filled its stats. The group
 * setup and the helpers come from ResultsTest.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A team tapped in the calendar opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    private HomeActivity activity;

    @Before
    public void setUp() {
        Host.modeChosen(1);
        // Clears the remembered days, so the results and calendar open as they would on a fresh
        // start.
        ResultsTest.forgetDays();
    }

    /** Opens the calendar from the low bar and taps a team name of a row. */
    private void tapTeam(int row, int nameId) throws Exception {
        ResultsTest.tap(activity, R.id.calendarioContainer);
        // The row count must exceed the row index, or getChildAt below would find no row.
        ResultsTest.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Calendar") != null
                && ((RecyclerView) activity.findViewById(R.id.calendarRecyclerView)).getChildCount() > row);
        ((RecyclerView) activity.findViewById(R.id.calendarRecyclerView)).getChildAt(row).findViewById(nameId).performClick();
        Host.idle();
        ResultsTest.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Team") != null
                && ((ViewGroup) activity.findViewById(R.id.teamStatsContainer)).getChildCount() > 0);
    }

    private String text(int id) {
        return Host.texts(activity.findViewById(id));
    }

    @Test
    public void aTeamOfTheCalendarShowsItsDataCalendarAndFigures() throws Exception {
        activity = ResultsTest.grupoXV();
        tapTeam(0, R.id.visTeamNameTextView);
        assertEquals("UD Valle Verde\n", text(R.id.nombreTeamTextView));
        assertEquals("Campo La Huerta de Valle Verde\n", text(R.id.campoTeamTextView));
        assertEquals("C/ del Deporte 4, Valle Verde\n", text(R.id.direccionTeamTextView));
        // The team's calendar holds 12 rows, one per entry the screen draws.
        assertEquals(12, ((ViewGroup) activity.findViewById(R.id.teamCalendarContainer)).getChildCount());
        assertTrue(text(R.id.teamCalendarContainer).startsWith("Jornada 1 (08/09/2024)\nCD Río Alto\n-\nUD Valle Verde\n"));
        // The figures start with 4 and the group title, followed by the team's counts in the order
        // the screen lists them.
        assertEquals("4\nTercera Federación (Grupo XV)\n5\n1\n1\n3\n6\n9\n4\n", text(R.id.teamStatsContainer));
    }

    @Test
    public void theTappedTeamOpensWithItsMatchesInTheChosenGroup() throws Exception {
        activity = Host.start().get();
        Host.waitFor(() -> ((TextView) activity.findViewById(R.id.seasonTextView)).getText().toString().contains("2024/2025"));
        // Second competition, first phase, first group ("Grupo 1").
        ResultsTest.search(activity, 1, 0, 0, "Grupo 1");
        tapTeam(0, R.id.localTeamNameTextView);
        assertEquals("CD Robledal\n", text(R.id.nombreTeamTextView));
        assertTrue(text(R.id.teamCalendarContainer).startsWith("Jornada 1 (07/09/2024)\nCD Robledal\n-\nCA Las Arenas\n"));

        // Searching another phase of the same competition checks that the team screen follows the
        // newly chosen group: the same team then opens on a different first match.
        ResultsTest.search(activity, 1, 1, -1, "Grupo Único");
        tapTeam(0, R.id.localTeamNameTextView);
        assertEquals("CD Robledal\n", text(R.id.nombreTeamTextView));
        assertTrue(text(R.id.teamCalendarContainer).startsWith("Jornada 1 (05/10/2024)\nCD Robledal\n-\nCF Vega Baja\n"));
    }
}
