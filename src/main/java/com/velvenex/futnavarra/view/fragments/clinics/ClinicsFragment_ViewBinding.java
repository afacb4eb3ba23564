/*
 * Finds the WebView with id webViewClinic in the inflated layout and assigns it to
 * ClinicsFragment's field, failing if it is missing. unbind() nulls that field, and a second call
 * throws IllegalStateException.
 */
package com.velvenex.futnavarra.view.fragments.clinics;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class ClinicsFragment_ViewBinding implements Unbinder {
  private ClinicsFragment target;

  public ClinicsFragment_ViewBinding(ClinicsFragment target, View source) {
    this.target = target;

    target.webViewClinic = Utils.findRequiredViewAsType(source, R.id.webViewClinic, "field 'webViewClinic'", WebView.class);
  }

  @Override
  public void unbind() {
    ClinicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewClinic = null;
  }
}
