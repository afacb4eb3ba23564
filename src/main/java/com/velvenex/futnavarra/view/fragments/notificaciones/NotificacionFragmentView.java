package com.velvenex.futnavarra.view.fragments.notificaciones;

import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

/** {@link NotificacionFragmentView} es la vista de los jugadores con notificaciones. */
public interface NotificacionFragmentView extends FragmentView {
    void setItemsForPlayersListView(List<RESTPlayerFind.TeamPlayer> players);
}
