/*
 * Callback for fair-play data: fairPlayOk receives the FairPlay rows, fairPlayKO an error message.
 */
package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTFairPlay;

import java.util.List;

public interface RESTFairPlayListener {
    void fairPlayOk(List<RESTFairPlay.FairPlay> fairPlay);
    void fairPlayKO(String message);
}
