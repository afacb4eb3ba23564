/*
 * Handles the notification search screen. searchPressed starts a player search and a team search
 * at the same time, and each result list goes to the fragment as it arrives. Tapping a result
 * stores it as the pending player or team and asks the repository to register it. registerEntityOK
 * then saves whichever of the two is pending. The paused flag, kept in step with the fragment's
 * lifecycle, stops toasts while the screen is not in front.
 */
package com.velvenex.futnavarra.view.fragments.add_notificacion;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.model.interfaces.RESTPlayerFindListener;
import com.velvenex.futnavarra.model.interfaces.RESTRegisterForPush;
import com.velvenex.futnavarra.model.interfaces.RESTTeamsFindListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

import java.util.List;

/**
 * Busca jugadores y equipos por nombre en el servidor y da de alta sus notificaciones
 * (tipo 3 jugador, 2 equipo), guardandolos en las preferencias.
 */
public class AddNotificacionFragmentPresenter implements FragmentPresenterFacade, ChildPresenter,
        RESTPlayerFindListener, RESTTeamsFindListener, RESTRegisterForPush {

    private AddNotificacionFragmentView addNotificacionFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * Opens the private SharedPreferences file named after the app package, which ConstantHelper
     * writes registered entities into.
     */
    private SharedPreferences preferences;
    private boolean paused = false;
    /**
     * player and team hold the pending registration. Each register method sets one and clears the
     * other, so at most one is non-null. A second tap before the reply arrives replaces the first,
     * and the reply is then applied to the newer entry.
     */
    private RESTPlayerFind.TeamPlayer player;
    private RESTTeamsFind.Equipo team;

    public AddNotificacionFragmentPresenter(AddNotificacionFragmentView addNotificacionFragmentView) {
        this.addNotificacionFragmentView = addNotificacionFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
        this.preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    /**
     * Toasts go through the parent presenter, and only while this screen is resumed and attached
     * to a parent.
     */
    private void toastMessage(int messageId) {
        if (!paused && parentPresenter != null) {
            parentPresenter.toastMessage(parentPresenter.getActivity().getString(messageId));
        }
    }

    /**
     * Only the player callbacks hide the loading indicator. A team list that arrives later still
     * fills its column.
     */
    public void searchPressed(String name) {
        addNotificacionFragmentView.showLoading(true);
        dataModelRepository.findPlayers(name, this);
        dataModelRepository.findTeams(name, this);
    }

    public void registerPlayer(RESTPlayerFind.TeamPlayer player) {
        this.player = player;
        this.team = null;
        // The id is sent as text with 3 as the kind, so player_id 42 is sent as "42".
        dataModelRepository.registerEntityForPush("" + player.player_id, 3, this);
    }

    public void registerTeam(RESTTeamsFind.Equipo team) {
        this.team = team;
        this.player = null;
        // Same request as for players but with kind 2 and the team id.
        dataModelRepository.registerEntityForPush("" + team.id, 2, this);
    }

    @Override
    public void initialized() {
        // Registers this presenter as the current child with the parent, so the parent can route
        // ChildPresenter calls here.
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_ADD_NOTIFICACION, this);
        }
    }

    @Override
    public void resumed() {
        paused = false;
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void playersFindRetrieved(List<RESTPlayerFind.TeamPlayer> players) {
        // Hides loading before filling the list. The player search is the one the loading
        // indicator waits for.
        addNotificacionFragmentView.showLoading(false);
        addNotificacionFragmentView.setItemsForPlayersListView(players);
    }

    @Override
    public void playersFindRetrieveFailed(String message) {
        addNotificacionFragmentView.showLoading(false);
        toastMessage(R.string.connectivity_error_tit);
    }

    @Override
    public void teamsFindRetrieved(List<RESTTeamsFind.Equipo> teams) {
        // Leaves the loading indicator alone, because the player callbacks control it.
        addNotificacionFragmentView.setItemsForTeamsListView(teams);
    }

    /**
     * A failed team search shows nothing, and any player results stay on screen.
     */
    @Override
    public void teamsFindRetrieveFailed(String message) {
    }

    @Override
    public void registerEntityOK(RESTTeamsFind.Equipo foundTeam) {
        // The pending player is checked first. For a team, the Equipo returned by the server is
        // saved when present, and otherwise the tapped team is saved.
        if (player != null) {
            ConstantHelper.addPlayerToPreferences(player, preferences);
            toastMessage(R.string.noti_register_jugador);
        } else if (team != null) {
            ConstantHelper.addEquipoToPreferences(foundTeam != null ? foundTeam : team, preferences);
            toastMessage(R.string.noti_register_club);
        }
    }

    @Override
    public void registerEntityKO(String message) {
        // Registration failures only show a toast. The pending player or team stays set until the
        // next tap replaces it.
        toastMessage(R.string.connectivity_error_descr_noti);
    }

    /**
     * The device-level register and unregister callbacks below, and the ChildPresenter hooks after
     * them, do nothing on this screen.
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
    public void unregisterEntityOK(boolean isRegistered) {
    }

    @Override
    public void unregisterEntityKO(String message) {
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
