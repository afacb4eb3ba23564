/*
 * Binds the five text views of one competition statistics row into its holder and nulls them on
 * unbind; the holder reference is cleared first, so a second unbind throws.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class EstadisticasAdapter$EstadisticaViewHolder_ViewBinding implements Unbinder {
  private EstadisticasAdapter.EstadisticaViewHolder target;

  public EstadisticasAdapter$EstadisticaViewHolder_ViewBinding(EstadisticasAdapter.EstadisticaViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class under the row root makes the lookup throw
    // IllegalStateException naming the field.
    target.txtCompeticion = Utils.findRequiredViewAsType(source, R.id.txtCompeticion, "field 'txtCompeticion'", TextView.class);
    target.txtGoles = Utils.findRequiredViewAsType(source, R.id.txtGoles, "field 'txtGoles'", TextView.class);
    target.txtAmarillas = Utils.findRequiredViewAsType(source, R.id.txtAmarillas, "field 'txtAmarillas'", TextView.class);
    target.txtDobles = Utils.findRequiredViewAsType(source, R.id.txtDobles, "field 'txtDobles'", TextView.class);
    target.txtRojas = Utils.findRequiredViewAsType(source, R.id.txtRojas, "field 'txtRojas'", TextView.class);
  }

  @Override
  public void unbind() {
    EstadisticasAdapter.EstadisticaViewHolder target = this.target;
    // Reached on a second unbind, after the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCompeticion = null;
    target.txtGoles = null;
    target.txtAmarillas = null;
    target.txtDobles = null;
    target.txtRojas = null;
  }
}
