/*
 * Fills every annotated view field of a HomeBaseActivity from a root view and resolves its two
 * colours, then clears the same view fields on unbind. The one-argument constructor uses the
 * activity's window decor view as root, so the content view must already be set; the two-argument
 * form takes any root that contains all the ids. The binding holds the target until unbind, which
 * nulls the view fields so the activity no longer references its views, and a second unbind
 * throws.
 */
package com.velvenex.futnavarra.view.activity.home;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.futnavarra.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * View binding for HomeBaseActivity in Butter Knife's generated style. HomeActivity_ViewBinding
 * extends it and calls it first.
 */
public class HomeBaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it already ran.
   */
  private HomeBaseActivity target;

  public HomeBaseActivity_ViewBinding(HomeBaseActivity target) {
    // getDecorView creates the window's decor if needed, but the ids below resolve only if
    // setContentView has already inflated the layout into it.
    this(target, target.getWindow().getDecorView());
  }

  public HomeBaseActivity_ViewBinding(HomeBaseActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field from the description
    // string, when the id is absent under source or its view is not of the given class, so one bad
    // layout id fails the whole bind at once.
    target.activityContainer = Utils.findRequiredViewAsType(source, R.id.activityContainer, "field 'activityContainer'", RelativeLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", RelativeLayout.class);
    target.contenedorPublicidad = Utils.findRequiredViewAsType(source, R.id.contenedorPublicidad, "field 'contenedorPublicidad'", RelativeLayout.class);
    target.bannerBottom = Utils.findRequiredViewAsType(source, R.id.bannerBottom, "field 'bannerBottom'", AdView.class);
    target.largeBannerContainer = Utils.findRequiredViewAsType(source, R.id.largeBannerContainer, "field 'largeBannerContainer'", FrameLayout.class);
    // These two use the untyped findRequiredView, matching their plain View fields.
    target.rightSlidingMenuButon = Utils.findRequiredView(source, R.id.slidingRightButton, "field 'rightSlidingMenuButon'");
    target.questionMenuButton = Utils.findRequiredView(source, R.id.questionButton, "field 'questionMenuButton'");
    target.lowBar = Utils.findRequiredViewAsType(source, R.id.lowBar, "field 'lowBar'", LinearLayout.class);
    target.lowBarIc1 = Utils.findRequiredViewAsType(source, R.id.lowBarIc1, "field 'lowBarIc1'", IconTextView.class);
    target.lowBarIc2 = Utils.findRequiredViewAsType(source, R.id.lowBarIc2, "field 'lowBarIc2'", IconTextView.class);
    target.lowBarIc3 = Utils.findRequiredViewAsType(source, R.id.lowBarIc3, "field 'lowBarIc3'", IconTextView.class);
    target.lowBarIc4 = Utils.findRequiredViewAsType(source, R.id.lowBarIc4, "field 'lowBarIc4'", IconTextView.class);
    target.lowBarIc5 = Utils.findRequiredViewAsType(source, R.id.lowBarIc5, "field 'lowBarIc5'", ImageView.class);
    target.lowBarTxt1 = Utils.findRequiredViewAsType(source, R.id.lowBarTxt1, "field 'lowBarTxt1'", TextView.class);
    target.lowBarTxt2 = Utils.findRequiredViewAsType(source, R.id.lowBarTxt2, "field 'lowBarTxt2'", TextView.class);
    target.lowBarTxt3 = Utils.findRequiredViewAsType(source, R.id.lowBarTxt3, "field 'lowBarTxt3'", TextView.class);
    target.lowBarTxt4 = Utils.findRequiredViewAsType(source, R.id.lowBarTxt4, "field 'lowBarTxt4'", TextView.class);
    target.lowBarTxt5 = Utils.findRequiredViewAsType(source, R.id.lowBarTxt5, "field 'lowBarTxt5'", TextView.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmentedGroup, "field 'segmentedGroup'", SegmentedGroup.class);
    // The id filtrosOption feeds the field filtersOption; since the names differ, renaming the id
    // means changing it here and in the field's annotation.
    target.filtersOption = Utils.findRequiredViewAsType(source, R.id.filtrosOption, "field 'filtersOption'", RadioButton.class);
    target.filtersPanel = Utils.findRequiredViewAsType(source, R.id.filtersPanel, "field 'filtersPanel'", RelativeLayout.class);
    target.favouritesPanel = Utils.findRequiredViewAsType(source, R.id.favouritesPanel, "field 'favouritesPanel'", RelativeLayout.class);
    target.seasonTextView = Utils.findRequiredViewAsType(source, R.id.seasonTextView, "field 'seasonTextView'", TextView.class);
    target.competitionsTextView = Utils.findRequiredViewAsType(source, R.id.competitionsTextView, "field 'competitionsTextView'", TextView.class);
    target.phasesTextView = Utils.findRequiredViewAsType(source, R.id.phasesTextView, "field 'phasesTextView'", TextView.class);
    target.groupsTextView = Utils.findRequiredViewAsType(source, R.id.groupsTextView, "field 'groupsTextView'", TextView.class);
    target.competitionsDesplegableImageView = Utils.findRequiredViewAsType(source, R.id.competitionsDesplegableImageView, "field 'competitionsDesplegableImageView'", ImageView.class);
    target.phasesDesplegableImageView = Utils.findRequiredViewAsType(source, R.id.phasesDesplegableImageView, "field 'phasesDesplegableImageView'", ImageView.class);
    target.groupsDesplegableImageView = Utils.findRequiredViewAsType(source, R.id.groupsDesplegableImageView, "field 'groupsDesplegableImageView'", ImageView.class);
    target.competitionsListView = Utils.findRequiredViewAsType(source, R.id.competitionsListView, "field 'competitionsListView'", ListView.class);
    target.phasesListView = Utils.findRequiredViewAsType(source, R.id.phasesListView, "field 'phasesListView'", ListView.class);
    target.groupsListView = Utils.findRequiredViewAsType(source, R.id.groupsListView, "field 'groupsListView'", ListView.class);
    target.checkBoxFavorite = Utils.findRequiredViewAsType(source, R.id.checkBoxFavorite, "field 'checkBoxFavorite'", CheckBox.class);
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.searchTextView, "field 'searchTextView'", TextView.class);
    target.favouritesListView = Utils.findRequiredViewAsType(source, R.id.favouritesListView, "field 'favouritesListView'", ListView.class);

    // Colours are read through the root's context, so a themed context wrapping the layout decides
    // the values; they are plain ints and unbind leaves them set.
    Context context = source.getContext();
    target.primaryColor = ContextCompat.getColor(context, R.color.primary_color);
    target.colorGrey = ContextCompat.getColor(context, R.color.colorGrey);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaseActivity target = this.target;
    // A second call fails here instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binding's own reference lets the activity be collected even while this binding
    // object is still held.
    this.target = null;

    // Nulls only the view fields; fragmentContainerParams, adView and the colour ints are left as
    // they are.
    target.activityContainer = null;
    target.fragmentContainer = null;
    target.contenedorPublicidad = null;
    target.bannerBottom = null;
    target.largeBannerContainer = null;
    target.rightSlidingMenuButon = null;
    target.questionMenuButton = null;
    target.lowBar = null;
    target.lowBarIc1 = null;
    target.lowBarIc2 = null;
    target.lowBarIc3 = null;
    target.lowBarIc4 = null;
    target.lowBarIc5 = null;
    target.lowBarTxt1 = null;
    target.lowBarTxt2 = null;
    target.lowBarTxt3 = null;
    target.lowBarTxt4 = null;
    target.lowBarTxt5 = null;
    target.segmentedGroup = null;
    target.filtersOption = null;
    target.filtersPanel = null;
    target.favouritesPanel = null;
    target.seasonTextView = null;
    target.competitionsTextView = null;
    target.phasesTextView = null;
    target.groupsTextView = null;
    target.competitionsDesplegableImageView = null;
    target.phasesDesplegableImageView = null;
    target.groupsDesplegableImageView = null;
    target.competitionsListView = null;
    target.phasesListView = null;
    target.groupsListView = null;
    target.checkBoxFavorite = null;
    target.searchTextView = null;
    target.favouritesListView = null;
  }
}
