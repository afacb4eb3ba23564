/*
 * Shows competition statistics in four side-by-side panels (scorers, admonitions, resolutions and
 * goalkeepers), each with its own RecyclerView and SwipeRefreshLayout, and slides them
 * horizontally when the segmented control changes. The presenter facade is injected through
 * setPresenter and drives the view. It receives lifecycle calls, plus segment and refresh events
 * as codes 1, 2, 4 and 5, and pushes lists back through the StatsFragmentView setters. Those
 * setters move to the UI thread and create each adapter once before reusing it. A native ad cached
 * in ConstantHelper is requested on resume when absent and woven into the scorers list every seven
 * rows, while the held Activity reference gates most callbacks so results arriving after detach
 * are dropped.
 */
package com.velvenex.futnavarra.view.fragments.stats;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.Admonition;
import com.velvenex.futnavarra.model.entities.Amonestacion;
import com.velvenex.futnavarra.model.entities.Scorer;
import com.velvenex.futnavarra.model.entities.Zamora;
import com.velvenex.futnavarra.utils.VelvenexGeneralHelper;
import com.velvenex.futnavarra.view.adapters.AdmonitionsAdapter;
import com.velvenex.futnavarra.view.adapters.PorterosAdapter;
import com.velvenex.futnavarra.view.adapters.ResolucionesAdapter;
import com.velvenex.futnavarra.view.adapters.ScorersAdapter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class StatsFragment extends Fragment implements StatsFragmentView{

    /**
     * Must be set through setPresenter before the view is created, because onViewCreated, onResume
     * and the info icon handler use it directly.
     */
    private StatsFragmentPresenterFacade presenterFacade;
    /**
     * Host Activity captured in onAttach and cleared in onDetach; background callbacks test it to
     * skip work once the fragment is detached.
     */
    private Activity act;

    public void setPresenter(StatsFragmentPresenterFacade presenter){
        this.presenterFacade =presenter;
    }

    @BindView(R.id.dualContainer)
    SegmentedGroup segmentedGroup;
    /**
     * Running count of scorers added in setItemsForScorersListView, used to decide where the
     * native ad row goes.
     */
    int numScores = 0;
    /**
     * Id of the segment whose panel is currently centred; cambiarRecycler reads it to find each
     * panel's start position and updates it after starting the animations.
     */
    private int idPreviusBtn;
    private ScorersAdapter adapter;
    private AdmonitionsAdapter adapterAmo;
    private ResolucionesAdapter adapterRes;
    private PorterosAdapter adapterPor;


    /**
     * Sticky header decorations are kept so the same instance can be removed and re-added when a
     * list is replaced; resolutions get none.
     */
    private StickyHeaderDecoration decor;
    private StickyHeaderDecoration decorAmo;
    private StickyHeaderDecoration decorPor;



    @BindView(R.id.contentNotData) RelativeLayout contentNotData;
    @BindView(R.id.contentNotDataPor) RelativeLayout contentNotDataPor;
    @BindView(R.id.statsRecyclerView) RecyclerView statsRecyclerView;
    @BindView(R.id.competicionTitleTextView) TextView competicionTitleTextView;
    @BindView(R.id.goleadoresOption) RadioButton goleadoresButton;
    @BindView(R.id.goleadoresContainer) RelativeLayout goleadoresContainer;
    @BindView(R.id.amonestacionesContainer) RelativeLayout amonestacionesContainer;
    @BindView(R.id.admonitionsRecyclerview) RecyclerView admonitionsRecyclerview;
    @BindView(R.id.scorersSwipeRefreshLayout) SwipeRefreshLayout scoreresSwipeRefreshLayout;
    @BindView(R.id.admonitionsSwipeRefreshLayout) SwipeRefreshLayout admonitionsSwipeRefreshLayout;
    @BindView(R.id.resolucionSwipeRefreshLayout) SwipeRefreshLayout resolucionSwipeRefreshLayout;
    @BindView(R.id.porterosSwipeRefreshLayout) SwipeRefreshLayout porterosSwipeRefreshLayout;
    @BindView(R.id.resolucionRecyclerView) RecyclerView resolucionRecyclerView;
    @BindView(R.id.porterosRecyclerView) RecyclerView porterosRecyclerView;
    @BindView(R.id.resolucionesContainer) RelativeLayout resolucionesContainer;
    @BindView(R.id.porterosContainer) RelativeLayout porterosContainer;
    @BindView(R.id.txtOutZamora) TextView txtOutZamora;
    @BindView(R.id.miSquadContainer) View miSquadContainer;


    /**
     * Only an Activity context is kept; otherwise act stays null and the view callbacks do
     * nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            act=(Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act=null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_stats, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // Binding must run before any @BindView field below is touched.
        ButterKnife.bind(this, view);

        showMiSquad(false);

        // The default option is checked before the listener is attached, so this does not notify
        // the presenter.
        goleadoresButton.setChecked(true);
        segmentedGroup.setTintColor(VelvenexGeneralHelper.getColor(act, R.color.primary_color));
        // Maps each option to the code shared with refreshContentsForListView and showLoading:
        // scorers 1, admonitions 2, resolutions 4, goalkeepers 5. The miSquad option only informs
        // the presenter and leaves the panels where they are.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.goleadoresOption){
                    cambiarRecycler(checkedId);
                    if(presenterFacade !=null) {
                        presenterFacade.segmentBtnPressed(1);
                    }
                }else {
                    if (checkedId == R.id.amonestacionesOption) {
                        cambiarRecycler(checkedId);
                        if (presenterFacade != null) {
                            presenterFacade.segmentBtnPressed(2);
                        }
                    }else{
                        if(checkedId==R.id.resolucionesOption){
                            cambiarRecycler(checkedId);
                            if(presenterFacade !=null) {
                                presenterFacade.segmentBtnPressed(4);
                            }
                        }else{
                            if(checkedId==R.id.porterosOption){
                                cambiarRecycler(checkedId);
                                if(presenterFacade !=null) {
                                    presenterFacade.segmentBtnPressed(5);
                                }
                            }else{
                                if(checkedId == R.id.miSquadOption){
                                    if(presenterFacade !=null) {
                                        presenterFacade.miSquadOptionPressed();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // Places the panels off screen before the layout managers are configured.
        iniciarRecicler();

        // Each list gets its own LinearLayoutManager because a RecyclerView refuses a layout
        // manager already attached to another one.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(act);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        admonitionsRecyclerview.setLayoutManager(layoutManager2);
        admonitionsRecyclerview.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        admonitionsRecyclerview.addItemDecoration(dividerItemDecoration2);
        admonitionsRecyclerview.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        statsRecyclerView.setLayoutManager(layoutManager);
        statsRecyclerView.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        statsRecyclerView.addItemDecoration(dividerItemDecoration);
        statsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(act);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        resolucionRecyclerView.setLayoutManager(layoutManager3);
        resolucionRecyclerView.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecoration3 = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        resolucionRecyclerView.addItemDecoration(dividerItemDecoration3);
        resolucionRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(act);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        porterosRecyclerView.setLayoutManager(layoutManager4);
        porterosRecyclerView.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecoration4 = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        porterosRecyclerView.addItemDecoration(dividerItemDecoration4);
        porterosRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // Each refresh spinner cycles through the primary and points colours.
        scoreresSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color), VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
        admonitionsSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color), VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
        resolucionSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color), VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
        porterosSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act, R.color.primary_color), VelvenexGeneralHelper.getColor(act, R.color.puntosColor));

        // Pull to refresh asks the presenter to reload only the list of that panel, using the same
        // codes as the segment listener.
        scoreresSwipeRefreshLayout.setOnRefreshListener(() -> {
            if(presenterFacade !=null) {
                presenterFacade.refreshContentsForListView(1);
            }
        });

        admonitionsSwipeRefreshLayout.setOnRefreshListener(() -> {
            if(presenterFacade !=null) {
                presenterFacade.refreshContentsForListView(2);
            }
        });

        resolucionSwipeRefreshLayout.setOnRefreshListener(() -> {
            if(presenterFacade !=null) {
                presenterFacade.refreshContentsForListView(4);
            }
        });

        porterosSwipeRefreshLayout.setOnRefreshListener(() -> {
            if(presenterFacade !=null) {
                presenterFacade.refreshContentsForListView(5);
            }
        });
       // Called once every list and listener is set up, so data the presenter pushes back lands on
       // configured RecyclerViews.
       presenterFacade.initialized();
    }

    /**
     * Resets to the scorers panel and moves the other three containers to the right of the screen.
     * A zero-duration ObjectAnimator jumps straight to its end value, so on a 1080 pixel wide
     * screen admonitions start at x 1080, resolutions at 2160 and goalkeepers at 3240.
     */
    private void iniciarRecicler() {

        // Set before check so that, if the check fires the listener, cambiarRecycler starts from
        // the scorers layout.
        idPreviusBtn = R.id.goleadoresOption;
        segmentedGroup.check(R.id.goleadoresOption);

        ObjectAnimator anim = ObjectAnimator.ofFloat(amonestacionesContainer, "x", 0,VelvenexGeneralHelper.getScreenWidth(act));
        anim.setDuration(0).start();

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(resolucionesContainer, "x", 0,VelvenexGeneralHelper.getScreenWidth(act)*2);
        anim2.setDuration(0).start();

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(porterosContainer, "x", 0,VelvenexGeneralHelper.getScreenWidth(act)*3);
        anim3.setDuration(0).start();

    }

    /**
     * Opens a fixed web address with ACTION_VIEW; any failure, such as no app being able to handle
     * the intent, is only printed.
     */
    @OnClick(R.id.miSquadButton)
    public void miSquadButtonPressed(){
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://www.misquad.es"));
            getActivity().startActivity(i);
        } catch ( Exception e ) {
            e.printStackTrace ( );
        }
    }

    @OnClick(R.id.iconInfoPor)
    public void onClickIconInfoPor(){
        presenterFacade.openInfoPorteros();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterFacade.resumed();
        // The ad lives in a static holder shared across instances, so it is only requested when
        // none is cached; the retry counter restarts for each fresh load.
        if(ConstantHelper.nativeAdGoleadores==null){
            contIntentoNativoGoleadores=0;
            cargarNativoGoleadores();
        }
    }

    @Override
    public void onPause() {
        // Returning to scorers fires the checked-change listener when another option was selected,
        // so the panels slide back and the presenter gets code 1 before it is paused.
        segmentedGroup.check(R.id.goleadoresOption);
        if(presenterFacade !=null){
            presenterFacade.paused();
        }
        super.onPause();
    }

    /**
     * Slides all four panels so the one for nextId ends at x 0. Start positions come from
     * idPreviusBtn, and every panel is shifted by the same offset, which is the distance between
     * the old and new panels in screen widths.
     */
    @Override
    public void cambiarRecycler(int nextId){

        if(act==null){return;}

        // Posting defers the work to the UI thread after pending layout, and act is checked again
        // because the fragment may detach before the block runs.
        amonestacionesContainer.post(() -> {
            if(act==null){return;}

            int resolucionesX;
            int amonestacionesX;
            int goleadoresX;
            int porterosX;
            int posFinal = VelvenexGeneralHelper.getScreenWidth(act);

            // Panels are laid out side by side: goleadores, porteros, amonestaciones, resoluciones
            switch (idPreviusBtn){
                case R.id.goleadoresOption:
                    porterosX = posFinal;
                    goleadoresX = 0;
                    resolucionesX = posFinal*3;
                    amonestacionesX = posFinal*2;
                    break;
                case R.id.amonestacionesOption:
                    goleadoresX = posFinal*-2;
                    porterosX = -posFinal;
                    amonestacionesX = 0;
                    resolucionesX = posFinal;
                    break;
                case R.id.resolucionesOption:
                    goleadoresX = posFinal*-3;
                    amonestacionesX = -posFinal;
                    porterosX = posFinal*-2;
                    resolucionesX = 0;
                    break;
                case R.id.porterosOption:
                    goleadoresX = -posFinal;
                    porterosX = 0;
                    resolucionesX = posFinal*2;
                    amonestacionesX = posFinal;
                    break;
                // An unknown previous id leaves every start at 0, and because no pair below then
                // matches, the offset is also 0 and nothing moves.
                default:
                    goleadoresX = 0;
                    porterosX = 0;
                    resolucionesX = 0;
                    amonestacionesX = 0;
                    break;
            }

            // The offset is the signed distance from the old panel to the new one, so moving one
            // place right shifts everything by minus one width. Example: from scorers to
            // admonitions on a 1080 pixel screen gives -2160, so admonitions go from 2160 to 0 and
            // scorers from 0 to -2160.
            if ((nextId == R.id.porterosOption && idPreviusBtn==R.id.goleadoresOption) || (nextId == R.id.amonestacionesOption && idPreviusBtn==R.id.porterosOption) || (nextId == R.id.resolucionesOption && idPreviusBtn==R.id.amonestacionesOption)) {
                posFinal = -posFinal;
            }else if ((nextId == R.id.amonestacionesOption && idPreviusBtn==R.id.goleadoresOption) || (nextId == R.id.resolucionesOption && idPreviusBtn==R.id.porterosOption)) {
                posFinal = posFinal*-2;
            }else if ((nextId == R.id.resolucionesOption && idPreviusBtn==R.id.goleadoresOption)) {
                posFinal = posFinal*-3;
            }else if ((nextId == R.id.amonestacionesOption && idPreviusBtn==R.id.resolucionesOption) || (nextId == R.id.porterosOption && idPreviusBtn==R.id.amonestacionesOption) || (nextId == R.id.goleadoresOption && idPreviusBtn==R.id.porterosOption)) {
                // one panel back: shift by one screen width
            }else if ((nextId == R.id.porterosOption && idPreviusBtn==R.id.resolucionesOption) || (nextId == R.id.goleadoresOption && idPreviusBtn==R.id.amonestacionesOption)) {
                posFinal= posFinal*2;
            }else if ((nextId == R.id.goleadoresOption && idPreviusBtn==R.id.resolucionesOption)) {
                posFinal= posFinal*3;
            }else{
                posFinal=0;
            }

            // All four animators share the 400 ms duration so the panels move together.
            ObjectAnimator animator = ObjectAnimator.ofFloat(goleadoresContainer, "x", goleadoresX, goleadoresX+posFinal);
            animator.setDuration(400).start();
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(amonestacionesContainer, "x", amonestacionesX, amonestacionesX+posFinal);
            animator2.setDuration(400).start();
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(resolucionesContainer, "x", resolucionesX, resolucionesX+posFinal);
            animator3.setDuration(400).start();
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(porterosContainer, "x", porterosX, porterosX+posFinal);
            animator4.setDuration(400).start();

            // Updated inside the posted block so that queued changes each start from the panel the
            // previous one ended on.
            idPreviusBtn = nextId;
        });
    }


    @Override
    public void setNameOfGroup(String etiquetaName) {

        if(act!=null){
            // Posted to the UI thread so the presenter may call this from a background thread.
            act.runOnUiThread(() -> competicionTitleTextView.setText(etiquetaName));
        }

    }

    @Override
    public void showLoading(boolean show) {

    }

    /**
     * Routes to the refresh spinner matching panel code 1, 2, 4 or 5; any other code does nothing.
     * Each change is posted to its layout so it runs on the UI thread.
     */
    @Override
    public void showLoading(int posicion, boolean show) {
        if(act!=null){
            if(posicion==1){
                scoreresSwipeRefreshLayout.post(() -> {
                    SwipeRefreshLayout sr = scoreresSwipeRefreshLayout;
                    if(sr!=null){
                        sr.setRefreshing(show);
                    }
                });
            }else{
                if(posicion==2){
                    admonitionsSwipeRefreshLayout.post(() -> {
                        SwipeRefreshLayout sr = admonitionsSwipeRefreshLayout;
                        if(sr!=null){
                            sr.setRefreshing(show);
                        }
                    });
                }else{
                    if(posicion==4){
                        resolucionSwipeRefreshLayout.post(() -> {
                            SwipeRefreshLayout sr = resolucionSwipeRefreshLayout;
                            if(sr!=null){
                                sr.setRefreshing(show);
                            }
                        });
                    }else{
                        if(posicion==5){
                            porterosSwipeRefreshLayout.post(() -> {
                                SwipeRefreshLayout sr = porterosSwipeRefreshLayout;
                                if(sr!=null){
                                    sr.setRefreshing(show);
                                }
                            });
                        }
                    }
                }
            }

        }
    }


    /**
     * Latest scorers list, kept so the ad loader callback can rebuild the rows once an ad arrives.
     */
    private List<Scorer> listResultados = new ArrayList<>();
    @Override
    public void resetAdapter(int pos) {
        if(act!=null){


            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Failed native ad attempts since the last load started from onResume; cargarNativoGoleadores
     * stops retrying once this reaches five.
     */
    private int contIntentoNativoGoleadores = 0;

    @Override
    public void setItemsForScorersListView(List<Scorer> scorers) {
        // Stored before the thread hop so a later ad load rebuilds from this list even if the view
        // is gone.
        listResultados = scorers;
        if(act!=null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Checked again inside the runnable because the fragment may detach between
                    // posting and running.
                    if(act!=null){
                        List<Object> scoreRows = new ArrayList<>();
                        // Counted from the top on every call.
                        numScores = 0;
                        // The ad row goes before the scorers at counts 0, 7, 14 and so on, and
                        // only when an ad is cached and the presenter's isPublic returns true. For
                        // 15 scorers this yields 18 rows, with ads at positions 0, 8 and 16.
                        for (Scorer scorer : scorers) {

                            if (numScores % 7 == 0 && ConstantHelper.nativeAdGoleadores != null && presenterFacade.isPublic()){
                                // Insert the native ad every seven scorers
                                scoreRows.add(ConstantHelper.nativeAdGoleadores);
                            }
                            scoreRows.add(scorer);
                            numScores++;
                        }
                        // An existing adapter is reattached and refilled; removing the decoration
                        // first keeps a single copy of it on the RecyclerView.
                        if(adapter!=null){

                            statsRecyclerView.setAdapter(adapter);
                            adapter.setList(scoreRows);
                            statsRecyclerView.removeItemDecoration(decor);
                            statsRecyclerView.addItemDecoration(decor);
                        }
                        else{
                            // The first call builds the adapter from the mixed rows of ads and
                            // scorers.
                            adapter= new ScorersAdapter(act, presenterFacade,scoreRows);
                            statsRecyclerView.setAdapter(adapter);
                            // Add an ItemDecoration that adds section headers
                            decor = new StickyHeaderDecoration(adapter);
                            statsRecyclerView.addItemDecoration(decor);
                        }

                    }
                }
            });
        }
    }

    @Override
    public void setItemsForResolutionListView(List<Admonition> resolutions) {
        if(act!=null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if(act!=null){
                        // Resolutions use no sticky header decoration, so only the adapter is
                        // reattached and refilled.
                        if(adapterRes!=null){
                            resolucionRecyclerView.setAdapter(adapterRes);
                            adapterRes.setList(resolutions);
                        }
                        else{
                            adapterRes= new ResolucionesAdapter(act, presenterFacade,resolutions);
                            resolucionRecyclerView.setAdapter(adapterRes);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setItemsForPorterosListView(List<Zamora> porteros) {
        if(act!=null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The empty-state view is toggled from the list size alone, and an empty list
                    // shows contentNotDataPor.
                    if(porteros.size() > 0){
                        contentNotDataPor.setVisibility(View.GONE);
                    }else{
                        contentNotDataPor.setVisibility(View.VISIBLE);
                    }
                    if(act!=null){
                        // Same reuse pattern as the scorers list: reattach, refill, then replace
                        // the single decoration instance.
                        if(adapterPor!=null){
                            porterosRecyclerView.setAdapter(adapterPor);
                            adapterPor.setList(porteros);
                            porterosRecyclerView.removeItemDecoration(decorPor);
                            porterosRecyclerView.addItemDecoration(decorPor);
                        }
                        else{
                            adapterPor= new PorterosAdapter(act, presenterFacade,porteros);
                            porterosRecyclerView.setAdapter(adapterPor);
                            decorPor = new StickyHeaderDecoration(adapterPor);
                            porterosRecyclerView.addItemDecoration(decorPor);
                        }
                    }
                }
            });
        }
    }

    /**
     * Touches views directly, so it must run on the UI thread; it reuses the goalkeepers
     * empty-state view with an error message in place of the list.
     */
    @Override
    public void showNotZamora() {
        contentNotDataPor.setVisibility(View.VISIBLE);
        txtOutZamora.setText(R.string.error_ranking_futbol8);
    }

    @Override
    public void setItemsForAdmonitionsListView(List<Amonestacion> admonitions) {
        if(act!=null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if(act!=null){
                        // Same reuse pattern as the other lists, keeping exactly one sticky header
                        // decoration on the admonitions RecyclerView.
                        if(adapterAmo!=null){
                            admonitionsRecyclerview.setAdapter(adapterAmo);
                            adapterAmo.setList(admonitions);
                            admonitionsRecyclerview.removeItemDecoration(decorAmo);
                            admonitionsRecyclerview.addItemDecoration(decorAmo);
                        }
                        else{
                            adapterAmo=new AdmonitionsAdapter(act, presenterFacade, admonitions);
                            admonitionsRecyclerview.setAdapter(adapterAmo);
                            // Add an ItemDecoration that adds section headers
                            decorAmo = new StickyHeaderDecoration(adapterAmo);
                            admonitionsRecyclerview.addItemDecoration(decorAmo);
                        }

                    }
                }
            });
        }
    }

    /**
     * Called with false in onViewCreated so the container starts hidden until the presenter asks
     * for it; it touches the view directly, so it belongs on the UI thread.
     */
    @Override
    public void showMiSquad(boolean show) {
        miSquadContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Requests one native ad using the unit id from resources. A loaded ad is saved in the shared
     * ConstantHelper holder, and the scorers list is rebuilt to include it.
     */
    private void cargarNativoGoleadores() {
        if(act!=null){

            String adUnitId = act.getString(R.string.nativo_goleadores);

            AdLoader.Builder builder = new AdLoader.Builder(act, adUnitId);

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                // OnLoadedListener implementation.

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    ConstantHelper.setNativeAdGoleadores(nativeAd);
                    setItemsForScorersListView(listResultados);
                }
            });
            AdLoader adLoader = builder.withAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // Log the failure and retry up to five times
                    Log.e("StatsFragment", "The previous native ad failed to load. Attempting to"
                            + " load another.");
                    // With the counter reset to zero in onResume, at most five requests are made:
                    // the fifth failure brings it to 5 and stops the retries.
                    contIntentoNativoGoleadores++;
                    if(contIntentoNativoGoleadores<5){
                        cargarNativoGoleadores();
                    }
                }
            }).build();

            // Start loading the ad
            adLoader.loadAd(new AdRequest.Builder().build());

        }
    }
}
