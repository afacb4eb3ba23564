/*
 * Stores the results screen's title, no-results view, match-day picker, match list and
 * swipe-to-refresh layout in the fragment's fields, each looked up by id. unbind clears them
 * again.
 */
package com.velvenex.futnavarra.view.fragments.results;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class ResultsFragment_ViewBinding implements Unbinder {
  private ResultsFragment target;

  public ResultsFragment_ViewBinding(ResultsFragment target, View source) {
    this.target = target;

    target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
    // The no-results view is taken as a plain View, so only its presence is checked, not its
    // class.
    target.sinResultadosTextView = Utils.findRequiredView(source, R.id.sinResultadosTextView, "field 'sinResultadosTextView'");
    // The picker must be a DiscreteScrollView; a view of another class under this id fails the
    // bind with an exception.
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
    target.resultadosRecyclerView = Utils.findRequiredViewAsType(source, R.id.resultadosRecyclerView, "field 'resultadosRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ResultsFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competicionTitleTextView = null;
    target.sinResultadosTextView = null;
    target.picker = null;
    target.resultadosRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
