/*
 * Connects a ClassificationFragment to its layout. The constructor fills the fragment's four view
 * fields by id from the given root, and unbind nulls them again. Each lookup is required, so a
 * missing view or one of the wrong type throws with the quoted field name in its message.
 */
package com.velvenex.futnavarra.view.fragments.classification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    // This must be a LinearLayout, because the fragment inflates and adds its standings rows to it
    // directly.
    target.classificationContainer = Utils.findRequiredViewAsType(source, R.id.classificationContainer, "field 'classificationContainer'", LinearLayout.class);
    target.classificationSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.classificationSwipeRefreshLayout, "field 'classificationSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.contentNotData = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'contentNotData'", RelativeLayout.class);
    target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassificationFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classificationContainer = null;
    target.classificationSwipeRefreshLayout = null;
    target.contentNotData = null;
    target.competicionTitleTextView = null;
  }
}
