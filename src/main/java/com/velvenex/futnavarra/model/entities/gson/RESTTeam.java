package com.velvenex.futnavarra.model.entities.gson;

import com.velvenex.futnavarra.model.entities.Calendar;
import com.velvenex.futnavarra.model.entities.Team;
import com.velvenex.futnavarra.model.entities.TeamClassification;

import java.util.ArrayList;
import java.util.List;

/**
 * A team: its data, its matches in the group (trajectory) and its figures per competition.
 */
public class RESTTeam extends RESTBaseObject {

    public Team datos;
    public List<RESTCalendar.Partido> trayectoria;
    public List<TeamClassification> estadisticas;
    // The group of the trajectory (set by the repository, not sent)
    public transient long grupo;

    public Team getTeam() {
        return datos;
    }

    /**
     * Null after removeTrajectory.
     */
    public List<Calendar> getTrajectory() {
        if (trayectoria == null) {
            return null;
        }
        List<Calendar> list = new ArrayList<>();
        for (RESTCalendar.Partido p : trayectoria) {
            list.add(p.getCalendar(trayectoria.size()));
        }
        return list;
    }

    /**
     * Null after removeStatistics.
     */
    public List<TeamClassification> getStatistics() {
        return estadisticas;
    }

    public void removeTrajectory() {
        trayectoria = null;
    }

    public void removeStatistics() {
        estadisticas = null;
    }
}
