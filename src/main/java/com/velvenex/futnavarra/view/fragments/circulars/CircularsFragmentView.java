/*
 * Calls the presenter makes on the circulars screen, chiefly to hand over a fetched list of
 * circulars for display.
 */
package com.velvenex.futnavarra.view.fragments.circulars;

import com.velvenex.futnavarra.model.entities.Circular;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

public interface CircularsFragmentView extends FragmentView {

    void setCircularsForRecyclerView(List<Circular> circulares);

    void selectItem(int groupPosition, int childPosition, boolean flag);
}
