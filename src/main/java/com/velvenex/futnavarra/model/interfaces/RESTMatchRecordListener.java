/*
 * Callback for a match record: the list of MatchRecordIncident entries on success, else a message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.MatchRecordIncident;

import java.util.List;

public interface RESTMatchRecordListener {
    void matchRecordRetrieved(List<MatchRecordIncident> incidents);
    void matchRecordRetrieveFailed(String message);
}
