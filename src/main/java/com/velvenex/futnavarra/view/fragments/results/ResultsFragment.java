/*
 * Shows one competition group's results as a horizontal match-day picker above a list of match
 * rows, with pull-to-refresh and an optional native ad placed in the list. A presenter facade
 * drives it: it must be set before the view is created, because onViewCreated ends by calling
 * initialized() and onResume/onPause forward to resumed/paused without a null check. The presenter
 * then calls back the view methods, most of which hop to the UI thread through the attached
 * Activity and do nothing while it is null. Picker scroll ends report match day index+1 to the
 * presenter. A loaded native ad is kept in a static field of ConstantHelper and triggers a rebuild
 * of the list.
 */
package com.velvenex.futnavarra.view.fragments.results;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.ResultsMatch;
import com.velvenex.futnavarra.model.entities.gson.RESTFechaJornada;
import com.velvenex.futnavarra.utils.DividerDecoration;
import com.velvenex.futnavarra.utils.VelvenexGeneralHelper;
import com.velvenex.futnavarra.view.adapters.JornadasAdapter;
import com.velvenex.futnavarra.view.adapters.ResultsAdapter;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Passive view: it holds no result logic of its own and only renders what the presenter sends
 * through the ResultsFragmentView callbacks.
 */
public class ResultsFragment extends Fragment implements ResultsFragmentView {

    @BindView(R.id.competicionTitleTextView)
    TextView competicionTitleTextView;

    @BindView(R.id.sinResultadosTextView)
    View sinResultadosTextView;

    @BindView(R.id.picker)
    DiscreteScrollView picker;

    @BindView(R.id.resultadosRecyclerView)
    RecyclerView resultadosRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ResultsFragmentPresenterFacade presenterFacade;
    /**
     * Set in onAttach and cleared in onDetach, so every callback uses it as a guard for whether
     * the fragment is still attached.
     */
    private Activity act;
    private ResultsAdapter adapter;
    /**
     * The last matches received from the presenter, kept so that a native ad arriving later can
     * rebuild the list without a new request.
     */
    private List<ResultsMatch> listResultados=new ArrayList<>();

    /**
     * Kept as a field so initializePicker can unregister the previous listener before adding a new
     * one; otherwise each picker setup would stack another listener and report every match day
     * more than once.
     */
    DiscreteScrollView.ScrollStateChangeListener scrollStateChangeListener = null;

    /**
     * Counts failed native ad loads in the current round; onResume resets it before starting a new
     * round.
     */
    private int contIntentoNativoResult = 0;

    /**
     * Must be called before onViewCreated, because that method and onResume dereference the facade
     * without a null check.
     */
    public void setPresenter(ResultsFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only an Activity context is kept; with any other context act stays null and the
        // callbacks below skip their work.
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
        return inflater.inflate(R.layout.fragment_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(act);
        resultadosRecyclerView.setLayoutManager(mLayoutManager);
        resultadosRecyclerView.setHasFixedSize(false);
        resultadosRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerDecoration divider = new DividerDecoration.Builder(act)
                .setHeight(R.dimen.one)
                .setPadding(act.getResources().getDimension(R.dimen.twenty))
                .setColorResource(R.color.primary_color)
                .build();
        resultadosRecyclerView.addItemDecoration(divider);
        // The refresh listener disables the picker so the day cannot change mid-refresh;
        // setItemsForMatchesListView enables it again when the new results arrive.
        if(mSwipeRefreshLayout !=null){
            mSwipeRefreshLayout.setColorSchemeColors(
                    VelvenexGeneralHelper.getColor(act,R.color.primary_color),
                    VelvenexGeneralHelper.getColor(act,R.color.puntosColor)
            );
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                picker.setEnabled(false);
                if(presenterFacade !=null){
                    presenterFacade.refreshContentsForSelectedGroup();
                }
            });
        }

        // In public mode every creation of this view raises the shared counter, and the
        // interstitial shows when (counter-1)%3 is 0. Counter values 1, 4, 7 show it; 2 and 3 are
        // skipped.
        if(((Application)act.getApplication()).isLoaded()) {
            if(presenterFacade.isPublic()) {
                ((Application) act.getApplication()).interstitialCounter++;
                if (((((Application) act.getApplication()).interstitialCounter - 1) % 3) == 0) {
                    act.runOnUiThread(() -> ((Application) act.getApplication()).mInterstitialAd.show(act));
                }
            }
        }

