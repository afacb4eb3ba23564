package com.velvenex.futnavarra.model.interfaces;

import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;

public interface RESTRegisterForPush {
    void registerOK(String pushId);
    void registerKO(String message);
    void unregisterOK(boolean isRegistered);
    void unregisterKO(String message);
    /**
     * foundTeam is the team registered (type 2) when it came from the last team search, else null.
     */
    void registerEntityOK(RESTTeamsFind.Equipo foundTeam);
    void registerEntityKO(String message);
    void unregisterEntityOK(boolean isRegistered);
    void unregisterEntityKO(String message);
}
