/*
 * Looks up the four views of an incident row by id and stores them in IncidentViewHolder's fields:
 * the LinearLayout container, the minute text, the icon and the player name. unbind clears all
 * four again so the holder drops its references to the row.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.futnavarra.R;

public class MatchRecordAdapter$IncidentViewHolder_ViewBinding implements Unbinder {
  private MatchRecordAdapter.IncidentViewHolder target;

  public MatchRecordAdapter$IncidentViewHolder_ViewBinding(MatchRecordAdapter.IncidentViewHolder target, View source) {
    this.target = target;

    target.contentIncident = Utils.findRequiredViewAsType(source, R.id.contentIncident, "field 'contentIncident'", LinearLayout.class);
    target.txtMinuto = Utils.findRequiredViewAsType(source, R.id.txtMinuto, "field 'txtMinuto'", TextView.class);
    // The icon is an Iconify IconTextView, so the adapter can set icon tokens such as {fa-square}
    // as plain text.
    target.iconIncident = Utils.findRequiredViewAsType(source, R.id.iconIncident, "field 'iconIncident'", IconTextView.class);
    target.txtJugador = Utils.findRequiredViewAsType(source, R.id.txtJugador, "field 'txtJugador'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchRecordAdapter.IncidentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentIncident = null;
    target.txtMinuto = null;
    target.iconIncident = null;
    target.txtJugador = null;
  }
}
