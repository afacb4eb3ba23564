/*
 * Looks up the six views of a scorer row by id and stores them in ScorerViewHolder: the
 * RelativeLayout container, the photo ImageView and four TextViews. unbind sets each field back to
 * null and drops the holder.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class ScorersAdapter$ScorerViewHolder_ViewBinding implements Unbinder {
  private ScorersAdapter.ScorerViewHolder target;

  public ScorersAdapter$ScorerViewHolder_ViewBinding(ScorersAdapter.ScorerViewHolder target, View source) {
    this.target = target;

    // contentPlayer is the container that the adapter gives the tap listener, and playerImg is the
    // target of the photo load.
    target.contentPlayer = Utils.findRequiredViewAsType(source, R.id.contentPlayer, "field 'contentPlayer'", RelativeLayout.class);
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.playerImg, "field 'playerImg'", ImageView.class);
    target.txtPos = Utils.findRequiredViewAsType(source, R.id.txtPos, "field 'txtPos'", TextView.class);
    target.nombrePlayer = Utils.findRequiredViewAsType(source, R.id.nombrePlayer, "field 'nombrePlayer'", TextView.class);
    target.nombreTeam = Utils.findRequiredViewAsType(source, R.id.nombreTeam, "field 'nombreTeam'", TextView.class);
    target.txtGoles = Utils.findRequiredViewAsType(source, R.id.txtGoles, "field 'txtGoles'", TextView.class);
  }

  @Override
  public void unbind() {
    ScorersAdapter.ScorerViewHolder target = this.target;
    // The null check turns a second unbind into an IllegalStateException rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentPlayer = null;
    target.playerImg = null;
    target.txtPos = null;
    target.nombrePlayer = null;
    target.nombreTeam = null;
    target.txtGoles = null;
  }
}
