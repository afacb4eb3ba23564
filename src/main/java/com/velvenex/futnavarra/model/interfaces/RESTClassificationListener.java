/*
 * Callback for a group's standings: the Classification rows on success, or a failure message
 * instead.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.Classification;

import java.util.List;

public interface RESTClassificationListener {
    void classificationRetrieved(List<Classification> classification);
    void classificationRetrieveFailed(String message);
}
