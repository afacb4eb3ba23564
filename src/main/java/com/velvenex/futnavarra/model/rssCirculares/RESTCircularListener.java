/*
 * Receives the outcome of a circulars fetch: either the parsed list or an error message.
 */
package com.velvenex.futnavarra.model.rssCirculares;

import com.velvenex.futnavarra.model.entities.Circular;

import java.util.List;

public interface RESTCircularListener {
    void circularOK(List<Circular> circular);

    void circularKO(String error);
}
