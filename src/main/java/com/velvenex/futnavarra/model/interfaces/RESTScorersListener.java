/*
 * Callback for the top-scorers list: Scorer rows on success, an error message otherwise.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.Scorer;

import java.util.List;

public interface RESTScorersListener {
    void scorersRetrieved(List<Scorer> scorers);
    void scorersRetrieveFailed(String message);
}
