/*
 * Tests a group's results screen and its horizontal match-day picker, and holds static helpers
 * that TeamTest reuses. search drives the right drawer through the competition, phase and group
 * lists and waits until the Results fragment is attached. grupoXV runs that for the first
 * competition. The tests check which day the picker centres on at start and that scrolling loads
 * another day. They also check that a day without matches sends the picker back, and that leaving
 * a match record lands on that match's day.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The results of a group, its match-day picker and the routes out of it. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    private HomeActivity activity;

    @Before
    public void setUp() {
        Host.modeChosen(1);
        // Clears the remembered days of groups 111 and 221 before each test, so a day chosen in
        // one test does not set the picker's start in the next.
        forgetDays();
    }

    /** The app's static memory of chosen days outlives a test. */
    static void forgetDays() {
        ConstantHelper.deleteJornadaGrupo(111);
        ConstantHelper.deleteJornadaGrupo(221);
    }

    /** Like Host.waitFor, but the app's own delays (picker scrolls, posted routes) pass too. */
    static void until(Callable<Boolean> condition) throws Exception {
        // Twenty seconds of wall clock bound the loop. Each round advances the main looper by 100
        // ms of its own time and sleeps 20 ms so background threads can deliver.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static void pick(HomeActivity a, int listId, int position) throws Exception {
        // The adapter may be set late and filled asynchronously, so the wait needs a row at this
        // position before one is built.
        Host.waitFor(() -> ((ListView) a.findViewById(listId)).getAdapter() != null
                && ((ListView) a.findViewById(listId)).getAdapter().getCount() > position);
        ListView list = a.findViewById(listId);
        // The row is built by the adapter and clicked without being attached to the layout.
        list.getAdapter().getView(position, null, list).performClick();
        Host.idle();
    }

    static void tap(HomeActivity a, int id) {
        a.findViewById(id).performClick();
        Host.idle();
    }

    /** Chooses competition, phase and group (-1: the only one) in the right drawer and searches: Results opens. */
    static void search(HomeActivity a, int competition, int phase, int groupIndex, String group) throws Exception {
        tap(a, R.id.slidingRightButton);
        tap(a, R.id.competitionsTextView);
        pick(a, R.id.competitionsListView, competition);
        // A negative phase or group index skips that list, for drawers where a single phase or
        // group is already chosen.
        if (phase >= 0) {
            pick(a, R.id.phasesListView, phase);
        }
        if (groupIndex >= 0) {
            pick(a, R.id.groupsListView, groupIndex);
        }
        // Waiting for the group label confirms that the drawer settled on the expected group
        // before the search is tapped.
        Host.waitFor(() -> ((TextView) a.findViewById(R.id.groupsTextView)).getText().toString().equals(group));
        tap(a, R.id.searchTextView);
        Host.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("Results") != null);
    }

    /** Tercera Federación, Grupo XV. */
    static HomeActivity grupoXV() throws Exception {
        HomeActivity a = Host.start().get();
        Host.waitFor(() -> ((TextView) a.findViewById(R.id.seasonTextView)).getText().toString().contains("2024/2025"));
        search(a, 0, -1, -1, "Grupo XV");
        return a;
    }

    /** The picker's position drawn at its centre. */
    static int centred(RecyclerView picker) {
        // Compares each child's doubled centre (left plus right) with the picker's width, which
        // avoids halving. For example, with width 1080 a child spanning 440 to 640 gives |1080 -
        // 1080| = 0, the closest possible. The method returns the adapter position of the nearest
        // child.
        View best = null;
        for (int i = 0; i < picker.getChildCount(); i++) {
            View c = picker.getChildAt(i);
            if (best == null || Math.abs(c.getLeft() + c.getRight() - picker.getWidth()) < Math.abs(best.getLeft() + best.getRight() - picker.getWidth())) {
                best = c;
            }
        }
        return picker.getChildAdapterPosition(best);
    }

    private String rows() {
        return Host.texts(activity.findViewById(R.id.resultadosRecyclerView));
    }

    @Test
    public void theCurrentDayShowsAndAnotherDayLoads() throws Exception {
        activity = grupoXV();
        RecyclerView picker = activity.findViewById(R.id.picker);
        // Day 5 (06/10/2024) is the current day, so the picker opens centred at position 4 of its
        // 6 days.
        until(() -> rows().equals("06/10/2024\n2 - 1\nCF Sierra Norte\nUD Valle Verde\n06/10/2024\n18:30\nCD Río Alto\nSD Puente Viejo\n"));
        assertEquals("Tercera Federación (Grupo XV)", ((TextView) activity.findViewById(R.id.competicionTitleTextView)).getText().toString());
        assertEquals(6, picker.getAdapter().getItemCount());
        assertEquals(4, centred(picker));
        assertEquals("Jornada 5\n06/10/2024\n", Host.texts(picker.findViewHolderForAdapterPosition(4).itemView));
        RecyclerView results = activity.findViewById(R.id.resultadosRecyclerView);
        // A non-null drawable shows that the home team's crest was loaded into the first row.
        assertNotNull(((ImageView) results.getChildAt(0).findViewById(R.id.imgLocalResult)).getDrawable());

        // Scrolling to position 5 selects the next day, whose matches are fetched and replace the
        // rows.
        picker.smoothScrollToPosition(5);
        until(() -> rows().equals("13/10/2024\n17:00\nCF Sierra Norte\nCD Río Alto\n13/10/2024\n18:30\nSD Puente Viejo\nUD Valle Verde\n"));
        assertEquals(5, centred(picker));
    }

    @Test
    public void aDayWithoutMatchesIsReportedAndThePickerGoesBack() throws Exception {
        activity = Host.start().get();
        Host.waitFor(() -> ((TextView) activity.findViewById(R.id.seasonTextView)).getText().toString().contains("2024/2025"));
        // Second competition, second phase, whose only group is chosen without picking.
        search(activity, 1, 1, -1, "Grupo Único");
        RecyclerView picker = activity.findViewById(R.id.picker);
        until(() -> rows().startsWith("19/10/2024"));
        assertEquals(2, centred(picker));

        // The day at position 3 has no matches. A toast reports it, and the picker returns to
        // position 2. The repository's selected match day then reads 3, and the rows stay on
        // 19/10/2024.
        picker.smoothScrollToPosition(3);
        until(() -> activity.getString(R.string.no_matches_for_selected_day).equals(ShadowToast.getTextOfLatestToast()));
        until(() -> centred(picker) == 2);
        assertEquals(3, RESTModelRepository.getInstance().getSelectedMatchDay());
        assertEquals("19/10/2024", rows().substring(0, 10));
    }

    @Test
    public void aMatchNoticeOpensTheRecordOnItsOwnDay() throws Exception {
        // The notice names match 5003 on day 2, which is not the current day.
        activity = Host.start(new Intent(Intent.ACTION_MAIN).putExtra("notification_type", "0").putExtra("competicion_id", "1")
                .putExtra("fase_id", "11").putExtra("group_id", "111").putExtra("match_id", "5003").putExtra("match_day", "2")).get();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("Acta") != null
                && ((RecyclerView) activity.findViewById(R.id.lineUpRecyclerView)).getAdapter() != null);
        assertEquals("UD Valle Verde\nCF Sierra Norte\n2 - 2\n15/09/2024\n",
                Host.texts(activity.findViewById(R.id.matchHeader)).replace(activity.getString(R.string.ver_acta) + "\n", ""));

        // Going back from the record returns to results centred at position 1, the match's day,
        // instead of the current day.
        activity.onBackPressed();
        until(() -> activity.findViewById(R.id.resultadosRecyclerView) != null && rows().startsWith("15/09/2024"));
        until(() -> centred(activity.findViewById(R.id.picker)) == 1);
    }
}
