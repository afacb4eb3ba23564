/*
 * Declares the statistics screen's operations: the group title, a loading indicator and result
 * list per segment code, the no-Zamora notice and the miSquad panel. Each list setter takes one
 * repository result type.
 */
package com.velvenex.futnavarra.view.fragments.stats;

import com.velvenex.futnavarra.model.entities.Admonition;
import com.velvenex.futnavarra.model.entities.Amonestacion;
import com.velvenex.futnavarra.model.entities.Scorer;
import com.velvenex.futnavarra.model.entities.Zamora;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

public interface StatsFragmentView extends FragmentView {

    void cambiarRecycler(int checkedId);

    void setNameOfGroup(String groupName);

    /**
     * code uses the segment codes 1, 2, 4 and 5.
     */
    void showLoading(int code, boolean show);

    void resetAdapter(int code);

    void setItemsForScorersListView(List<Scorer> scorers);

    void setItemsForResolutionListView(List<Admonition> resolutions);

    void setItemsForPorterosListView(List<Zamora> porteros);

    void showNotZamora();

    void setItemsForAdmonitionsListView(List<Amonestacion> admonitions);

    void showMiSquad(boolean show);
}
