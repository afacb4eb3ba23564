/*
 * Callback for the news feed: newsOK with the items, newsKO with a message.
 */
package com.velvenex.futnavarra.model.rss;

import com.velvenex.futnavarra.model.entities.New;

import java.util.List;

public interface RESTNewsListener {
    void newsOK(List<New> newsList);
    void newsKO(String msg);
}
