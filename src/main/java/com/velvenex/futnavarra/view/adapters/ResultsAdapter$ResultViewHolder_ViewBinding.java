/*
 * Finds the seven views of a result row by id and assigns them to ResultViewHolder's fields.
 * unbind sets those fields to null and forgets the holder, and a second unbind throws
 * IllegalStateException.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class ResultsAdapter$ResultViewHolder_ViewBinding implements Unbinder {
  private ResultsAdapter.ResultViewHolder target;

  public ResultsAdapter$ResultViewHolder_ViewBinding(ResultsAdapter.ResultViewHolder target, View source) {
    this.target = target;

    target.contentResult = Utils.findRequiredViewAsType(source, R.id.contentResult, "field 'contentResult'", RelativeLayout.class);
    // Field names differ from the ids: imgLocal reads R.id.imgLocalResult, imgVis reads
    // R.id.imgVisResult, and likewise for the name and date views. Renaming an id in the layout
    // must therefore be matched in these lookups.
    target.imgLocal = Utils.findRequiredViewAsType(source, R.id.imgLocalResult, "field 'imgLocal'", ImageView.class);
    target.imgVis = Utils.findRequiredViewAsType(source, R.id.imgVisResult, "field 'imgVis'", ImageView.class);
    target.localNameTextView = Utils.findRequiredViewAsType(source, R.id.localNameResult, "field 'localNameTextView'", TextView.class);
    target.visNameTextView = Utils.findRequiredViewAsType(source, R.id.visNameResult, "field 'visNameTextView'", TextView.class);
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.resultTextView, "field 'resultTextView'", TextView.class);
    target.fechaTextView = Utils.findRequiredViewAsType(source, R.id.fechaResultTextView, "field 'fechaTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before the field is cleared, so the nulling below still
    // reaches the holder.
    ResultsAdapter.ResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentResult = null;
    target.imgLocal = null;
    target.imgVis = null;
    target.localNameTextView = null;
    target.visNameTextView = null;
    target.resultTextView = null;
    target.fechaTextView = null;
  }
}
