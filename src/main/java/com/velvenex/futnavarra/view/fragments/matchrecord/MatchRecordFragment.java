/*
 * Runs a match record screen with a header, two swipeable lists and an overlay for the match
 * report. The header shows team names, score, date and spring-animated crests. The lists are the
 * line-up and the incidents, each in its own SwipeRefreshLayout, and one is slid off-screen while
 * the other is shown. The overlay is a WebView that shows report HTML. A presenter facade, given
 * through setPresenter, receives lifecycle events, refresh gestures, segment choices and report
 * clicks, and calls back through the view interface to fill data, toggle spinners and switch
 * panels. The segment buttons stay disabled from view creation and each refresh until list data
 * arrives. Most callbacks are posted to the UI thread and guarded by the attached activity, which
 * is cleared on detach.
 */
package com.velvenex.futnavarra.view.fragments.matchrecord;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.bumptech.glide.Glide;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.mikepenz.iconics.view.IconicsImageView;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.LineUpRow;
import com.velvenex.futnavarra.model.entities.MatchRecordIncident;
import com.velvenex.futnavarra.model.entities.ResultsMatch;
import com.velvenex.futnavarra.utils.DividerDecoration;
import com.velvenex.futnavarra.utils.VelvenexGeneralHelper;
import com.velvenex.futnavarra.view.adapters.MatchRecordAdapter;
import com.velvenex.futnavarra.view.adapters.StartUpAdapter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;
import java.util.Locale;

public class MatchRecordFragment extends Fragment implements MatchRecordFragmentView {

    /**
     * Most uses check this for null, so the fragment can exist before a presenter is attached;
     * initialized() is only sent from onViewCreated if it was set by then.
     */
    private MatchRecordFragmentPresenterFacade presenterFacade;

    @BindView(R.id.resultado)
    TextView resultadosTextView;

    @BindView(R.id.fecha)
    TextView fechaTextView;

    @BindView(R.id.webViewActa)
    WebView webViewActa;

    @BindView(R.id.contentAlertActa)
    RelativeLayout contentAlertActa;

    @BindView(R.id.contentLoadingActa)
    RelativeLayout contentLoadingActa;

    @BindView(R.id.contentActa)
    RelativeLayout contentActa;

    @BindView(R.id.imgLoadingActa)
    ImageView imgLoadingActa;

    @BindView(R.id.iconActa)
    IconicsImageView iconActa;

    @BindView(R.id.iconCloseActa)
    IconicsImageView iconCloseActa;

    @BindView(R.id.btnVerActa)
    TextView btnVerActa;

    @BindView(R.id.equipoLocalTextView)
    TextView localTextView;

    @BindView(R.id.equipoVisTextView)
    TextView visTextView;

    @BindView(R.id.eqLocalImageView)
    ImageView localImageView;

    @BindView(R.id.eqVisImageView)
    ImageView visImageView;

    @BindView(R.id.dualContainer)
    SegmentedGroup segmentedGroup;

    @BindView(R.id.incidentsSwipeRefreshLayout)
    SwipeRefreshLayout incidentsSwipeRefreshLayout;

    @BindView(R.id.partidoRecyclerView)
    RecyclerView partidoRecyclerView;

    @BindView(R.id.shadow1)
    View shadow1;

    @BindView(R.id.shadow2)
    View shadow2;

    @BindView(R.id.lineUpSwipeRefreshLayout)
    SwipeRefreshLayout lineupSwipeRefreshLayout;

    @BindView(R.id.lineUpRecyclerView)
    RecyclerView lineUpRecyclerView;

    @BindView(R.id.alineacionOption)
    RadioButton alineacionButton;

    /**
     * Line-up adapter; incidents use adapter2, and decor is the sticky header decoration built
     * from the current line-up adapter, kept so resetAdapter can remove it again.
     */
    private StartUpAdapter adapter;
    private MatchRecordAdapter adapter2;
    private StickyHeaderDecoration decor;

    /**
     * Set only when the host context is an Activity and nulled on detach; posted UI work checks it
     * so nothing runs against a detached fragment.
     */
    private Activity act;

    /**
     * Stored by setInitialInfoFromMatchResult; the line-up list is only built once this is
     * non-null, because its adapter needs the local team ID.
     */
    private ResultsMatch matchData;


