/*
 * Binds the match record fragment's views: the constructor looks up each view by id inside the
 * given root and stores it in the matching package-visible field of the fragment, and unbind()
 * clears those fields again. The findRequired helpers throw if an id is missing or the view has
 * another class, so the layout must contain every id used here. The binding holds the fragment
 * only until unbind(), which can succeed once.
 */
package com.velvenex.futnavarra.view.fragments.matchrecord;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;
import com.velvenex.futnavarra.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MatchRecordFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, which is how a second unbind is detected.
   */
  private MatchRecordFragment target;

  public MatchRecordFragment_ViewBinding(MatchRecordFragment target, View source) {
    this.target = target;

    // Several layout ids differ from the field names (resultado, fecha, dualContainer,
    // alineacionOption, equipoLocalTextView, eqVisImageView), so renaming a field or an id means
    // changing both the layout and this class; the quoted text appears only in the exception
    // message when a view is missing.
    target.resultadosTextView = Utils.findRequiredViewAsType(source, R.id.resultado, "field 'resultadosTextView'", TextView.class);
    target.fechaTextView = Utils.findRequiredViewAsType(source, R.id.fecha, "field 'fechaTextView'", TextView.class);
    // The acta group: a WebView plus separate alert, loading and content containers, followed by
    // the loading image, the two icons and the button that opens the acta.
    target.webViewActa = Utils.findRequiredViewAsType(source, R.id.webViewActa, "field 'webViewActa'", WebView.class);
    target.contentAlertActa = Utils.findRequiredViewAsType(source, R.id.contentAlertActa, "field 'contentAlertActa'", RelativeLayout.class);
    target.contentLoadingActa = Utils.findRequiredViewAsType(source, R.id.contentLoadingActa, "field 'contentLoadingActa'", RelativeLayout.class);
    target.contentActa = Utils.findRequiredViewAsType(source, R.id.contentActa, "field 'contentActa'", RelativeLayout.class);
    target.imgLoadingActa = Utils.findRequiredViewAsType(source, R.id.imgLoadingActa, "field 'imgLoadingActa'", ImageView.class);
    target.iconActa = Utils.findRequiredViewAsType(source, R.id.iconActa, "field 'iconActa'", IconicsImageView.class);
    target.iconCloseActa = Utils.findRequiredViewAsType(source, R.id.iconCloseActa, "field 'iconCloseActa'", IconicsImageView.class);
    target.btnVerActa = Utils.findRequiredViewAsType(source, R.id.btnVerActa, "field 'btnVerActa'", TextView.class);
    target.localTextView = Utils.findRequiredViewAsType(source, R.id.equipoLocalTextView, "field 'localTextView'", TextView.class);
    target.visTextView = Utils.findRequiredViewAsType(source, R.id.equipoVisTextView, "field 'visTextView'", TextView.class);
    target.localImageView = Utils.findRequiredViewAsType(source, R.id.eqLocalImageView, "field 'localImageView'", ImageView.class);
    target.visImageView = Utils.findRequiredViewAsType(source, R.id.eqVisImageView, "field 'visImageView'", ImageView.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.dualContainer, "field 'segmentedGroup'", SegmentedGroup.class);
    // Incidents and line-up each get their own refresh layout and RecyclerView, so the two panels
    // can be refreshed and filled separately.
    target.incidentsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.incidentsSwipeRefreshLayout, "field 'incidentsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.partidoRecyclerView = Utils.findRequiredViewAsType(source, R.id.partidoRecyclerView, "field 'partidoRecyclerView'", RecyclerView.class);
    // The shadows are kept as plain View, so findRequiredView is used without a type check.
    target.shadow1 = Utils.findRequiredView(source, R.id.shadow1, "field 'shadow1'");
    target.shadow2 = Utils.findRequiredView(source, R.id.shadow2, "field 'shadow2'");
    target.lineupSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lineUpSwipeRefreshLayout, "field 'lineupSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lineUpRecyclerView = Utils.findRequiredViewAsType(source, R.id.lineUpRecyclerView, "field 'lineUpRecyclerView'", RecyclerView.class);
    target.alineacionButton = Utils.findRequiredViewAsType(source, R.id.alineacionOption, "field 'alineacionButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // repeated call finds null and throws instead of clearing twice.
    MatchRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree; fragment
    // code that runs afterwards must check these fields for null.
    target.resultadosTextView = null;
    target.fechaTextView = null;
    target.webViewActa = null;
    target.contentAlertActa = null;
    target.contentLoadingActa = null;
    target.contentActa = null;
    target.imgLoadingActa = null;
    target.iconActa = null;
    target.iconCloseActa = null;
    target.btnVerActa = null;
    target.localTextView = null;
    target.visTextView = null;
    target.localImageView = null;
    target.visImageView = null;
    target.segmentedGroup = null;
    target.incidentsSwipeRefreshLayout = null;
    target.partidoRecyclerView = null;
    target.shadow1 = null;
    target.shadow2 = null;
    target.lineupSwipeRefreshLayout = null;
    target.lineUpRecyclerView = null;
    target.alineacionButton = null;
  }
}
