/*
 * A help panel that fills its parent. The constructor inflates help_result into it and exposes the
 * helpContainer view, so the caller can attach the tap that dismisses it.
 */
package com.velvenex.futnavarra.view.customviews.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.view.activity.HomePresenterFacade;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

/**
 * Help overlay of the results screen. HomeActivity removes it when container is tapped.
 */
public class HelpResultViewGroup extends RelativeLayout {

    /**
     * Looked up in help_result by id. It is null if the layout has no view with that id.
     */
    public View container;

    public HelpResultViewGroup(HomeActivity activity, HomePresenterFacade presenter) {
        super(activity);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflate(activity, R.layout.help_result, this);
        container = findViewById(R.id.helpContainer);
    }
}
