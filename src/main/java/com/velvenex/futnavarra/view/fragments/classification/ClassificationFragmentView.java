/*
 * Calls the standings presenter makes on its screen: the group title and the rows, on top of
 * shared FragmentView calls such as showLoading.
 */
package com.velvenex.futnavarra.view.fragments.classification;

import com.velvenex.futnavarra.model.entities.Classification;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

public interface ClassificationFragmentView extends FragmentView {

    void setNameOfGroup(String groupName);

    /**
     * Rows in the order of the standings.
     */
    void setItemsForClassificationListView(List<Classification> classifications);
}
