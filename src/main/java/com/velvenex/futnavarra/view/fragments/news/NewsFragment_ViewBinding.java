/*
 * Binds the news list's RecyclerView and loading view into NewsFragment by id, throwing if either
 * is missing; unbind() nulls them and throws if called a second time.
 */
package com.velvenex.futnavarra.view.fragments.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment's UI-thread runnables find null views and skip their work.
    target.newsRecyclerView = null;
    target.loadingView = null;
  }
}
