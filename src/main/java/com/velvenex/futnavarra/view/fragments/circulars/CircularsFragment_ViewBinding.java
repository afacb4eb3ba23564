/*
 * Links CircularsFragment's four view fields to views found by id under a given root view and
 * clears them again. The constructor looks each one up with ButterKnife's required-view helpers,
 * which throw, naming the quoted field, when a view is missing or has the wrong type. unbind sets
 * the fields to null.
 */
package com.velvenex.futnavarra.view.fragments.circulars;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velvenex.futnavarra.R;

public class CircularsFragment_ViewBinding implements Unbinder {
    private CircularsFragment target;

    public CircularsFragment_ViewBinding(CircularsFragment target, View source) {
        this.target = target;

        target.circularsRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target,
                "field 'circularsRecyclerView'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout,
                "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // loadingView is a plain View, so no type is checked for it.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinerSelect, "field 'spinner'",
                Spinner.class);
    }

    @Override
    public void unbind() {
        CircularsFragment target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circularsRecyclerView = null;
        target.swipeToLoadLayout = null;
        target.loadingView = null;
        target.spinner = null;
    }
}
