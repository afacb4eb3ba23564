/*
 * Robolectric tests of the circulars screen opened from nav_circulares, run against the Host test
 * server in mode 1. Helpers read the swipe_target rows as text and drive the SwipeToLoadLayout
 * pull-to-refresh with raw touch events. The tests check the rows for each spinner category and
 * the document link. They check that a refresh, a stop and restart, or a trip to another screen
 * and back reloads the chosen category. They also check that a stopped server still ends both the
 * loading view and the refresh.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvenex.futnavarra.model.ConstantPrivadas;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The circulars of each category, the category kept on refresh and on coming back, the error path. */
@RunWith(RobolectricTestRunner.class)
public class CircularsTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.modeChosen(1);
    }

    private void openCirculars() throws Exception {
        controller = Host.start();
        activity = controller.get();
        activity.findViewById(R.id.nav_circulares).performClick();
        Host.idle();
    }

    private String rows() {
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Returns an empty string when the list is absent, so text checks can run before the
        // screen is built.
        return list == null ? "" : Host.texts(list);
    }

    private void pullToRefresh() {
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, a move to 200, then up at 400, all at one timestamp: a 390 pixel downward
        // drag that must leave the layout refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 200, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(swipe.isRefreshing());
    }

    private boolean refreshing() {
        return ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).isRefreshing();
    }

    @Test
    public void eachCategoryListsItsCircularsAndOneOpensItsDocument() throws Exception {
        openCirculars();
        // The page's fourth icon has no title, and is left out.
        Host.waitFor(() -> rows().contains("Circular nº 3. Licencias federativas"));
        assertTrue(rows().contains("Circular nº 1. Normas de competición 2024-2025\n01/08/2024"));
        assertTrue(rows().contains("Circular nº 3. Licencias federativas\n02/09/2024"));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());

        ((Spinner) activity.findViewById(R.id.spinerSelect)).setSelection(2);
        // Spinner position 2 replaces the list: Designaciones arbitrales appears and no row from
        // the first category remains.
        Host.waitFor(() -> rows().contains("Designaciones arbitrales\n04/09/2024"));
        assertFalse(rows().contains("Circular nº 1"));

        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The first row's download button must start an ACTION_VIEW intent whose data is
        // ConstantPrivadas.URL_BASE followed by the document path.
        list.getChildAt(0).findViewById(R.id.downloadButton).performClick();
        Host.idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(ConstantPrivadas.URL_BASE + "documentos/circular-2-1.pdf", open.getDataString());
    }

    @Test
    public void refreshAndComingBackReloadTheChosenCategory() throws Exception {
        openCirculars();
        Host.waitFor(() -> rows().contains("Circular nº 1."));
        ((Spinner) activity.findViewById(R.id.spinerSelect)).setSelection(1);
        Host.waitFor(() -> rows().contains("Licencias de entrenador"));

        // The new entry goes straight into the served data under category 1, the spinner position
        // chosen above, so it can only appear after a reload.
        JsonArray all = Host.server.data.getAsJsonArray("circulares");
        JsonObject added = new JsonObject();
        added.addProperty("categoria", 1);
        added.addProperty("titulo", "Curso de entrenador Nivel 2");
        added.addProperty("fecha", "01/10/2024");
        added.addProperty("documento", "{base}/documentos/circular-1-3.pdf");
        all.add(added);
        try {
            pullToRefresh();
            Host.waitFor(() -> !refreshing() && rows().contains("Curso de entrenador Nivel 2"));

            // Each step renames the entry, so the new title proves the list was fetched again and
            // not kept from before.
            added.addProperty("titulo", "Curso de entrenador Nivel 3");
            // A stop and restart of the activity must keep spinner position 1 and show only that
            // category.
            controller.pause().stop();
            controller.restart().resume();
            Host.waitFor(() -> rows().contains("Curso de entrenador Nivel 3"));
            assertTrue(rows().contains("Licencias de entrenador"));
            assertFalse(rows().contains("Circular nº 1."));
            assertEquals(1, ((Spinner) activity.findViewById(R.id.spinerSelect)).getSelectedItemPosition());

            added.addProperty("titulo", "Curso de entrenador Nivel 4");
            // Going to the nav_clinicas screen and back must also reload the same category.
            activity.findViewById(R.id.nav_clinicas).performClick();
            Host.idle();
            activity.onBackPressed();
            Host.waitFor(() -> rows().contains("Curso de entrenador Nivel 4"));
            assertFalse(rows().contains("Circular nº 1."));
        } finally {
            // Removes the entry even when an assertion fails, so the served data returns to its
            // original rows.
            all.remove(added);
        }
    }

    @Test
    public void anErrorEndsTheLoadingAndTheRefresh() throws Exception {
        controller = Host.start();
        activity = controller.get();
        Host.waitFor(() -> ((TextView) activity.findViewById(R.id.seasonTextView)).getText().toString().contains("2024/2025"));
        // The server stops after the first load, so both the circulars request and the refresh
        // fail.
        Host.server.stop();
        Host.server = null;
        activity.findViewById(R.id.nav_circulares).performClick();
        Host.idle();
        Host.waitFor(() -> activity.findViewById(R.id.loadingView) != null
                && activity.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        pullToRefresh();
        Host.waitFor(() -> !refreshing());
        // After both failures, the list shows no rows at all.
        assertEquals("", rows());
    }
}
