/*
 * Contract the team presenter uses to push a team's details, its match list and its classification
 * rows into the screen, on top of FragmentView's loading control.
 */
package com.velvenex.futnavarra.view.fragments.team;

import com.velvenex.futnavarra.model.entities.Calendar;
import com.velvenex.futnavarra.model.entities.Team;
import com.velvenex.futnavarra.model.entities.TeamClassification;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

public interface TeamFragmentView extends FragmentView {

    void setTeamData(Team team);

    /**
     * The matches of the team in the selected group.
     */
    void setTeamCalendar(List<Calendar> trajectory);

    void setTeamStatistics(List<TeamClassification> statistics);
}
