/*
 * Callbacks the home presenter drives on its screen: ad slider results, the YouTube video list,
 * the three favourite lists, a competitions modal for one team, and the layout of the icon bar.
 */
package com.velvenex.futnavarra.view.fragments.home;

import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.model.entities.ISpotAdvertisment;
import com.velvenex.futnavarra.model.entities.VideoYoutube;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

public interface HomeFragmentView extends FragmentView {
    /**
     * Called from cached or fresh ads; the cached path does not first check that any slider images
     * exist.
     */
    void sliderAdvertismentsLoaded(List<ISpotAdvertisment> sliderImages);
    void sliderAdvertismentsLoadFailed(String msg);
    void cleanAdvertismentsSlider();
    void onClickContentSelGrupo();
    void setListNoticias(List<VideoYoutube> videos);
    void cargarDatosCompeticion(List<FavouriteEntity> listaCompeticion);
    void cargarDatosTeam(List<RESTTeamsFind.Equipo> listaCompeticionTeam);
    void cargarDatosPlayer(List<RESTPlayerFind.TeamPlayer> listaCompeticionPlayer);
    void mostrarModalCompeticiones(RESTTeamsFind.Equipo team);
    /**
     * iconos lists the visible icon names in position order, and contIcons is their count.
     */
    void inicializarIconosBotonera(List<String> iconos, int contIcons);
    void inicializarIconosSix();
}