        picker.setOrientation(DSVOrientation.HORIZONTAL);
        picker.setItemTransitionTimeMillis(150);
        picker.setSlideOnFling(true);
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.7f)
                .build());

        // Called last so that any presenter callback triggered here finds the picker and list
        // already configured.
        presenterFacade.initialized();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterFacade.resumed();
        // A request is made only when no ad is cached in the static field, so a returning fragment
        // reuses the earlier ad. Resetting the counter gives each new round its full five
        // attempts.
        if(ConstantHelper.nativeAdResultado==null) {
            contIntentoNativoResult=0;
            cargarNativoResultado();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterFacade.paused();
    }

    @Override
    public void resetAdapter() {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new empty adapter clears the rows shown for the previous selection.
                    adapter = new ResultsAdapter(act, presenterFacade, new ArrayList<>());
                    resultadosRecyclerView.setAdapter(adapter);
                }
            });
        }
    }

    @Override
    public void setItemsForMatchesListView(List<ResultsMatch> matches) {
        // Stored before the attachment check so a later ad load can still rebuild the list from
        // it.
        listResultados=matches;
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    picker.setEnabled(true);
                    List<Object> listObject =new ArrayList<>();
                    int cont=0;
                    // The ad goes in just before the second match, at list position 1: matches A,
                    // B, C become A, ad, B, C. A list with a single match gets no ad.
                    for ( ResultsMatch m:matches){
                        cont++;
                        if(cont==2 && ConstantHelper.nativeAdResultado!=null && presenterFacade.isPublic()){
                            listObject.add(ConstantHelper.nativeAdResultado);
                        }
                        listObject.add(m);
                    }
                    adapter = new ResultsAdapter(act, presenterFacade, listObject);
                    resultadosRecyclerView.setAdapter(adapter);

                    // After 500 ms, pending navigation flags from ConstantHelper are handled. Each
                    // flag is cleared before it acts, so the rebuild triggered by a later ad load
                    // does not repeat the navigation. The record and preview actions both read the
                    // same stored match ID.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(ConstantHelper.isMatchNoti()){
                                ConstantHelper.setIsMatchNoti(false);
                                presenterFacade.matchRecordPressed(ConstantHelper.getMatchID());
                            }
                            if(ConstantHelper.isPrevioNoti()){
                                ConstantHelper.setIsPrevioNoti(false);
                                presenterFacade.matchPreviewPressed(ConstantHelper.getMatchID());
                            }
                            if(ConstantHelper.isClasification()){
                                ConstantHelper.setIsClasification(false);
                                presenterFacade.clasificationPressed();
                            }
                            if(ConstantHelper.isCalendar()){
                                ConstantHelper.setIsCalendar(false);
                                presenterFacade.calendarPressed();
                            }
                        }
                    }, 500);

                    // Ends the pull-to-refresh spinner once the list is shown.
                    if(mSwipeRefreshLayout !=null) {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setCurrentDayForGroup(int index) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The index is used directly as a zero-based picker position, unlike the
                    // one-based match day numbers passed elsewhere.
                    picker.scrollToPosition(index);
                }
            });
        }
    }

    @Override
    public void setNameOfGroup(String groupName) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    competicionTitleTextView.setText(groupName);
                }
            });
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mSwipeRefreshLayout !=null) {
                        // setRefreshing is posted to the layout's own queue so it runs after the
                        // layout has been laid out. Showing also makes the layout visible again
                        // after noDataFound has hidden it.
                        mSwipeRefreshLayout.post(new Runnable() {
                            @Override public void run() {
                                if (show) {
                                    if(mSwipeRefreshLayout !=null) {
                                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                if(mSwipeRefreshLayout !=null) {
                                    mSwipeRefreshLayout.setRefreshing(show);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void setUpHorizontalPicker(List<RESTFechaJornada.FechaJornada> values, final int matchDay) {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(act!=null) {
                        // Undoes the hiding done by noDataFound.
                        sinResultadosTextView.setVisibility(View.GONE);
                        picker.setVisibility(View.VISIBLE);
                        initializePicker(values);

                        if (presenterFacade != null) {
                            // Posted so the scroll happens after the new picker adapter has been
                            // set. matchDay is one-based: day 5 scrolls to position 4, while 0 or
                            // a negative value scrolls to position 0. The presenter still receives
                            // matchDay unchanged, and the picker stays disabled until results
                            // arrive.
                            resultadosRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    picker.setEnabled(false);
                                    picker.scrollToPosition((matchDay > 0) ? matchDay - 1 : 0);
                                    if (presenterFacade != null) presenterFacade.matchDaySelected(matchDay);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    @Override
    public void noDataFound() {
        // The reverse of setUpHorizontalPicker. The hidden swipe layout becomes visible again
        // through showLoading(true).
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(act!=null) {
                        if (act != null) {
                            sinResultadosTextView.setVisibility(View.VISIBLE);
                            picker.setVisibility(View.GONE);
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void nonMatchesForSelectedDay(final int oldIndex) {
        // After one second the picker returns to the previous day and that day is reloaded.
        // oldIndex is a one-based match day: oldIndex 3 scrolls to position 2 and tells the
        // presenter day 3.
        picker.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (act != null) {
                    Toast.makeText(act, R.string.no_matches_for_selected_day, Toast.LENGTH_LONG).show();
                    picker.requestFocus();
                    showLoading(false);
                    picker.setEnabled(false);
                    picker.scrollToPosition((oldIndex - 1));

                    if (presenterFacade != null)
                        presenterFacade.matchDaySelected(oldIndex);
                }
            }
        }, 1000);
    }

    private void initializePicker(List<RESTFechaJornada.FechaJornada> values) {
        // Drop the listener from a previous setup before registering a new one
        picker.removeScrollStateChangeListener(scrollStateChangeListener);

        scrollStateChangeListener = new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder holder, int i) {
            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder holder, int i) {
                // The picker position is zero-based, so position 0 is reported as match day 1.
                if (presenterFacade != null)
                    presenterFacade.matchDaySelected(i+1);
            }

            @Override
            public void onScroll(float v, int i, int i1, @Nullable RecyclerView.ViewHolder jornadaItemViewHolder, @Nullable RecyclerView.ViewHolder t1) {
            }
        };

        picker.addScrollStateChangeListener(scrollStateChangeListener);

        try {
            List<String> showValues = new ArrayList<>();
            for (RESTFechaJornada.FechaJornada fecha : values) {
                // Each picker label has two lines: the match day number, then its date.
                showValues.add("Jornada "+fecha.jornada+"\n"+fecha.fecha);
            }
            picker.setAdapter(new JornadasAdapter(act, showValues));
        } catch (ArrayIndexOutOfBoundsException error) {
            if (presenterFacade != null) {
                Toast.makeText(act, R.string.connectivity_error_tit, Toast.LENGTH_LONG).show();
                if (presenterFacade != null)
                    presenterFacade.pickerFailed();
            }
        } catch (NullPointerException npe) {
            if (presenterFacade != null) {
                Toast.makeText(act, R.string.connectivity_error_tit, Toast.LENGTH_LONG).show();
                if (presenterFacade != null)
                    presenterFacade.pickerFailed();
            }
        }
    }

    private void cargarNativoResultado() {
        if(act!=null) {
            // The ad unit ID comes from a string resource.
            String adNativo = act.getString(R.string.nativo_resultado);

            AdLoader.Builder builder = new AdLoader.Builder(act, adNativo);

            builder.forNativeAd(
                    new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // Cached statically so it outlives this fragment instance, then the
                            // stored results are re-rendered so the ad takes its place before the
                            // second match.
                            ConstantHelper.setNativeAdResultado(nativeAd);
                            setItemsForMatchesListView(listResultados);
                        }
                    });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    // Log the failure and retry a limited number of times
                    Log.e("ResultsFragment", "The previous native ad failed to load. Attempting to"
                            + " load another.");

                    // Counting from 0, failures 1 to 4 each start a new load and the fifth stops,
                    // so a round makes at most five requests.
                    contIntentoNativoResult++;
                    if(contIntentoNativoResult<5){
                        cargarNativoResultado();
                    }

                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

}
