/*
 * Holds the home screen's shared view fields and one helper that switches the right drawer between
 * its two panels. The view fields stay null until a binding fills them from the inflated layout,
 * so code may touch them only between binding and unbinding, and the two colour ints stay 0 until
 * then. showFiltersPanel reads only filtersPanel and favouritesPanel, so it needs just those two
 * bound.
 */
package com.velvenex.futnavarra.view.activity.home;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.futnavarra.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Base of the home screen: the views HomeActivity shares with it (the right drawer with its filters
 * and favourites panels, the low bar, the ad containers and the fragment container). They are bound
 * by HomeBaseActivity_ViewBinding, which HomeActivity_ViewBinding extends.
 */
public class HomeBaseActivity extends AppCompatActivity {

    @BindView(R.id.activityContainer)
    RelativeLayout activityContainer;
    @BindView(R.id.fragmentContainer)
    RelativeLayout fragmentContainer;
    RelativeLayout.LayoutParams fragmentContainerParams;
    @BindView(R.id.contenedorPublicidad)
    RelativeLayout contenedorPublicidad;
    @BindView(R.id.bannerBottom)
    AdView bannerBottom;
    /**
     * The lateral menu banner, created by HomeActivity once its ad id arrives.
     */
    AdView adView;
    @BindView(R.id.largeBannerContainer)
    FrameLayout largeBannerContainer;
    /**
     * Typed as plain View because the binding looks these two buttons up without a cast, so the
     * layout may use any view class for them.
     */
    @BindView(R.id.slidingRightButton)
    View rightSlidingMenuButon;
    @BindView(R.id.questionButton)
    View questionMenuButton;

    // Low bar
    @BindView(R.id.lowBar)
    LinearLayout lowBar;
    @BindView(R.id.lowBarIc1)
    IconTextView lowBarIc1;
    @BindView(R.id.lowBarIc2)
    IconTextView lowBarIc2;
    @BindView(R.id.lowBarIc3)
    IconTextView lowBarIc3;
    @BindView(R.id.lowBarIc4)
    IconTextView lowBarIc4;
    /**
     * The fifth low-bar slot is an ImageView while the other four are IconTextViews, so code that
     * styles all five slots alike has to treat this one apart.
     */
    @BindView(R.id.lowBarIc5)
    ImageView lowBarIc5;
    @BindView(R.id.lowBarTxt1)
    TextView lowBarTxt1;
    @BindView(R.id.lowBarTxt2)
    TextView lowBarTxt2;
    @BindView(R.id.lowBarTxt3)
    TextView lowBarTxt3;
    @BindView(R.id.lowBarTxt4)
    TextView lowBarTxt4;
    @BindView(R.id.lowBarTxt5)
    TextView lowBarTxt5;

    // Right drawer
    @BindView(R.id.segmentedGroup)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.filtrosOption)
    RadioButton filtersOption;
    @BindView(R.id.filtersPanel)
    RelativeLayout filtersPanel;
    @BindView(R.id.favouritesPanel)
    RelativeLayout favouritesPanel;
    @BindView(R.id.seasonTextView)
    TextView seasonTextView;
    @BindView(R.id.competitionsTextView)
    TextView competitionsTextView;
    @BindView(R.id.phasesTextView)
    TextView phasesTextView;
    @BindView(R.id.groupsTextView)
    TextView groupsTextView;
    @BindView(R.id.competitionsDesplegableImageView)
    ImageView competitionsDesplegableImageView;
    @BindView(R.id.phasesDesplegableImageView)
    ImageView phasesDesplegableImageView;
    @BindView(R.id.groupsDesplegableImageView)
    ImageView groupsDesplegableImageView;
    @BindView(R.id.competitionsListView)
    ListView competitionsListView;
    @BindView(R.id.phasesListView)
    ListView phasesListView;
    @BindView(R.id.groupsListView)
    ListView groupsListView;
    @BindView(R.id.checkBoxFavorite)
    CheckBox checkBoxFavorite;
    @BindView(R.id.searchTextView)
    TextView searchTextView;
    @BindView(R.id.favouritesListView)
    ListView favouritesListView;

    /**
     * Resolved once at bind time, so these hold fixed ARGB ints rather than resource ids and do
     * not follow a later theme or configuration change in this instance.
     */
    @BindColor(R.color.primary_color)
    int primaryColor;
    @BindColor(R.color.colorGrey)
    int colorGrey;

    /**
     * Shows the filters panel (show) or the favourites panel of the right drawer; animate fades the
     * shown one in.
     */
    protected void showFiltersPanel(boolean show, boolean animate) {
        // Example: show=false picks favouritesPanel to show and hides filtersPanel, and show=true
        // does the reverse, so exactly one panel ends up visible.
        View shown = show ? filtersPanel : favouritesPanel;
        (show ? favouritesPanel : filtersPanel).setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
        if (animate) {
            // Sets the panel fully transparent and fades it to opaque over 200 ms; when animate is
            // false the panel's current alpha is kept as it is.
            ObjectAnimator.ofFloat(shown, "alpha", 0f, 1f).setDuration(200).start();
        }
    }
}
