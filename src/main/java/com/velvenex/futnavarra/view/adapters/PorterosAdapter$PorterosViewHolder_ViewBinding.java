/*
 * Connects each field of a PorterosAdapter.PorterosViewHolder to its child view in one inflated
 * row, and disconnects them later. The constructor finds the two images, six text views and the
 * clickable container by id inside the source view and assigns them to the holder. unbind clears
 * all of these and the stored holder, so a binding can be released only once.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class PorterosAdapter$PorterosViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind call throws IllegalStateException.
   */
  private PorterosAdapter.PorterosViewHolder target;

  public PorterosAdapter$PorterosViewHolder_ViewBinding(PorterosAdapter.PorterosViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name
    // in its message. A layout that lacks one of these ids therefore fails when the holder is
    // created, not when the field is first used.
    target.playerImg = Utils.findRequiredViewAsType(source, R.id.playerImg, "field 'playerImg'", ImageView.class);
    target.equipoImg = Utils.findRequiredViewAsType(source, R.id.equipoImg, "field 'equipoImg'", ImageView.class);
    target.txtGoles = Utils.findRequiredViewAsType(source, R.id.txtGoles, "field 'txtGoles'", TextView.class);
    target.txtPartidos = Utils.findRequiredViewAsType(source, R.id.txtPartidos, "field 'txtPartidos'", TextView.class);
    target.txtCoeficiente = Utils.findRequiredViewAsType(source, R.id.txtCoeficiente, "field 'txtCoeficiente'", TextView.class);
    target.txtPos = Utils.findRequiredViewAsType(source, R.id.txtPos, "field 'txtPos'", TextView.class);
    target.nombrePlayer = Utils.findRequiredViewAsType(source, R.id.nombrePlayer, "field 'nombrePlayer'", TextView.class);
    target.nombreTeam = Utils.findRequiredViewAsType(source, R.id.nombreTeam, "field 'nombreTeam'", TextView.class);
    target.contentPlayer = Utils.findRequiredViewAsType(source, R.id.contentPlayer, "field 'contentPlayer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PorterosAdapter.PorterosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released even if the holder object is still
    // referenced.
    target.playerImg = null;
    target.equipoImg = null;
    target.txtGoles = null;
    target.txtPartidos = null;
    target.txtCoeficiente = null;
    target.txtPos = null;
    target.nombrePlayer = null;
    target.nombreTeam = null;
    target.contentPlayer = null;
  }
}
