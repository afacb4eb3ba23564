/*
 * Wires the four views of a circular list row into the holder's fields by resource id, then clears
 * them again on unbind. The constructor finds each view inside the source row view and casts it to
 * the field's type, including the icon download button. unbind can succeed only once, leaving the
 * holder without its view references.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.futnavarra.R;

public class CircularesAdapter$CircularsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which marks a repeated call.
   */
  private CircularesAdapter.CircularsViewHolder target;

  @UiThread
  public CircularesAdapter$CircularsViewHolder_ViewBinding(CircularesAdapter.CircularsViewHolder target,
      View source) {
    this.target = target;

    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", IconTextView.class);
    target.textCircular = Utils.findRequiredViewAsType(source, R.id.circularTitleTextView, "field 'textCircular'", TextView.class);
    target.textFecha = Utils.findRequiredViewAsType(source, R.id.circularFechaTextView, "field 'textFecha'", TextView.class);
    target.imgPdf = Utils.findRequiredViewAsType(source, R.id.imgPdf, "field 'imgPdf'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircularesAdapter.CircularsViewHolder target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadButton = null;
    target.textCircular = null;
    target.textFecha = null;
    target.imgPdf = null;
  }
}
