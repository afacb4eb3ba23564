package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTMatchesPerDay;

public interface RESTMatchesListener {
    /**
     * matchDay is the 1-based day the matches belong to.
     */
    void matchesRetrieved(RESTMatchesPerDay matches, int matchDay);
    void matchesRetrieveFailed(String message);
}
