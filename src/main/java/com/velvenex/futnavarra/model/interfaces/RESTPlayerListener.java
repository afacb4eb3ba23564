/*
 * Callback for one player's data: getPlayerDataOK with the Player, getPlayerDataKO with a message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTPlayer;

public interface RESTPlayerListener {
    void getPlayerDataOK(RESTPlayer.Player player);
    void getPlayerDataKO(String message);
}
