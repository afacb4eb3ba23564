/*
 * Callback for a player search: the matching TeamPlayer entries on success, or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;

import java.util.List;

public interface RESTPlayerFindListener {
    void playersFindRetrieved(List<RESTPlayerFind.TeamPlayer> players);
    void playersFindRetrieveFailed(String message);
}
