/*
 * Callback for a group's admonition documents: a list on success, a message on failure.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.Admonition;

import java.util.List;

public interface RESTAdmonitionsListener {
    void admonitionsRetrieved(List<Admonition> admonitions);
    void admonitionsRetrieveFailed(String message);
}
