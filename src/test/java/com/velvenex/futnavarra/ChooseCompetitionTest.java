/*
 * Robolectric tests of choosing a competition, phase and group in HomeActivity after tapping
 * slidingRightButton, with data served through Host in mode 1. They cover a full pick that opens
 * the Results fragment, the automatic pick when there is a single phase and group, and the retry
 * dialog after a failed first load.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseCompetitionTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before each test; each test then starts its own activity.
        Host.modeChosen(1);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pick(int listId, int position) {
        ListView list = activity.findViewById(listId);
        // Builds the row view from the adapter and clicks it, as a tap on the list would, then
        // calls Host.idle.
        list.getAdapter().getView(position, null, list).performClick();
        Host.idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void competitionPhaseAndGroupOpenResults() throws Exception {
        activity = Host.start().get();
        Host.waitFor(() -> text(R.id.seasonTextView).contains("2024/2025"));
        tap(R.id.slidingRightButton);

        tap(R.id.searchTextView);
        // Searching before any competition is chosen only shows the comp_primero toast.
        assertEquals(activity.getString(R.string.comp_primero), ShadowToast.getTextOfLatestToast());

        tap(R.id.competitionsTextView);
        ListView competitions = activity.findViewById(R.id.competitionsListView);
        // The served data holds 3 competitions. Picking index 1 loads its 2 phases, and picking
        // group index 1 of 2 shows Grupo 2 and stores group id 212.
        assertEquals(3, competitions.getAdapter().getCount());
        pick(R.id.competitionsListView, 1);
        Host.waitFor(() -> ((ListView) activity.findViewById(R.id.phasesListView)).getAdapter() != null
                && ((ListView) activity.findViewById(R.id.phasesListView)).getAdapter().getCount() == 2);
        assertEquals("Primera Autonómica", text(R.id.competitionsTextView));
        pick(R.id.phasesListView, 0);
        Host.waitFor(() -> ((ListView) activity.findViewById(R.id.groupsListView)).getAdapter() != null
                && ((ListView) activity.findViewById(R.id.groupsListView)).getAdapter().getCount() == 2);
        pick(R.id.groupsListView, 1);
        assertEquals("Grupo 2", text(R.id.groupsTextView));

        tap(R.id.searchTextView);
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Results") != null);
        // The repository singleton keeps the chosen group id after the Results fragment opens.
        assertEquals(212, RESTModelRepository.getInstance().getSelectedGroupID());
    }

    @Test
    public void aSinglePhaseAndGroupAreChosenByThemselves() throws Exception {
        activity = Host.start().get();
        Host.waitFor(() -> text(R.id.seasonTextView).contains("2024/2025"));
        tap(R.id.slidingRightButton);
        tap(R.id.competitionsTextView);
        pick(R.id.competitionsListView, 0);
        // Competition 0 has one phase and one group, so both labels fill in without any pick.
        Host.waitFor(() -> text(R.id.groupsTextView).equals("Grupo XV"));
        assertEquals("Liga Regular", text(R.id.phasesTextView));
    }

    @Test
    public void aServerErrorShowsTheRetryDialogAndRetryLoads() throws Exception {
        Host.server().stop();
        // The server is stopped and the field cleared before a new process and activity start, so
        // the first load fails and the mandatory error dialog appears.
        Host.server = null;
        Host.newProcess();
        activity = Host.again().get();
        String mandatory = activity.getString(R.string.connectivity_error_descr_mandatory);
        Host.waitFor(() -> Host.dialogWith(mandatory) != null);
        // The retry is pressed only after Host.server() is called again; the test then expects the
        // season label and all 3 competitions.
        Host.server();
        Host.dialogWith(mandatory).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Host.waitFor(() -> text(R.id.seasonTextView).contains("2024/2025"));
        assertTrue(RESTModelRepository.getInstance().competitions.datos.size() == 3);
    }
}
