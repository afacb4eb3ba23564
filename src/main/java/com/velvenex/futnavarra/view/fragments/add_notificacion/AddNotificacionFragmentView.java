package com.velvenex.futnavarra.view.fragments.add_notificacion;

import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

/** {@link AddNotificacionFragmentView} es la vista de la busqueda de jugadores y equipos. */
public interface AddNotificacionFragmentView extends FragmentView {
    void setItemsForPlayersListView(List<RESTPlayerFind.TeamPlayer> players);
    void setItemsForTeamsListView(List<RESTTeamsFind.Equipo> teams);
}
