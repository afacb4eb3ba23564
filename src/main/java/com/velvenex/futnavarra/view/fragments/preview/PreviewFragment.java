/*
 * Shows the preview of a match that has not been played yet: team names, crests, date, time and
 * field. The fragment binds its views with ButterKnife once the layout exists, then lets the
 * presenter push the match through setMatchInfo. Lifecycle calls are forwarded to the presenter,
 * so setPresenter has to run before the view is created. The attached activity is kept only
 * between onAttach and onDetach and also serves as the Glide context.
 */
package com.velvenex.futnavarra.view.fragments.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.ResultsMatch;

/** Fragment de la previa de un partido sin jugar. */
public class PreviewFragment extends Fragment implements PreviewFragmentView
{
    private PreviewFragmentPresenter presenter;
    /**
     * Null before attach and after detach. setMatchInfo checks it before touching views or Glide.
     */
    private Activity act;

    @BindView(R.id.equipoLocalTextView) TextView localTextView;
    @BindView(R.id.equipoVisTextView) TextView visTextView;
    @BindView(R.id.eqLocalImageView) ImageView localImageView;
    @BindView(R.id.eqVisImageView) ImageView visImageView;
    @BindView(R.id.fecha) TextView fechaTextView;
    @BindView(R.id.hora) TextView horaTextView;
    @BindView(R.id.campo) TextView campoTextView;

    public void setPresenter(PreviewFragmentPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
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
        return inflater.inflate(R.layout.fragment_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Runs after binding because the presenter fills the bound views straight away.
        presenter.initialized();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter.resumed();
    }

    @Override
    public void onPause()
    {
        if (presenter != null)
            presenter.paused();
        // The presenter is told about the pause before the fragment's own pause handling runs.
        super.onPause();
    }

    @Override
    public void showLoading(boolean show) {
        //Sin carga: los datos ya estan en el repositorio
    }

    @Override
    public void setMatchInfo(ResultsMatch match)
    {
        // Nothing is drawn when the fragment is detached or no match is selected, so the views
        // keep their inflated contents.
        if (act == null || match == null)
            return;
        localTextView.setText(match.getEqLocalNombre());
        visTextView.setText(match.getEqVisNombre());
        fechaTextView.setText(match.getMatchDate());
        horaTextView.setText(match.getMatchHour());
        campoTextView.setText(match.getCampo());
        loadCrest(match.getEqLocalEscudoURL(), localImageView);
        loadCrest(match.getEqVisEscudoURL(), visImageView);
    }

    /**
     * Any other URL is fetched by Glide with the default crest as its error image, so a broken
     * link ends up like a missing one. Both branches crop the image to a circle.
     */
    private void loadCrest(String url, ImageView imageView)
    {
        // Sin escudo o "sinescudo": el escudo por defecto
        if (url == null || url.equals("") || url.contains("sinescudo"))
            Glide.with(act).load(R.drawable.sinescudo).circleCrop().into(imageView);
        else
            Glide.with(act).load(url).error(R.drawable.sinescudo).circleCrop().into(imageView);
    }
}
