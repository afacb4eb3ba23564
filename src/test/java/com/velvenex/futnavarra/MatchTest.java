/*
 * Checks the screens a Grupo XV result row opens. A played match opens its record, with header,
 * line-ups, incidents, sliding panels and the record web view. An unplayed match opens its
 * preview. StartUpAdapter's ordering of sides and headers is checked on its own. setUp chooses
 * mode 1 and clears the stored days through ResultsTest, whose grupoXV and until helpers open the
 * results and wait. openMatch taps a row and idles before the assertions read the screen.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvenex.futnavarra.model.entities.gson.RESTLineUp;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.adapters.StartUpAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

/** A played match opens its record, an unplayed one its preview. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /**
     * Set by openMatch to the activity showing Grupo XV's results.
     */
    private HomeActivity activity;

    @Before
    public void setUp() {
        Host.modeChosen(1);
        // Clearing the remembered days makes each test open Grupo XV on its current day, whichever
        // day an earlier test selected.
        ResultsTest.forgetDays();
    }

    /** Grupo XV on its current day (5): 5009 played, 5010 not; taps the row. */
    private void openMatch(int row) throws Exception {
        activity = ResultsTest.grupoXV();
        RecyclerView results = activity.findViewById(R.id.resultadosRecyclerView);
        // Waiting for both rows makes either index valid to tap: row 0 is the played match and row
        // 1 the unplayed one.
        ResultsTest.until(() -> results.getChildCount() == 2);
        results.getChildAt(row).performClick();
        Host.idle();
    }

    @Test
    public void aPlayedMatchOpensItsRecord() throws Exception {
        openMatch(0);
        RecyclerView lineUp = activity.findViewById(R.id.lineUpRecyclerView);
        RecyclerView incidents = activity.findViewById(R.id.partidoRecyclerView);
        ResultsTest.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Acta") != null
                && lineUp.getAdapter() != null && incidents.getAdapter() != null);
        assertEquals("CF Sierra Norte\nUD Valle Verde\n2 - 1\n06/10/2024\n" + activity.getString(R.string.ver_acta) + "\n",
                Host.texts(activity.findViewById(R.id.matchHeader)));
        StartUpAdapter lineUps = (StartUpAdapter) lineUp.getAdapter();
        // Ten line-up entries. getHeaderId gives 0 at position 4 and 1 at position 5, so the first
        // five entries fall under the first side's header and the rest under the second's.
        assertEquals(10, lineUps.getItemCount());
        assertEquals("1\nDavid Sanz Iriarte\n", Host.texts(lineUp.getChildAt(0)));
        assertEquals(0, lineUps.getHeaderId(4));
        assertEquals(1, lineUps.getHeaderId(5));
        assertEquals(8, incidents.getAdapter().getItemCount());
        // (?s) lets .* cross the newlines between the minute "2'" and the player's name.
        assertTrue(Host.texts(incidents.getChildAt(0)).matches("(?s)2'.*Rubén Navarro Elizalde\n"));
        View lineUpPanel = activity.findViewById(R.id.lineUpSwipeRefreshLayout);
        View incidentsPanel = activity.findViewById(R.id.incidentsSwipeRefreshLayout);
        // The line-up panel starts at x 0. Choosing incidents slides the incidents panel to 0 and
        // the line-up panel one full width to the left; 0.5 is the pixel tolerance.
        assertEquals(0, lineUpPanel.getX(), 0.5);

        activity.findViewById(R.id.incidenciasOption).performClick();
        ResultsTest.until(() -> incidentsPanel.getX() == 0);
        assertEquals(-lineUpPanel.getWidth(), lineUpPanel.getX(), 0.5);

        activity.findViewById(R.id.btnVerActa).performClick();
        ResultsTest.until(() -> activity.findViewById(R.id.contentActa).getVisibility() == View.VISIBLE);
        // The record is loaded as data with a base URL, and that HTML must contain the score line
        // with both team names.
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webViewActa)).getLastLoadDataWithBaseURL().data
                .contains("CF Sierra Norte 2 - 1 UD Valle Verde"));
    }

    @Test
    public void anUnplayedMatchOpensItsPreview() throws Exception {
        openMatch(1);
        ResultsTest.until(() -> activity.getSupportFragmentManager().findFragmentByTag("Preview") != null);
        assertEquals("CD Río Alto\nvs\nSD Puente Viejo\n06/10/2024\n18:30\nEstadio El Soto de Río Alto\n",
                Host.texts(activity.findViewById(R.id.fragmentContainer)));
    }

    @Test
    public void lineUpsPutTheLocalSideFirstUnderItsHeader() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // The JSON alternates visitor (team 2) and local (team 1) players, and L2 carries
        // "tecnico":true. This checks that ordering does not follow input order.
        RESTLineUp lineUp = new Gson().fromJson("{\"datos\":[{\"id_equipo\":2,\"nombre\":\"V1\"},{\"id_equipo\":1,\"nombre\":\"L1\"},"
                + "{\"id_equipo\":2,\"nombre\":\"V2\"},{\"id_equipo\":1,\"nombre\":\"L2\",\"tecnico\":true}]}", RESTLineUp.class);
        // The 1 passed here is the local team id, so entries with id_equipo 1 are the ones sorted
        // first.
        StartUpAdapter adapter = new StartUpAdapter(act, lineUp.datos, 1, null);
        FrameLayout parent = new FrameLayout(act);
        StringBuilder names = new StringBuilder();
        StringBuilder headers = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            StartUpAdapter.LineUpViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            names.append(Host.texts(holder.itemView).replace("\n", " "));
            @SuppressWarnings("unchecked")
            StickyHeaderAdapter<RecyclerView.ViewHolder> sticky = (StickyHeaderAdapter) adapter;
            RecyclerView.ViewHolder header = sticky.onCreateHeaderViewHolder(parent);
            sticky.onBindHeaderViewHolder(header, i);
            headers.append(sticky.getHeaderId(i)).append(Host.texts(header.itemView).replace("\n", " "));
        }
        String sub = act.getString(R.string.lineup_suplente), local = act.getString(R.string.lineup_local),
                visitor = act.getString(R.string.lineup_visitante);
        // The local players come first: L1 labelled as a substitute and L2 as the coach, then V1
        // and V2, both substitutes.
        assertEquals("L1 " + sub + " L2 " + act.getString(R.string.lineup_tecnico) + " V1 " + sub + " V2 " + sub + " ", names.toString());
        // Each entry is its header id followed by its header text: 0 with the local label for both
        // local players, 1 with the visitor label for both visitors.
        assertEquals("0" + local + " 0" + local + " 1" + visitor + " 1" + visitor + " ", headers.toString());
    }
}
