/*
 * Callback for a competition's phases, delivered as a RESTCompetition or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTCompetition;

public interface RESTPhasesListener {
    void phasesRetrieved(RESTCompetition competition);
    void phasesRetrieveFailed(String message);
}
