/*
 * Wires a JornadaViewHolder's jornadaTextView to the view with id jornadaTextView in its row at
 * construction time, so a row without that view fails as the holder is built; unbind releases the
 * reference.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class JornadasAdapter$JornadaViewHolder_ViewBinding implements Unbinder {
  private JornadasAdapter.JornadaViewHolder target;

  public JornadasAdapter$JornadaViewHolder_ViewBinding(JornadasAdapter.JornadaViewHolder target, View source) {
    this.target = target;

    target.jornadaTextView = Utils.findRequiredViewAsType(source, R.id.jornadaTextView, "field 'jornadaTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    JornadasAdapter.JornadaViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jornadaTextView = null;
  }
}
