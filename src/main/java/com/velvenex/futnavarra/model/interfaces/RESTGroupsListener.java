/*
 * Callback for a competition's groups, delivered as a RESTCompetition or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTCompetition;

public interface RESTGroupsListener {
    void groupsRetrieved(RESTCompetition competition);
    void groupsRetrieveFailed(String message);
}
