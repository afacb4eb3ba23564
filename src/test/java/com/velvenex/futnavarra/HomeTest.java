/*
 * Checks the home screen's contents, the favourite and icon settings, and the ConstantHelper
 * preference rules beneath them, all against the test server. Several tests write favourites or
 * icon settings into the app's package-named SharedPreferences before Host.start, so the activity
 * reads them on creation. RESTModelRepository's singleton is then asked what the screens chose,
 * such as the selected group id. chooseGroupXV walks the right panel to the first competition,
 * whose group is expected to be Grupo XV. It must run before the favourite checkbox is used.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Home, favourite groups, settings, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Competition, phase and group names joined by ###; the favourites list shows them joined by
     * spaces.
     */
    private static final String GROUP_XV = "Tercera Federación###Liga Regular###Grupo XV";
    private HomeActivity activity;

    private static SharedPreferences prefs() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The same file Host.modeChosen writes to: named after the package, in private mode.
        return ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    }

    private ViewGroup group(int id) {
        return activity.findViewById(id);
    }

    private void tap(View v) {
        v.performClick();
        Host.idle();
    }

    private void waitFor(String tag) throws Exception {
        // Checks only that the fragment exists, not that it is resumed.
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
    }

    private void chooseGroupXV() throws Exception {
        // Waits for the season from the server, so the competition list has entries to pick.
        Host.waitFor(() -> ((TextView) activity.findViewById(R.id.seasonTextView)).getText().toString().contains("2024/2025"));
        tap(activity.findViewById(R.id.slidingRightButton));
        tap(activity.findViewById(R.id.competitionsTextView));
        ListView competitions = activity.findViewById(R.id.competitionsListView);
        tap(competitions.getAdapter().getView(0, null, competitions));
        Host.waitFor(() -> ((TextView) activity.findViewById(R.id.groupsTextView)).getText().toString().equals("Grupo XV"));
    }

    @Test
    public void homeShowsSliderVideosFavouritesAndIconsThatOpenTheirScreens() throws Exception {
        Host.modeChosen(1);
        // Stored before the start, so Home lists these favourites when it is created.
        ConstantHelper.addCompeticionToPreferences(new FavouriteEntity(1, 11, 111, GROUP_XV), prefs());
        ConstantHelper.addPlayerToPreferences(new RESTPlayerFind.TeamPlayer(1011, "Javier Echeverría Urra", null), prefs());
        activity = Host.start().get();

        // Ads and videos come in separate replies, so both counts are awaited.
        Host.waitFor(() -> group(R.id.sliderContainer).getChildCount() == 2 && group(R.id.videosContainer).getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentSlider).getVisibility());
        assertEquals("Resumen de la jornada 4\nEntrevista al seleccionador\n", Host.texts(group(R.id.videosContainer)));
        // Six icons in this order is the default bar.
        assertEquals("Noticias\nCompetición\nFavoritos\nNotificaciones\nClínicas\nCirculares\n", Host.texts(group(R.id.iconsContainer)));
        assertEquals("Javier Echeverría Urra\n", Host.texts(group(R.id.favJugadoresContainer)));

        tap(group(R.id.favJugadoresContainer).getChildAt(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentModalJugador).getVisibility());
        tap(activity.findViewById(R.id.iconCloseJugador));

        assertEquals("Tercera Federación Liga Regular Grupo XV\n", Host.texts(group(R.id.favCompeticionesContainer)));
        tap(group(R.id.favCompeticionesContainer).getChildAt(0));
        waitFor("Results");
        // Opening a favourite selects its group, here 111 from the entity stored above.
        assertEquals(111, RESTModelRepository.getInstance().getSelectedGroupID());

        tap(activity.findViewById(R.id.slidingCenterImageView));
        // Child 2 is the third icon, Favoritos in the default order, which opens Settings.
        tap(group(R.id.iconsContainer).getChildAt(2));
        waitFor("Settings");
    }

    @Test
    public void sliderAdsOpenTheirPagesFetchedOrFromTheDaysCache() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        Host.waitFor(() -> group(R.id.sliderContainer).getChildCount() == 2);
        tap(group(R.id.sliderContainer).getChildAt(0));
        // Tapping an ad starts an activity with the ad's page as its data.
        assertEquals("http://localhost:8089/web/tienda", shadowOf(activity).getNextStartedActivity().getDataString());

        // The next start on the same day, in a new process, shows the ads the first one stored.
        activity = Host.start().get();
        Host.waitFor(() -> group(R.id.sliderContainer).getChildCount() == 2);
        tap(group(R.id.sliderContainer).getChildAt(1));
        assertEquals("http://localhost:8089/web/campus", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeReachedAgainThroughTheLogoSurvivesLeavingTheAppAndALateVideoList() throws Exception {
        Host.modeChosen(1);
        ActivityController<HomeActivity> controller = Host.start();
        activity = controller.get();
        Host.waitFor(() -> group(R.id.videosContainer).getChildCount() == 2);
        tap(activity.findViewById(R.id.nav_noticias));
        waitFor("News");
        tap(activity.findViewById(R.id.slidingCenterImageView));
        // The user leaves the app (a video opens the browser) and comes back.
        controller.pause().stop();
        controller.restart().resume();
        // Waits until the slider holds both ads again after the return.
        Host.waitFor(() -> group(R.id.sliderContainer).getChildCount() == 2);

        // Home again, and Back before its videos come: the late list finds Home gone.
        tap(activity.findViewById(R.id.nav_noticias));
        // Emptying the video list makes Home ask again; performClick without idle leaves that
        // reply pending, so Back runs before it arrives.
        RESTModelRepository.getInstance().listVideos.clear();
        activity.findViewById(R.id.slidingCenterImageView).performClick();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The activity is destroyed before the reply, and the wait below shows the list is still
        // filled afterwards.
        controller.pause().stop().destroy();
        Host.waitFor(() -> !RESTModelRepository.getInstance().listVideos.isEmpty());
    }

    @Test
    public void aCheckedGroupIsListedOpensResultsAndIsRemovedByUncheckOrOnTheFavouritesScreen() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        chooseGroupXV();
        View check = activity.findViewById(R.id.checkBoxFavorite);

        // Checking the box adds the group and asks in a dialog about notifications for it; cancel
        // declines.
        tap(check);
        assertEquals(activity.getString(R.string.add_favorite_ok), ShadowToast.getTextOfLatestToast());
        assertNotNull(Host.dialogWith(activity.getString(R.string.noti_competicion)));
        // The cancel button's id comes from the SweetAlert library's resources.
        tap(Host.dialogWith(activity.getString(R.string.noti_competicion)).findViewById(cn.pedant.SweetAlert.R.id.cancel_button));

        tap(activity.findViewById(R.id.favoritosOption));
        ListView favourites = activity.findViewById(R.id.favouritesListView);
        assertEquals(1, favourites.getAdapter().getCount());
        assertEquals("Tercera Federación Liga Regular Grupo XV", favourites.getAdapter().getItem(0));
        tap(favourites.getAdapter().getView(0, null, favourites));
        waitFor("Results");
        assertEquals(111, RESTModelRepository.getInstance().getSelectedGroupID());

        tap(check);
        assertEquals(activity.getString(R.string.remove_favorite_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(RESTModelRepository.getInstance().readFavouriteEntities().isEmpty());

        // Checks the box again, so there is one favourite to delete from the Settings screen.
        tap(check);
        tap(activity.findViewById(R.id.navTextRightFavoritos));
        waitFor("Settings");
        View row = group(R.id.favouritesContainer).getChildAt(0);
        assertEquals("Tercera Federación Liga Regular Grupo XV", ((TextView) row.findViewById(R.id.txtFavourite)).getText().toString());
        tap(row.findViewById(R.id.iconDeleteFavourite));
        assertEquals(0, group(R.id.favouritesContainer).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentNotData).getVisibility());
        assertTrue(RESTModelRepository.getInstance().readFavouriteEntities().isEmpty());
    }

    @Test
    public void hidingAndMovingIconsInSettingsChangesTheConfigurableHomeBar() throws Exception {
        // Mode 2 is the configurable home, whose bar follows the icon settings.
        Host.modeChosen(2);
        activity = Host.start().get();
        assertEquals("Noticias\nCompetición\nFavoritos\nNotificaciones\nClínicas\nCirculares\n", Host.texts(group(R.id.iconsContainer)));

        tap(activity.findViewById(R.id.nav_settings_icons));
        waitFor("AjustesGenerales");
        tap(activity.findViewById(R.id.btnIconos));
        waitFor("Ajustes");
        ViewGroup rows = group(R.id.iconsSettingsContainer);
        // Settings lists thirteen icons, although Home shows six by default.
        assertEquals(13, rows.getChildCount());
        // Hiding row 0 drops Noticias, and showing row 6 and moving it up one place puts Twitter
        // just before Circulares, as the bar checked below shows.
        tap(rows.getChildAt(0).findViewById(R.id.checkIcon));
        tap(rows.getChildAt(6).findViewById(R.id.checkIcon));
        tap(rows.getChildAt(6).findViewById(R.id.iconUp));

        tap(activity.findViewById(R.id.slidingCenterImageView));
        waitFor("Home");
        assertEquals("Competición\nFavoritos\nNotificaciones\nClínicas\nTwitter\nCirculares\n", Host.texts(group(R.id.iconsContainer)));
    }

    @Test
    public void iconsFollowTheStoredPositionsNumericallyAndIncompleteDataFallsBack() throws Exception {
        Host.modeChosen(2);
        // Stores the default positions as Gson JSON; only the visibility map differs from the
        // defaults.
        String positions = new Gson().toJson(ConstantHelper.inicializarIconsPosition());
        Map<String, Boolean> visibility = ConstantHelper.inicializarIconsVisibility();
        // Every icon except favoritos and ajustes is hidden, so the bar shows just those two in
        // their stored order.
        for (String icon : ConstantHelper.ICONS) {
            visibility.put(icon, icon.equals("favoritos") || icon.equals("ajustes"));
        }
        prefs().edit().putString("iconosOrden", positions).putString("iconos", new Gson().toJson(visibility)).commit();
        activity = Host.start().get();
        assertEquals("Favoritos\nAjustes\n", Host.texts(group(R.id.iconsContainer)));

        // Removing one key leaves the visibility map incomplete, and the bar falls back to the
        // default six icons.
        visibility.remove("publicidad");
        prefs().edit().putString("iconos", new Gson().toJson(visibility)).commit();
        // Restarts in the same process, so the activity reads the changed preference on creation.
        activity = Host.again().get();
        assertEquals("Noticias\nCompetición\nFavoritos\nNotificaciones\nClínicas\nCirculares\n", Host.texts(group(R.id.iconsContainer)));
    }

    @Test
    public void aGroupAlreadyInFavouritesIsRefused() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        chooseGroupXV();
        // The first call adds and returns true; the second finds the group already stored, returns
        // false and shows a toast, and the count stays 1.
        assertTrue(activity.getPresenter().onClickCheckFavorite(true));
        assertFalse(activity.getPresenter().onClickCheckFavorite(true));
        assertEquals("Ya has añadido Tercera Federación Liga Regular Grupo XV a tus favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals(1, RESTModelRepository.getInstance().readFavouriteEntities().size());
    }

    @Test
    public void preferenceListsKeepOneEntryPerIdAndRemoveById() {
        SharedPreferences p = prefs();
        // Adding the same entity twice and another once gives two entries, so a repeated add keeps
        // one.
        ConstantHelper.addCompeticionToPreferences(new FavouriteEntity(1, 11, 111, GROUP_XV), p);
        ConstantHelper.addCompeticionToPreferences(new FavouriteEntity(1, 11, 111, GROUP_XV), p);
        ConstantHelper.addCompeticionToPreferences(new FavouriteEntity(2, 21, 211, "a###b###c"), p);
        assertEquals(2, ConstantHelper.readCompeticionPreferences(p).size());
        // Removal matches on group id 111 alone; the other fields differ and the entry still goes,
        // leaving 211.
        ConstantHelper.removeCompeticionToPreferences(new FavouriteEntity(0, 0, 111, "x"), p);
        assertEquals(211, ConstantHelper.readCompeticionPreferences(p).get(0).getGroupID());
        // The competition name is the first ###-separated part.
        assertEquals("a", ConstantHelper.readCompeticionPreferences(p).get(0).getCompetitionName());

        RESTTeamsFind.Equipo team = new RESTTeamsFind.Equipo();
        team.id = 101;
        ConstantHelper.addEquipoToPreferences(team, p);
        ConstantHelper.addEquipoToPreferences(team, p);
        assertEquals(1, ConstantHelper.readEquipoPreferences(p).size());
        ConstantHelper.removeEquipoToPreferences(team, p);
        assertTrue(ConstantHelper.readEquipoPreferences(p).isEmpty());

        ConstantHelper.addPlayerToPreferences(new RESTPlayerFind.TeamPlayer(1011, "A", null), p);
        // A second add with the same id keeps the first name, A.
        ConstantHelper.addPlayerToPreferences(new RESTPlayerFind.TeamPlayer(1011, "B", null), p);
        assertEquals("A", ConstantHelper.readPlayerPreferences(p).get(0).player_name);
        // Removal needs only the id; the name here is null.
        ConstantHelper.removePlayerToPreferences(new RESTPlayerFind.TeamPlayer(1011, null, null), p);
        assertTrue(ConstantHelper.readPlayerPreferences(p).isEmpty());
    }
}
