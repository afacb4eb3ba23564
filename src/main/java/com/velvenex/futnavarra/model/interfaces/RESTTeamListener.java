/*
 * Callback for one team's data: the whole RESTTeam payload, or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTTeam;

public interface RESTTeamListener {
    void teamRetrieved(RESTTeam team);
    void teamRetrieveFailed(String message);
}
