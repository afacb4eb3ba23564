/*
 * Attaches the three text views of one inflated row to the fields of a
 * ResolucionesAdapter.ResolucionViewHolder by id, and detaches them in unbind. Each lookup throws,
 * naming the quoted field, if the id is missing. unbind throws IllegalStateException if it is
 * called a second time.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class ResolucionesAdapter$ResolucionViewHolder_ViewBinding implements Unbinder {
  private ResolucionesAdapter.ResolucionViewHolder target;

  public ResolucionesAdapter$ResolucionViewHolder_ViewBinding(
      ResolucionesAdapter.ResolucionViewHolder target, View source) {
    this.target = target;

    target.txtAmbito = Utils.findRequiredViewAsType(source, R.id.ambitoTextView, "field 'txtAmbito'", TextView.class);
    target.txtFecha = Utils.findRequiredViewAsType(source, R.id.fechaTextView, "field 'txtFecha'", TextView.class);
    target.txtAbrir = Utils.findRequiredViewAsType(source, R.id.abrirTextView, "field 'txtAbrir'", TextView.class);
  }

  @Override
  public void unbind() {
    ResolucionesAdapter.ResolucionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that the check above catches any later call.
    this.target = null;

    target.txtAmbito = null;
    target.txtFecha = null;
    target.txtAbrir = null;
  }
}
