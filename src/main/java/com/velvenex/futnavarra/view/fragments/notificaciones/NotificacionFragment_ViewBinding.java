/*
 * Binds the notifications fragment's list, its empty-state view and its add button from the
 * inflated layout, and wires the button to onClickAddNotificacion. unbind undoes all of this and
 * can run only once.
 */
package com.velvenex.futnavarra.view.fragments.notificaciones;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

public class NotificacionFragment_ViewBinding implements Unbinder {
  private NotificacionFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnAddNotificacionClick;

  public NotificacionFragment_ViewBinding(final NotificacionFragment target, View source) {
    this.target = target;

    View view;
    target.notificacionesRecyclerView = Utils.findRequiredViewAsType(source, R.id.notificacionesRecyclerView, "field 'notificacionesRecyclerView'", RecyclerView.class);
    target.contentNotData = Utils.findRequiredView(source, R.id.contentNotData, "field 'contentNotData'");
    // A required lookup fails with an exception naming the field or method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btnAddNotificacion, "method 'onClickAddNotificacion'");
    btnAddNotificacionClick = view;
    // DebouncingOnClickListener ignores clicks fired in quick succession, so a fast double tap
    // does not run onClickAddNotificacion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddNotificacion();
      }
    });
  }

  @Override
  public void unbind() {
    NotificacionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificacionesRecyclerView = null;
    target.contentNotData = null;

    btnAddNotificacionClick.setOnClickListener(null);
    btnAddNotificacionClick = null;
  }
}
