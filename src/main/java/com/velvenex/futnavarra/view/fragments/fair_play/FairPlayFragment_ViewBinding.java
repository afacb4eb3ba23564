/*
 * Fills FairPlayFragment's four bound fields (recycler, refresh layout, no-data panel and title
 * text) by looking up each id in the inflated layout and checking its type, failing if one is
 * missing. unbind() clears the same fields and drops the target, so it can run only once, and a
 * second call throws IllegalStateException.
 */
package com.velvenex.futnavarra.view.fragments.fair_play;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class FairPlayFragment_ViewBinding implements Unbinder {
  private FairPlayFragment target;

  public FairPlayFragment_ViewBinding(FairPlayFragment target, View source) {
    this.target = target;

    target.fairRecyclerView = Utils.findRequiredViewAsType(source, R.id.fairRecyclerView, "field 'fairRecyclerView'", RecyclerView.class);
    target.fairSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fairSwipeRefreshLayout, "field 'fairSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentNotData = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'contentNotData'", RelativeLayout.class);
    target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FairPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes the next unbind fail at the
    // null check above.
    this.target = null;

    target.fairRecyclerView = null;
    target.fairSwipeRefreshLayout = null;
    target.contentNotData = null;
    target.competicionTitleTextView = null;
  }
}
