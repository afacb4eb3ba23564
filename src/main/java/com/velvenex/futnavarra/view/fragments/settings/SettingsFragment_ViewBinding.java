/*
 * Looks up the two views SettingsFragment uses by id in the inflated layout and stores them in its
 * fields; unbind clears them again and may run only once.
 */
package com.velvenex.futnavarra.view.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.favouritesContainer = Utils.findRequiredViewAsType(source, R.id.favouritesContainer, "field 'favouritesContainer'", LinearLayout.class);
    target.contentNotData = Utils.findRequiredView(source, R.id.contentNotData, "field 'contentNotData'");
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favouritesContainer = null;
    target.contentNotData = null;
  }
}
