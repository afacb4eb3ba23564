/*
 * Actions the notifications screen sends to its presenter: unsubscribing a player from push,
 * opening a player's details, and going to the screen that adds one.
 */
package com.velvenex.futnavarra.view.fragments.notificaciones;

import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

/** {@link NotificacionFragmentPresenterFecade} es la descripcion del presentador de las notificaciones. */
public interface NotificacionFragmentPresenterFecade extends FragmentPresenterFacade {
    void unRegisterForPushPlayer(RESTPlayerFind.TeamPlayer player);
    void selectedPlayer(RESTPlayerFind.TeamPlayer player);
    void addNotificacionPressed();
}
