/*
 * Holds a list of found players, each with an id, a name and a photo. TeamPlayer is a static
 * nested class, so it can be built without a RESTPlayerFind instance.
 */
package com.velvenex.futnavarra.model.entities.gson;

import java.util.List;

public class RESTPlayerFind extends RESTBaseObject {
    public static class TeamPlayer {
        public long player_id;
        public String player_name;
        public String photo;

        public TeamPlayer() {
        }

        public TeamPlayer(long id, String playerName, String photo) {
            this.player_id = id;
            this.player_name = playerName;
            this.photo = photo;
        }
    }

    public List<TeamPlayer> players;
}
