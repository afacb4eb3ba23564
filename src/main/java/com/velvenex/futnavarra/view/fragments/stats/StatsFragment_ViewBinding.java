/*
 * Binds StatsFragment to its layout. The constructor finds each required view by id, casts it to
 * the declared type and stores it in the fragment, then wires two click targets to the fragment's
 * handlers. The views include containers, SwipeRefreshLayouts and RecyclerViews for goleadores,
 * amonestaciones, resoluciones and porteros, plus the no-data panels and the segmented tab
 * control. unbind clears every field and both listeners, and it may run only once.
 */
package com.velvenex.futnavarra.view.fragments.stats;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvenex.futnavarra.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class StatsFragment_ViewBinding implements Unbinder {
  private StatsFragment target;
  private View miSquadButtonClick;
  private View iconInfoPorClick;

  public StatsFragment_ViewBinding(final StatsFragment target, View source) {
    this.target = target;

    View view;
    // The field and the id differ here: segmentedGroup is bound from dualContainer, so the layout
    // must keep that id.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.dualContainer, "field 'segmentedGroup'", SegmentedGroup.class);
    target.contentNotData = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'contentNotData'", RelativeLayout.class);
    target.contentNotDataPor = Utils.findRequiredViewAsType(source, R.id.contentNotDataPor, "field 'contentNotDataPor'", RelativeLayout.class);
    target.statsRecyclerView = Utils.findRequiredViewAsType(source, R.id.statsRecyclerView, "field 'statsRecyclerView'", RecyclerView.class);
    target.competicionTitleTextView = Utils.findRequiredViewAsType(source, R.id.competicionTitleTextView, "field 'competicionTitleTextView'", TextView.class);
    // goleadoresButton comes from the goleadoresOption id; the description string names the field,
    // and a failed lookup reports that name.
    target.goleadoresButton = Utils.findRequiredViewAsType(source, R.id.goleadoresOption, "field 'goleadoresButton'", RadioButton.class);
    target.goleadoresContainer = Utils.findRequiredViewAsType(source, R.id.goleadoresContainer, "field 'goleadoresContainer'", RelativeLayout.class);
    target.amonestacionesContainer = Utils.findRequiredViewAsType(source, R.id.amonestacionesContainer, "field 'amonestacionesContainer'", RelativeLayout.class);
    target.admonitionsRecyclerview = Utils.findRequiredViewAsType(source, R.id.admonitionsRecyclerview, "field 'admonitionsRecyclerview'", RecyclerView.class);
    // The field is spelled scoreresSwipeRefreshLayout while the id is scorersSwipeRefreshLayout;
    // renaming either one means updating this line.
    target.scoreresSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scorersSwipeRefreshLayout, "field 'scoreresSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.admonitionsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.admonitionsSwipeRefreshLayout, "field 'admonitionsSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.resolucionSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.resolucionSwipeRefreshLayout, "field 'resolucionSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.porterosSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.porterosSwipeRefreshLayout, "field 'porterosSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.resolucionRecyclerView = Utils.findRequiredViewAsType(source, R.id.resolucionRecyclerView, "field 'resolucionRecyclerView'", RecyclerView.class);
    target.porterosRecyclerView = Utils.findRequiredViewAsType(source, R.id.porterosRecyclerView, "field 'porterosRecyclerView'", RecyclerView.class);
    target.resolucionesContainer = Utils.findRequiredViewAsType(source, R.id.resolucionesContainer, "field 'resolucionesContainer'", RelativeLayout.class);
    target.porterosContainer = Utils.findRequiredViewAsType(source, R.id.porterosContainer, "field 'porterosContainer'", RelativeLayout.class);
    target.txtOutZamora = Utils.findRequiredViewAsType(source, R.id.txtOutZamora, "field 'txtOutZamora'", TextView.class);
    // miSquadContainer is stored as a plain View, so no type check is made on it.
    target.miSquadContainer = Utils.findRequiredView(source, R.id.miSquadContainer, "field 'miSquadContainer'");
    // miSquadButton and iconInfoPor are looked up only for their clicks; the fragment keeps no
    // field for them, and this binding keeps the views so it can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.miSquadButton, "method 'miSquadButtonPressed'");
    miSquadButtonClick = view;
    // DebouncingOnClickListener drops repeated clicks until the main thread re-enables it, so a
    // quick double tap calls miSquadButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.miSquadButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconInfoPor, "method 'onClickIconInfoPor'");
    iconInfoPorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIconInfoPor();
      }
    });
  }

  @Override
  public void unbind() {
    StatsFragment target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance reference is cleared first, and the local copy is then used to null the
    // fragment's fields.
    this.target = null;

    target.segmentedGroup = null;
    target.contentNotData = null;
    target.contentNotDataPor = null;
    target.statsRecyclerView = null;
    target.competicionTitleTextView = null;
    target.goleadoresButton = null;
    target.goleadoresContainer = null;
    target.amonestacionesContainer = null;
    target.admonitionsRecyclerview = null;
    target.scoreresSwipeRefreshLayout = null;
    target.admonitionsSwipeRefreshLayout = null;
    target.resolucionSwipeRefreshLayout = null;
    target.porterosSwipeRefreshLayout = null;
    target.resolucionRecyclerView = null;
    target.porterosRecyclerView = null;
    target.resolucionesContainer = null;
    target.porterosContainer = null;
    target.txtOutZamora = null;
    target.miSquadContainer = null;

    // Detaching the click listeners drops the references to the fragment that the anonymous
    // classes hold through target.
    miSquadButtonClick.setOnClickListener(null);
    miSquadButtonClick = null;
    iconInfoPorClick.setOnClickListener(null);
    iconInfoPorClick = null;
  }
}
