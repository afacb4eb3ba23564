/*
 * Operations a presenter calls on the match record screen: filling the header from a ResultsMatch
 * with a rebound SpringSystem, switching between the line-up and incidents panels with or without
 * animation, loading each panel's list and loading state, and showing the acta HTML or its loading
 * and alert states.
 */
package com.velvenex.futnavarra.view.fragments.matchrecord;

import com.facebook.rebound.SpringSystem;
import com.velvenex.futnavarra.model.entities.LineUpRow;
import com.velvenex.futnavarra.model.entities.MatchRecordIncident;
import com.velvenex.futnavarra.model.entities.ResultsMatch;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

public interface MatchRecordFragmentView extends FragmentView {

    void setInitialInfoFromMatchResult(SpringSystem springSystem, ResultsMatch match);

    void showLineUpPanel(boolean showLineup, boolean animate);

    void resetAdapter(boolean showLineup);

    void setItemsForLineUpListView(List<LineUpRow> elements);

    void setItemsForIncidentsListView(List<MatchRecordIncident> incidents);

    void showLoading(boolean showLineup, boolean show);

    void selectSegmentedControl(int position);

    void txtActaRecived(String html);

    /**
     * 0: loading, 1: alert, 2: hide both.
     */
    void mostrarCargarndo(int estado);
}
