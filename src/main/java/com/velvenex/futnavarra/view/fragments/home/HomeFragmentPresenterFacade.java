/*
 * Operations the home view calls on its presenter: navigation taps, ad banner presses, loading the
 * favourite competitions, teams and players, selecting one of them, and building the icon bar.
 */
package com.velvenex.futnavarra.view.fragments.home;

import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public interface HomeFragmentPresenterFacade extends FragmentPresenterFacade {
    void postRunnable();
    /**
     * idx is passed to the parent unchanged.
     */
    void cellAtIndexPreseed(int idx);
    /**
     * Arguments go from team to competition, the reverse of the repository's
     * setCompetitionsFaseGrupo order.
     */
    void teamSelected(long idTeam, long idGroup, long idPhase, long idCompetition);
    void teamSelectedMoreCompetition(RESTTeamsFind.Equipo team);
    void pressedAdvertismentBannerWithTitle(String title);
    void cargarDatosCompeticion();
    void cargarDatosTeam();
    void cargarDatosPlayer();
    void selectedPlayer(RESTPlayerFind.TeamPlayer jugador);
    void selectedCompetition(FavouriteEntity favourite);
    /**
     * Chooses between the six-icon layout and a custom bar, based on the stored home type.
     */
    void inicializarBotoneraIcon();
}
