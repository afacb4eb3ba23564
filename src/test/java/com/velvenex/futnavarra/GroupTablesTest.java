/*
 * Drives the standings and calendar of a group reached through ResultsTest's helpers, and reads
 * back what the views show. The standings test edits the server's match data in place. It then
 * checks that switching to another group and back keeps the old order while a pull-to-refresh
 * reorders the table. It restores the data in a finally block, so later tests see the original.
 * The calendar test reads the sticky header adapter directly to check that each day's matches
 * share one header id.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

/** The standings and the calendar of the chosen group, from the low bar. */
@RunWith(RobolectricTestRunner.class)
public class GroupTablesTest {

    private HomeActivity activity;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts with a chosen home mode and with
        // ResultsTest.forgetDays already called.
        Host.modeChosen(1);
        ResultsTest.forgetDays();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.competicionTitleTextView)).getText().toString();
    }

    /** The teams of the standings, in the order shown. */
    private String standings() {
        // The null check lets polling before the fragment is shown return an empty string instead
        // of failing.
        LinearLayout rows = activity.findViewById(R.id.classificationContainer);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            sb.append(((TextView) rows.getChildAt(i).findViewById(R.id.equipoTextView)).getText()).append(';');
        }
        return sb.toString();
    }

    private void openStandings() throws Exception {
        ResultsTest.tap(activity, R.id.clasificacionContainer);
        // Waits for both the tag and a non-empty table, because the rows arrive from a server
        // reply after the fragment is added.
        ResultsTest.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Classification") != null
                && !standings().isEmpty());
    }

    @Test
    public void theStandingsListTheTeamsWithTheirFigures() throws Exception {
        activity = ResultsTest.grupoXV();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lowBar).getVisibility());
        openStandings();
        assertEquals("Tercera Federación (Grupo XV)", title());
        // Host.texts gives nine texts per row; in the first row, 3 wins and 1 draw out of 4 played
        // give 3*3+1 = 10 in the last column.
        assertEquals("1\nSD Puente Viejo\n4\n3\n1\n0\n7\n3\n10\n"
                        + "2\nCF Sierra Norte\n5\n2\n1\n2\n8\n8\n7\n"
                        + "3\nCD Río Alto\n4\n1\n1\n2\n3\n4\n4\n"
                        + "4\nUD Valle Verde\n5\n1\n1\n3\n6\n9\n4\n",
                Host.texts(activity.findViewById(R.id.classificationContainer)));
    }

    @Test
    public void theStandingsFollowTheResultsAndAreKeptPerGroup() throws Exception {
        activity = ResultsTest.grupoXV();
        openStandings();
        assertEquals("SD Puente Viejo;CF Sierra Norte;CD Río Alto;UD Valle Verde;", standings());

        // 5010 (CD Río Alto - SD Puente Viejo) is played 3 - 0 on the server
        JsonObject match = null;
        // Edits the JSON the server answers from, so the change lasts beyond this test unless the
        // finally block removes it.
        for (JsonElement e : Host.server.data.getAsJsonArray("partidos")) {
            if (e.getAsJsonObject().get("id").getAsLong() == 5010) {
                match = e.getAsJsonObject();
            }
        }
        // Three entries marked G give the 3 - 0 named above; only the server's copy changes, so
        // the app sees it only when it asks again.
        match.add("incidencias", JsonParser.parseString("[[10,1011,\"G\"],[20,1011,\"G\"],[30,1012,\"G\"]]"));
        try {
            // The unchanged order after coming back shows that the group's stored standings are
            // reused rather than fetched again with the new result.
            ResultsTest.search(activity, 1, 1, -1, "Grupo Único");
            openStandings();
            assertEquals("CF Vega Baja;SD Los Olmos;CD Peñaclara;CD Robledal;", standings());
            ResultsTest.search(activity, 0, -1, -1, "Grupo XV");
            openStandings();
            assertEquals("SD Puente Viejo;CF Sierra Norte;CD Río Alto;UD Valle Verde;", standings());

            SwipeRefreshLayout swipe = activity.findViewById(R.id.classificationSwipeRefreshLayout);
            // SwipeRefreshLayout offers no public way to fire its listener, so the private field
            // is read by reflection and called as a pull-down would.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            // With the win, the third team rises from 4 to 7 points and from 3-4 to 6-4 in goals.
            // That ties the second team's 7 points and passes it on goal difference, +2 against 0.
            ResultsTest.until(() -> standings().equals("SD Puente Viejo;CD Río Alto;CF Sierra Norte;UD Valle Verde;"));
        } finally {
            // Restores the shared data even when an assertion fails, because the static server
            // outlives this test.
            match.remove("incidencias");
        }
    }

    @Test
    public void theCalendarListsEveryDayUnderItsHeader() throws Exception {
        activity = ResultsTest.grupoXV();
        ResultsTest.tap(activity, R.id.calendarioContainer);
        RecyclerView calendar = activity.findViewById(R.id.calendarRecyclerView);
        // A child count above zero means the recycler has laid out rows, so its items and headers
        // can be read.
        ResultsTest.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Calendar") != null
                && calendar.getAdapter() != null && calendar.getChildCount() > 0);
        assertEquals("Tercera Federación (Grupo XV)", title());
        @SuppressWarnings("unchecked")
        StickyHeaderAdapter<RecyclerView.ViewHolder> headers = (StickyHeaderAdapter) calendar.getAdapter();
        StringBuilder days = new StringBuilder();
        // Two items share each header id, so six days of two matches each give 112233445566.
        for (int i = 0; i < calendar.getAdapter().getItemCount(); i++) {
            days.append(headers.getHeaderId(i));
        }
        assertEquals("112233445566", days.toString());
        // The headers are not among the recycler's children, so one is created and bound by hand;
        // position 2 carries header id 2.
        RecyclerView.ViewHolder header = headers.onCreateHeaderViewHolder(calendar);
        headers.onBindHeaderViewHolder(header, 2);
        assertEquals("Jornada 2 (15/09/2024)\n", Host.texts(header.itemView));
        // Children 0 and 2 are the first matches of days 1 and 2, following the two-per-day layout
        // above.
        assertEquals("CD Río Alto\n-\nUD Valle Verde\n", Host.texts(calendar.getChildAt(0)));
        assertEquals("UD Valle Verde\n-\nCF Sierra Norte\n", Host.texts(calendar.getChildAt(2)));
    }
}
