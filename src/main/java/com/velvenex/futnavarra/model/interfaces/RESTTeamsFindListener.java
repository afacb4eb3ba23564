/*
 * Callback for a team search by name: the Equipo matches found, or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;

import java.util.List;

public interface RESTTeamsFindListener {
    void teamsFindRetrieved(List<RESTTeamsFind.Equipo> teams);
    void teamsFindRetrieveFailed(String message);
}
