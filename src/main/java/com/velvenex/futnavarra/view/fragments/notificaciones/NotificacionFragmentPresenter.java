/*
 * Keeps the list of players the user gets push notifications for, reading it from the app's
 * private SharedPreferences and handing it to the view on every resume. Unsubscribing goes through
 * the repository, which calls back unregisterEntityOK or unregisterEntityKO. The player is removed
 * from preferences only on success, and both paths redraw the list. Taps on a player or on the add
 * button are passed to the parent presenter, and every call to the parent is skipped while it is
 * null.
 */
package com.velvenex.futnavarra.view.fragments.notificaciones;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.model.interfaces.RESTRegisterForPush;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

/** Presentador de los jugadores con notificaciones: los lista, les da de baja y abre su ficha. */
public class NotificacionFragmentPresenter implements NotificacionFragmentPresenterFecade, ChildPresenter, RESTRegisterForPush {

    private NotificacionFragmentView notificacionFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    private SharedPreferences preferences;
    /**
     * Player whose unsubscription is in flight. unregisterEntityOK uses it to know which entry to
     * remove from preferences, so it is set before the repository call starts.
     */
    private RESTPlayerFind.TeamPlayer player;

    public NotificacionFragmentPresenter(NotificacionFragmentView notificacionFragmentView) {
        this.notificacionFragmentView = notificacionFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
        // Preferences file named after the app package, opened in private mode. It is the same
        // file that ConstantHelper reads the player list from and removes players from.
        this.preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    /**
     * The list shown is always the one stored in preferences rather than a server response, so it
     * reflects only unsubscriptions that already succeeded.
     */
    private void refreshPlayers() {
        notificacionFragmentView.setItemsForPlayersListView(ConstantHelper.readPlayerPreferences(preferences));
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            // Tells the parent which screen is showing and hands it this presenter as its
            // ChildPresenter.
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_NOTIFICATION, this);
        }
    }

    @Override
    public void resumed() {
        refreshPlayers();
    }

    @Override
    public void paused() {
    }

    @Override
    public void unRegisterForPushPlayer(RESTPlayerFind.TeamPlayer player) {
        this.player = player;
        // The id is sent as a decimal string, and the result arrives later through
        // unregisterEntityOK or unregisterEntityKO.
        dataModelRepository.unregisterEntityForPush("" + player.player_id, 3, this);
    }

    @Override
    public void selectedPlayer(RESTPlayerFind.TeamPlayer player) {
        if (parentPresenter != null) {
            // Opens the player's details through the parent, passing only the player id.
            parentPresenter.showDatosModalPlayer(player.player_id, false);
        }
    }

    @Override
    public void addNotificacionPressed() {
        if (parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_ADD_NOTIFICACION);
        }
    }

    @Override
    public void unregisterEntityOK(boolean isRegistered) {
        // Removal from preferences comes before the redraw so the unsubscribed player drops out of
        // the list. The toast text is read through the parent's activity.
        ConstantHelper.removePlayerToPreferences(player, preferences);
        if (parentPresenter != null) {
            parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.noti_unregister_jugador));
        }
        refreshPlayers();
    }

    @Override
    public void unregisterEntityKO(String message) {
        if (parentPresenter != null) {
            // On failure the preferences are left as they were, so the redraw still shows the
            // player as subscribed, next to an error toast.
            parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.connectivity_error_descr_noti));
        }
        refreshPlayers();
    }

    /**
     * The remaining RESTRegisterForPush and ChildPresenter callbacks have no work on this screen
     * and stay empty.
     */
    @Override
    public void registerOK(String message) {
    }

    @Override
    public void registerKO(String message) {
    }

    @Override
    public void unregisterOK(boolean isRegistered) {
    }

    @Override
    public void unregisterKO(String message) {
    }

    @Override
    public void registerEntityOK(RESTTeamsFind.Equipo foundTeam) {
    }

    @Override
    public void registerEntityKO(String message) {
    }

    @Override
    public void showParentLoading(boolean show) {
    }

    @Override
    public void reCheckContents() {
    }

    @Override
    public void hideLowBarAnimationFinished() {
    }

    @Override
    public void helpPressed() {
    }

    @Override
    public void closeHelpPressed() {
    }
}
