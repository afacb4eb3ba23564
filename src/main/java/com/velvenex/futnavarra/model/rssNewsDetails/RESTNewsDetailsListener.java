/*
 * Receives a news-detail fetch outcome: either the article HTML or an error message.
 */
package com.velvenex.futnavarra.model.rssNewsDetails;

public interface RESTNewsDetailsListener {
    void detailsOK(String details);
    void detailsKO(String error);
}
