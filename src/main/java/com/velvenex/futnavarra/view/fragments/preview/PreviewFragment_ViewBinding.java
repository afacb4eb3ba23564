/*
 * Looks up the seven preview views by id in the inflated layout and stores them in the fragment's
 * fields. unbind clears them all, so the fragment no longer holds the view tree.
 */
package com.velvenex.futnavarra.view.fragments.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class PreviewFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind is detected.
   */
  private PreviewFragment target;

  public PreviewFragment_ViewBinding(PreviewFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's class. It fails with an exception naming the field when
    // the id is missing or the view has a different type.
    target.localTextView = Utils.findRequiredViewAsType(source, R.id.equipoLocalTextView, "field 'localTextView'", TextView.class);
    target.visTextView = Utils.findRequiredViewAsType(source, R.id.equipoVisTextView, "field 'visTextView'", TextView.class);
    target.localImageView = Utils.findRequiredViewAsType(source, R.id.eqLocalImageView, "field 'localImageView'", ImageView.class);
    target.visImageView = Utils.findRequiredViewAsType(source, R.id.eqVisImageView, "field 'visImageView'", ImageView.class);
    target.fechaTextView = Utils.findRequiredViewAsType(source, R.id.fecha, "field 'fechaTextView'", TextView.class);
    target.horaTextView = Utils.findRequiredViewAsType(source, R.id.hora, "field 'horaTextView'", TextView.class);
    target.campoTextView = Utils.findRequiredViewAsType(source, R.id.campo, "field 'campoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewFragment target = this.target;
    // Calling unbind twice throws rather than clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localTextView = null;
    target.visTextView = null;
    target.localImageView = null;
    target.visImageView = null;
    target.fechaTextView = null;
    target.horaTextView = null;
    target.campoTextView = null;
  }
}
