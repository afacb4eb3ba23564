/*
 * Connects a CalendarFragment to its layout. The constructor looks up four views by id in the
 * given root and stores them in the fragment's fields, and unbind sets those fields back to null.
 * Each lookup is the required kind, so a missing view, or one of another type, throws with the
 * quoted field name in its message.
 */
package com.velvenex.futnavarra.view.fragments.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.calendarRecyclerView, "field 'calendarRecyclerView'", RecyclerView.class);
    target.calendarSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.calendarSwipeRefreshLayout, "field 'calendarSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentNotData = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'contentNotData'", RelativeLayout.class);
    target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarRecyclerView = null;
    target.calendarSwipeRefreshLayout = null;
    target.contentNotData = null;
    target.competicionTitleTextView = null;
  }
}
