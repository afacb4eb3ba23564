/*
 * Shows the selected group's standings as one inflated row per team inside a plain LinearLayout,
 * with a title and an empty-state panel. The fragment only draws. Its presenter, set through
 * setPresenter before the view is created, is told when the view is ready, resumed or paused, and
 * when the user pulls to refresh. The presenter calls back setNameOfGroup,
 * setItemsForClassificationListView and showLoading, possibly from another thread. The host
 * Activity kept from onAttach runs those updates on the UI thread and serves as the context for
 * colours and image loading. It is cleared on detach, so late results are dropped.
 */
package com.velvenex.futnavarra.view.fragments.classification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.Classification;
import com.velvenex.futnavarra.utils.VelvenexGeneralHelper;

import java.util.List;

/** Fragment que muestra la clasificacion del grupo seleccionado. */
public class ClassificationFragment extends Fragment implements ClassificationFragmentView
{
    private ClassificationFragmentPresenterFacade presenterFacade;
    /**
     * Host Activity while attached and null otherwise; the view callbacks check it so they skip
     * all work once the fragment is detached.
     */
    private Activity act;

    @BindView(R.id.classificationContainer) LinearLayout classificationContainer;
    @BindView(R.id.classificationSwipeRefreshLayout) SwipeRefreshLayout classificationSwipeRefreshLayout;
    @BindView(R.id.contentNotData) RelativeLayout contentNotData;
    @BindView(R.id.competicionTitleTextView) TextView competicionTitleTextView;

    public void setPresenter(ClassificationFragmentPresenterFacade presenterFacade)
    {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Only an Activity context is kept, since runOnUiThread needs one; any other context
        // leaves act null, and the view callbacks then do nothing.
        if (context instanceof Activity)
            this.act = (Activity) context;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_classification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // act is already set here because onAttach runs before onViewCreated in the fragment
        // lifecycle.
        classificationSwipeRefreshLayout.setColorSchemeColors(
                VelvenexGeneralHelper.getColor(act, R.color.primary_color),
                VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
        classificationSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (presenterFacade != null)
                presenterFacade.refreshContents();
        });

        // Called only after ButterKnife.bind, so any view call the presenter makes from here finds
        // the bound fields set; the presenter must have been set beforehand.
        presenterFacade.initialized();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenterFacade.resumed();
    }

    @Override
    public void onPause()
    {
        // Marks the presenter paused so that results arriving in the background are not pushed
        // into the view.
        if (presenterFacade != null)
            presenterFacade.paused();
        super.onPause();
    }

    @Override
    public void showLoading(final boolean show)
    {
        // post runs setRefreshing on the UI thread, so the presenter may call this from a network
        // callback thread.
        classificationSwipeRefreshLayout.post(() -> {
            if (classificationSwipeRefreshLayout != null)
                classificationSwipeRefreshLayout.setRefreshing(show);
        });
    }

    @Override
    public void setNameOfGroup(final String groupName)
    {
        if (act != null)
            act.runOnUiThread(() -> competicionTitleTextView.setText(groupName));
    }

    @Override
    public void setItemsForClassificationListView(final List<Classification> classifications)
    {
        if (act != null)
            act.runOnUiThread(() -> {
                // Checked again inside the runnable because the fragment can be detached between
                // posting and running.
                if (act == null)
                    return;
                // An empty list shows the no-data panel and leaves the container empty after the
                // clear below; a list of, say, 12 teams gives 12 rows in list order.
                contentNotData.setVisibility(classifications.isEmpty() ? View.VISIBLE : View.GONE);
                // Pocas filas (los equipos de un grupo): se pintan en orden, sin adapter
                classificationContainer.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(act);
                for (Classification c : classifications) {
                    View row = inflater.inflate(R.layout.listitem_classification, classificationContainer, false);
                    ((TextView) row.findViewById(R.id.posicionTextView)).setText(String.valueOf(c.getPosicion()));
                    ((TextView) row.findViewById(R.id.equipoTextView)).setText(c.getNombreEquipo());
                    ((TextView) row.findViewById(R.id.puntosTextView)).setText(String.valueOf(c.getPuntos()));
                    ((TextView) row.findViewById(R.id.jugadosTextView)).setText(String.valueOf(c.getJugados()));
                    ((TextView) row.findViewById(R.id.ganadosTextView)).setText(String.valueOf(c.getGanados()));
                    ((TextView) row.findViewById(R.id.empatadosTextView)).setText(String.valueOf(c.getEmpatados()));
                    ((TextView) row.findViewById(R.id.perdidosTextView)).setText(String.valueOf(c.getPerdidos()));
                    ((TextView) row.findViewById(R.id.golesFavorTextView)).setText(String.valueOf(c.getGolesAFavor()));
                    ((TextView) row.findViewById(R.id.golesContraTextView)).setText(String.valueOf(c.getGolesEnContra()));
                    // A null, empty or "sinescudo" crest URL loads the local placeholder directly;
                    // any other URL is tried and falls back to the same placeholder on error, and
                    // both are cropped to a circle.
                    String url = c.getUrlEscudo();
                    ImageView escudoImageView = row.findViewById(R.id.escudoImageView);
                    if (url == null || url.equals("") || url.contains("sinescudo"))
                        Glide.with(act).load(R.drawable.sinescudo).circleCrop().into(escudoImageView);
                    else
                        Glide.with(act).load(url).error(R.drawable.sinescudo).circleCrop().into(escudoImageView);
                    classificationContainer.addView(row);
                }
            });
    }
}
