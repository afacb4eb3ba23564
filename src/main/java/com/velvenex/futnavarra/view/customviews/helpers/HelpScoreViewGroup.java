/*
 * A help panel sized to MATCH_PARENT. It inflates help_score into itself and exposes helpContainer
 * so the caller can react to taps on it.
 */
package com.velvenex.futnavarra.view.customviews.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

/**
 * Help overlay of the stats screen. HomeActivity removes it when container is tapped.
 */
public class HelpScoreViewGroup extends RelativeLayout {

    /**
     * Taken from help_score by id. It is null when that layout has no helpContainer view.
     */
    public View container;

    public HelpScoreViewGroup(HomeActivity activity) {
        super(activity);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflate(activity, R.layout.help_score, this);
        container = findViewById(R.id.helpContainer);
    }
}
