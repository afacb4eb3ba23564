// Stand-in for FlowingGradient (com.dynamitechetan.flowinggradient): the library is not served. It
// sets the animation-list background on the layout, fades between its frames and starts it.
package com.dynamitechetan.flowinggradient;

import android.graphics.drawable.AnimationDrawable;
import android.widget.RelativeLayout;

public class FlowingGradientClass {
    private int backgroundResource;
    private RelativeLayout layout;
    private int duration;

    public FlowingGradientClass setBackgroundResource(int resource) {
        backgroundResource = resource;
        return this;
    }

    public FlowingGradientClass onRelativeLayout(RelativeLayout layout) {
        this.layout = layout;
        return this;
    }

    public FlowingGradientClass setTransitionDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public FlowingGradientClass start() {
        layout.setBackgroundResource(backgroundResource);
        AnimationDrawable frames = (AnimationDrawable) layout.getBackground();
        frames.setEnterFadeDuration(duration);
        frames.setExitFadeDuration(duration);
        frames.start();
        return this;
    }
}
