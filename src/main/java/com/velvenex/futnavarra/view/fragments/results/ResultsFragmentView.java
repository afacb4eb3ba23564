package com.velvenex.futnavarra.view.fragments.results;

import com.velvenex.futnavarra.model.entities.ResultsMatch;
import com.velvenex.futnavarra.model.entities.gson.RESTFechaJornada;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

public interface ResultsFragmentView extends FragmentView {

    void resetAdapter();

    void setItemsForMatchesListView(List<ResultsMatch> matches);

    void setCurrentDayForGroup(int index);

    void setNameOfGroup(String groupName);

    /**
     * matchDay is one-based; the picker selects it and asks for its matches.
     */
    void setUpHorizontalPicker(List<RESTFechaJornada.FechaJornada> values, int matchDay);

    void noDataFound();

    /**
     * oldIndex is the one-based match day the picker goes back to.
     */
    void nonMatchesForSelectedDay(int oldIndex);
}
