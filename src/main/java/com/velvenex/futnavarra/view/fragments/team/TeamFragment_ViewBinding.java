/*
 * Binds TeamFragment's seven annotated view fields to views found by id under the given root,
 * casting each to its declared type, and clears them again in unbind. Utils.findRequiredViewAsType
 * fails when an id is missing or has another type, so the layout and the fields must change
 * together.
 */
package com.velvenex.futnavarra.view.fragments.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    target.escudoTeamImageView = Utils.findRequiredViewAsType(source, R.id.escudoTeamImageView, "field 'escudoTeamImageView'", ImageView.class);
    target.nombreTeamTextView = Utils.findRequiredViewAsType(source, R.id.nombreTeamTextView, "field 'nombreTeamTextView'", TextView.class);
    target.campoTeamTextView = Utils.findRequiredViewAsType(source, R.id.campoTeamTextView, "field 'campoTeamTextView'", TextView.class);
    target.direccionTeamTextView = Utils.findRequiredViewAsType(source, R.id.direccionTeamTextView, "field 'direccionTeamTextView'", TextView.class);
    target.teamCalendarContainer = Utils.findRequiredViewAsType(source, R.id.teamCalendarContainer, "field 'teamCalendarContainer'", LinearLayout.class);
    target.teamStatsContainer = Utils.findRequiredViewAsType(source, R.id.teamStatsContainer, "field 'teamStatsContainer'", LinearLayout.class);
    target.teamProgressBar = Utils.findRequiredViewAsType(source, R.id.teamProgressBar, "field 'teamProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // A second unbind throws, because the first one sets target to null. After unbinding, the
    // fragment's view fields are null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.escudoTeamImageView = null;
    target.nombreTeamTextView = null;
    target.campoTeamTextView = null;
    target.direccionTeamTextView = null;
    target.teamCalendarContainer = null;
    target.teamStatsContainer = null;
    target.teamProgressBar = null;
  }
}
