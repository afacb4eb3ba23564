/*
 * Wires the four views of a calendar list row into the holder's fields by resource id, then clears
 * them again on unbind. The constructor looks up each view inside the source row view and casts it
 * to the field's type. unbind can succeed only once: after it runs, the holder no longer refers to
 * its views.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CalendarAdapter.ViewHolder target;

  @UiThread
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgLocalCalendar = Utils.findRequiredViewAsType(source, R.id.imgLocalCalendar, "field 'imgLocalCalendar'", ImageView.class);
    target.imgVisCalendar = Utils.findRequiredViewAsType(source, R.id.imgVisCalendar, "field 'imgVisCalendar'", ImageView.class);
    target.visNameTextView = Utils.findRequiredViewAsType(source, R.id.visTeamNameTextView, "field 'visNameTextView'", TextView.class);
    target.localNameTextView = Utils.findRequiredViewAsType(source, R.id.localTeamNameTextView, "field 'localNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLocalCalendar = null;
    target.imgVisCalendar = null;
    target.visNameTextView = null;
    target.localNameTextView = null;
  }
}
