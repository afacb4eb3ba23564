/*
 * Callback for the match record page, delivered as HTML text or an error.
 */
package com.velvenex.futnavarra.model.interfaces;

public interface RESTActaListener {
    void actaRetrieved(String html);
    void actaRetrieveFailed(String message);
}
