package com.velvenex.futnavarra.view.fragments.preview;

import com.velvenex.futnavarra.model.entities.ResultsMatch;
import com.velvenex.futnavarra.view.fragments.FragmentView;

public interface PreviewFragmentView extends FragmentView {

    /**
     * Teams, crests, date, time and field of the match still to be played.
     */
    void setMatchInfo(ResultsMatch match);
}
