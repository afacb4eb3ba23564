/*
 * Tests the help overlays, plus the toolbar icon, the Back key and the drawer across
 * HomeActivity's screens. Screens are forced through ParentPresenter.setCurFrag, so every screen
 * number up to FRAGMENT_SETTINGS_GENERAL can be tried without navigating to it. An overlay counts
 * as found when the top child of the activity container has a class name starting with Help.
 * Robolectric runs no animations, so the drawer is moved by calling computeScroll between clock
 * advances. Each test ends by advancing the clock again.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.customviews.helpers.HelpClasificacionViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpFavoritosViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpPreviewViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpResultViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpScoreViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpTeamViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Help overlays, and Back and drawer navigation. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndBackTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new activity in a fresh process, in classic mode.
        Host.modeChosen(1);
        activity = Host.start().get();
    }

    /** Leaves no layout pending, so the next test's Host.start() can close this activity. */
    @After
    public void settle() {
        later(100);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Runs only the main-thread work due at the current clock; delayed messages need later().
        Host.idle();
    }

    private static void later(long ms) {
        // Moves the paused main looper's clock forward, running messages posted with delays up to
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean shown(String tag) {
        // Requires the fragment to be resumed as well as found, so one that is still starting does
        // not count.
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).isResumed();
    }

    /** The overlay on top of the activity container, or null. */
    private View overlay() {
        ViewGroup container = activity.findViewById(R.id.activityContainer);
        // The last child is drawn on top, which is where a newly added overlay sits.
        View top = container.getChildAt(container.getChildCount() - 1);
        return top.getClass().getSimpleName().startsWith("Help") ? top : null;
    }

    private void toolbarIcon() {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The navigation or up icon is found by type rather than by id, and every ImageButton
        // child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        Host.idle();
        // Robolectric draws nothing: these are the drawing passes that move a sliding drawer.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Eight steps of 100 ms give the drawer's scroller 800 ms to finish its slide.
        for (int i = 0; i < 8; i++) {
            later(100);
            drawer.computeScroll();
        }
    }

    @Test
    public void helpShowsTheScreensOverlayAndATapRemovesIt() throws Exception {
        // Waits for the season from the server, so the competition list has entries to pick.
        Host.waitFor(() -> ((TextView) activity.findViewById(R.id.seasonTextView)).getText().toString().contains("2024/2025"));
        tap(R.id.slidingRightButton);
        tap(R.id.competitionsTextView);
        ListView competitions = activity.findViewById(R.id.competitionsListView);
        // Builds the first competition row through the adapter and clicks it, which chooses that
        // competition.
        competitions.getAdapter().getView(0, null, competitions).performClick();
        Host.waitFor(() -> ((TextView) activity.findViewById(R.id.groupsTextView)).getText().toString().equals("Grupo XV"));
        tap(R.id.searchTextView);
        Host.waitFor(() -> shown("Results"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.questionButton).getVisibility());

        tap(R.id.questionButton);
        assertTrue(overlay() instanceof HelpResultViewGroup);
        assertTrue(Host.texts(overlay()).contains(activity.getString(R.string.help_result)));
        // Tapping the overlay's help container removes it, so a view that is not a Help overlay is
        // on top again.
        overlay().findViewById(R.id.helpContainer).performClick();
        assertNull(overlay());
    }

    @Test
    public void eachScreenHasItsOverlay() throws Exception {
        // Screens missing from this map must show no overlay when help is pressed.
        Map<Integer, Class<?>> overlays = new HashMap<>();
        overlays.put(HomeActivity.FRAGMENT_CLASSIFICATION, HelpClasificacionViewGroup.class);
        overlays.put(HomeActivity.FRAGMENT_SETTINGS, HelpFavoritosViewGroup.class);
        overlays.put(HomeActivity.FRAGMENT_RESULTS, HelpResultViewGroup.class);
        overlays.put(HomeActivity.FRAGMENT_TEAM, HelpTeamViewGroup.class);
        overlays.put(HomeActivity.FRAGMENT_PREVIEW, HelpPreviewViewGroup.class);
        overlays.put(HomeActivity.FRAGMENT_STATS, HelpScoreViewGroup.class);
        for (int screen = 0; screen <= HomeActivity.FRAGMENT_SETTINGS_GENERAL; screen++) {
            ((ParentPresenter) activity.getPresenter()).setCurFrag(screen, null);
            // Called directly, so the overlay depends only on the screen number set above.
            activity.helpPressed();
            View shown = overlay();
            if (!overlays.containsKey(screen)) {
                assertNull("screen " + screen, shown);
                continue;
            }
            assertEquals("screen " + screen, overlays.get(screen), shown.getClass());
            ViewGroup container = activity.findViewById(R.id.activityContainer);
            int children = container.getChildCount();
            activity.helpPressed();
            // A second press while an overlay is showing must not add another one, so the child
            // count stays the same.
            assertEquals("a second press stacks nothing", children, container.getChildCount());
            // This click goes to the overlay itself rather than to helpContainer, and it still
            // removes exactly one child.
            shown.performClick();
            assertEquals(children - 1, container.getChildCount());
        }
    }

    @Test
    public void toolbarIconOpensTheDrawerOrGoesBackAndBackOnHomeFinishes() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View left = activity.findViewById(R.id.navigation_view_left);
        toolbarIcon();
        assertTrue(drawer.isDrawerOpen(left));
        // The content shrinks while the drawer is open.
        int height = activity.findViewById(R.id.content).getLayoutParams().height;
        // The height must be a positive explicit value below the drawer's height, which rules out
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2).
        assertTrue(height > 0 && height < drawer.getHeight());
        toolbarIcon();
        assertFalse(drawer.isDrawerOpen(left));
        assertEquals(View.GONE, activity.findViewById(R.id.byVelvenexContent).getVisibility());

        tap(R.id.nav_noticias);
        Host.waitFor(() -> shown("News"));
        RecyclerView news = activity.findViewById(R.id.newsRecyclerView);
        // Each poll advances 50 ms, so delayed layout work can finish before the recycler has
        // children.
        Host.waitFor(() -> {
            later(50);
            return news.getChildCount() > 0;
        });
        news.getChildAt(0).performClick();
        Host.waitFor(() -> shown("Detalle"));
        // On the details screen the toolbar icon acts as Back, so the next icon press returns to
        // News and leaves the drawer closed.
        assertEquals(HomeActivity.FRAGMENT_NEWS_DETAILS, activity.getPresenter().getCurrentFrag());
        toolbarIcon();
        Host.waitFor(() -> shown("News"));
        assertFalse(drawer.isDrawerOpen(left));

        // From News, Back goes to Home without finishing; only a second Back on Home finishes.
        activity.onBackPressed();
        Host.waitFor(() -> shown("Home"));
        assertEquals(HomeActivity.FRAGMENT_HOME, activity.getPresenter().getCurrentFrag());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarIconAndBackPerScreen() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View left = activity.findViewById(R.id.navigation_view_left);
        // On these screens the toolbar icon acts as Back; on every other screen it opens the
        // drawer.
        List<Integer> backScreens = Arrays.asList(HomeActivity.FRAGMENT_MATCHRECORD, HomeActivity.FRAGMENT_PREVIEW,
                HomeActivity.FRAGMENT_TEAM, HomeActivity.FRAGMENT_NEWS_DETAILS, HomeActivity.FRAGMENT_ADD_NOTIFICACION);
        for (int screen = 1; screen <= HomeActivity.FRAGMENT_SETTINGS_GENERAL; screen++) {
            // Opening Twitter puts a real fragment above Home; the screen number is then set over
            // it.
            tap(R.id.nav_twitter);
            Host.waitFor(() -> shown("Twitter"));
            ((ParentPresenter) activity.getPresenter()).setCurFrag(screen, null);
            toolbarIcon();
            if (!backScreens.contains(screen)) {
                assertTrue("screen " + screen, drawer.isDrawerOpen(left));
                // The icon closes the drawer first, so the following Back acts on the screen
                // rather than on the drawer.
                toolbarIcon();
                activity.onBackPressed();
            }
            // Back, from the icon or the device, leaves every screen but Home for the one below.
            Host.waitFor(() -> shown("Home"));
            assertFalse("screen " + screen, drawer.isDrawerOpen(left));
        }
        // On Home Back finishes the activity, whatever the back stack holds.
        tap(R.id.nav_twitter);
        Host.waitFor(() -> shown("Twitter"));
        ((ParentPresenter) activity.getPresenter()).setCurFrag(HomeActivity.FRAGMENT_HOME, null);
        // Back finishes the activity even with Twitter still added, because the presenter reports
        // Home.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