    public void setPresenter(MatchRecordFragmentPresenterFacade presenter) {
        this.presenterFacade = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.act = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matchrecord, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        segmentedGroup.setTintColor(VelvenexGeneralHelper.getColor(act, R.color.primary_color));
        // Checked before the change listener is registered below, so this initial selection is not
        // reported to the presenter; it matches showLineUpPanel(true, false) further down.
        alineacionButton.setChecked(true);
        LinearLayoutManager layout = new LinearLayoutManager(act);
        partidoRecyclerView.setLayoutManager(layout);
        partidoRecyclerView.setHasFixedSize(false);
        partidoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Divider is only added to the line-up list, as decoration index 0; the sticky header
        // decoration is later inserted at index 1, after it.
        RecyclerView.ItemDecoration itemDecoration =
                new DividerDecoration.Builder(act)
                        .setHeight(R.dimen.one)
                        .setPadding(act.getResources().getDimension(R.dimen.twenty))
                        .setColorResource(R.color.light_gray_background)
                        .build();

        lineUpRecyclerView.setHasFixedSize(true);
        lineUpRecyclerView.setLayoutManager(new LinearLayoutManager(act));
        lineUpRecyclerView.addItemDecoration(itemDecoration);

        lineupSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color), VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
        incidentsSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color), VelvenexGeneralHelper.getColor(act, R.color.puntosColor));

        // Both refresh listeners disable every segment button so the user cannot switch panels
        // mid-load; the matching setItems call re-enables them.
        lineupSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenterFacade != null) {
                    presenterFacade.refreshLineUpContents();
                }
                for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
                    segmentedGroup.getChildAt(i).setEnabled(false);
                }
            }
        });
        incidentsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenterFacade != null) {
                    presenterFacade.refreshMatchRecordContents();
                }
                for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
                    segmentedGroup.getChildAt(i).setEnabled(false);
                }
            }
        });

        // Segments start disabled and are first enabled when the presenter delivers line-up or
        // incident data.
        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
            segmentedGroup.getChildAt(i).setEnabled(false);
        }
        // Reports true when the line-up option is checked and false for any other segment.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (presenterFacade != null) {
                    presenterFacade.lineUpOrMatchSelected(checkedId == R.id.alineacionOption);
                }
            }
        });
        // Line-up is shown without animation: only the incidents panel is moved off-screen to the
        // right.
        showLineUpPanel(true, false);
        if (presenterFacade != null) {
            presenterFacade.initialized();
        }

        // Unlike the lifecycle and refresh paths, the report listeners call the presenter without
        // a null check; closing only hides the overlay and leaves the WebView content in place.
        iconActa.setOnClickListener(v -> {
            presenterFacade.onClickActa();
        });
        iconCloseActa.setOnClickListener(v -> {
            contentActa.setVisibility(View.GONE);
        });
        btnVerActa.setOnClickListener(v -> {
            presenterFacade.onClickVerActa();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenterFacade != null) {
            presenterFacade.resumed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
    }

    @Override
    public void setInitialInfoFromMatchResult(SpringSystem springSystem, ResultsMatch match) {
        this.matchData = match;
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    localTextView.setText(match != null && match.getEqLocalNombre() != null ? match.getEqLocalNombre() : "");
                    visTextView.setText(match != null && match.getEqVisNombre() != null ? match.getEqVisNombre() : "");
                    if (match != null && match.getEqVisResultado() != -1 && match.getEqLocalResultado() != -1) {
                        resultadosTextView.setText(String.format(Locale.getDefault(), "%d - %d", match.getEqLocalResultado(), match.getEqVisResultado()));
                    } else {
                        resultadosTextView.setText("");
                    }
                    if (match != null && match.getEqLocalEscudoURL() != null && !match.getEqLocalEscudoURL().equals("") && !match.getEqLocalEscudoURL().contains("sinescudo.jpg")) {
                        Glide.with(act)
                                .load(match.getEqLocalEscudoURL())
                                .circleCrop()
                                .into(localImageView);
                    } else {
                        Glide.with(act)
                                .load(R.drawable.sinescudo)
                                .circleCrop()
                                .into(localImageView);
                    }
                    animateImageView(springSystem, localImageView, shadow1);
                    if (match != null && match.getEqVisEscudoURL() != null && !match.getEqVisEscudoURL().equals("") && !match.getEqVisEscudoURL().contains("sinescudo.jpg")) {
                        Glide.with(act)
                                .load(match.getEqVisEscudoURL())
                                .circleCrop()
                                .into(visImageView);
                    } else {
                        Glide.with(act)
                                .load(R.drawable.sinescudo)
                                .circleCrop()
                                .into(visImageView);
                    }
                    animateImageView(springSystem, visImageView, shadow2);

                    fechaTextView.setText(match != null && match.getMatchDate() != null ? match.getMatchDate() : "");
                }
            });
        }
    }

    /**
     * Creates a fresh spring from the shared system with tension 100 and friction 7 and drives it
     * toward 1; every update copies the spring's current value to the X and Y scale of both the
     * crest and its shadow, so they grow and settle together.
     */
    private void animateImageView(final SpringSystem springSystem, final View imageView, final View shadow) {
        final Spring spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float valueForScale = (float) spring.getCurrentValue();
                imageView.setScaleX(valueForScale);
                imageView.setScaleY(valueForScale);
                shadow.setScaleX(valueForScale);
                shadow.setScaleY(valueForScale);
            }
        });
        spring.setSpringConfig(new SpringConfig(100, 7));
        spring.setEndValue(1f);
    }

    @Override
    public void showLineUpPanel(final boolean showLineup, final boolean animate) {
        if (act != null) {
            lineupSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (showLineup && act != null) {
                        if (animate) {
                            final ObjectAnimator animation = ObjectAnimator.ofFloat(incidentsSwipeRefreshLayout, "x", 0, VelvenexGeneralHelper.getScreenWidth(act));
                            animation.setDuration(400);
                            animation.start();
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(lineupSwipeRefreshLayout, "x", -VelvenexGeneralHelper.getScreenWidth(act), 0);
                            animation2.setDuration(400);
                            animation2.start();
                        } else {
                            incidentsSwipeRefreshLayout.setX(VelvenexGeneralHelper.getScreenWidth(act));
                        }
                    } else if (act != null) {
                        if (animate) {
                            final ObjectAnimator animation = ObjectAnimator.ofFloat(incidentsSwipeRefreshLayout, "x", VelvenexGeneralHelper.getScreenWidth(act), 0);
                            animation.setDuration(500);
                            animation.start();
                            ObjectAnimator animation2 = ObjectAnimator.ofFloat(lineupSwipeRefreshLayout, "x", 0, -VelvenexGeneralHelper.getScreenWidth(act));
                            animation2.setDuration(500);
                            animation2.start();
                        } else {
                            incidentsSwipeRefreshLayout.setX(0);
                            lineupSwipeRefreshLayout.setX(-VelvenexGeneralHelper.getScreenWidth(act));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void resetAdapter(final boolean showLineup) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (showLineup) {
                        ((StartUpAdapter) lineUpRecyclerView.getAdapter()).clear();
                        lineUpRecyclerView.removeItemDecoration(decor);
                    } else {
                        adapter2.clear();
                    }
                }
            });
        }
    }

    @Override
    public void setItemsForLineUpListView(final List<LineUpRow> elements) {
        if (act != null) {
            lineUpRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (act != null && matchData != null) {
                        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
                            segmentedGroup.getChildAt(i).setEnabled(true);
                        }
                        if (matchData == null) {
                            if (presenterFacade != null) {
                                presenterFacade.errorDetected(0);
                            }
                        }
                        adapter = new StartUpAdapter(act, elements, matchData.getEqLocalID(), presenterFacade);
                        decor = new StickyHeaderDecoration(adapter);
                        lineUpRecyclerView.setAdapter(adapter);
                        lineUpRecyclerView.addItemDecoration(decor, 1);
                    }
                }
            });
        }
    }

    @Override
    public void setItemsForIncidentsListView(final List<MatchRecordIncident> incidents) {
        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
            segmentedGroup.getChildAt(i).setEnabled(true);
        }
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (act != null) {
                        adapter2 = new MatchRecordAdapter(act, incidents, presenterFacade);
                        partidoRecyclerView.setAdapter(adapter2);
                    }
                }
            });
        }
    }

    /**
     * Left empty; loading is shown per panel through the two-argument overload.
     */
    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showLoading(final boolean showLineup, final boolean show) {
        if (act != null) {
            if (showLineup) {
                lineupSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (lineupSwipeRefreshLayout != null) {
                            lineupSwipeRefreshLayout.setRefreshing(show);
                        }
                    }
                });
            } else {
                incidentsSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (incidentsSwipeRefreshLayout != null) {
                            incidentsSwipeRefreshLayout.setRefreshing(show);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void selectSegmentedControl(final int position) {
        if (position == 0) {
            segmentedGroup.check(R.id.alineacionOption);
        }
    }

    @Override
    public void txtActaRecived(String html) {
        contentActa.setVisibility(View.VISIBLE);
        webViewActa.setWebViewClient(new WebViewClient());
        webViewActa.setInitialScale(1);
        webViewActa.getSettings().setLoadWithOverviewMode(true);
        webViewActa.getSettings().setUseWideViewPort(true);
        webViewActa.getSettings().setJavaScriptEnabled(true);
        webViewActa.getSettings().setBuiltInZoomControls(true);
        webViewActa.getSettings().setDisplayZoomControls(false);

        webViewActa.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    // 0: loading, 1: alert, 2: hide both
    @Override
    public void mostrarCargarndo(int estado) {
        // States 0 and 1 only make their panel visible and leave the other panel untouched; only
        // state 2 hides both, and any other value changes nothing.
        switch (estado) {
            case 0:
                contentLoadingActa.setVisibility(View.VISIBLE);
                break;
            case 1:
                contentAlertActa.setVisibility(View.VISIBLE);
                break;
            case 2:
                contentLoadingActa.setVisibility(View.GONE);
                contentAlertActa.setVisibility(View.GONE);
                break;
        }
    }

}
