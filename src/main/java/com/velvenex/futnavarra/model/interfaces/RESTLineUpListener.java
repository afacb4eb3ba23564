/*
 * Callback for a match's line-ups: the LineUpRow list, or an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.LineUpRow;

import java.util.List;

public interface RESTLineUpListener {
    void lineUpRetrieved(List<LineUpRow> lineUp);
    void lineUpRetrieveFailed(String message);
}
