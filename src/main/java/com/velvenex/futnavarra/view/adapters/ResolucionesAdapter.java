/*
 * Lists Admonition entries in a RecyclerView, one listitem_admonitions row each, showing the
 * entry's ambito and date next to a txtAbrir text view. The adapter keeps its own copy of the
 * entries, replaced by setList or emptied by clear, with a full redraw each time. A tap on
 * txtAbrir sends the row's position to the StatsFragmentPresenterFacade rather than the entry
 * itself. The presenter must therefore use the same ordering to find the matching Admonition.
 */
package com.velvenex.futnavarra.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.Admonition;
import com.velvenex.futnavarra.view.fragments.stats.StatsFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class ResolucionesAdapter extends RecyclerView.Adapter<ResolucionesAdapter.ResolucionViewHolder> {

    /**
     * Copy of the entries taken in the constructor; its order defines the positions reported on
     * tap.
     */
    private List<Admonition> sancionadoList;
    private StatsFragmentPresenterFacade statsFragmentListener;
    private Context ctx;

    public ResolucionesAdapter(Activity activity, StatsFragmentPresenterFacade listener, List<Admonition> sancionados) {
        this.sancionadoList = new ArrayList<>();
        this.sancionadoList.addAll(sancionados);
        this.statsFragmentListener = listener;
        this.ctx = activity;
    }

    /**
     * The old entries are cleared before the new ones are appended, so position n afterwards
     * refers to the n-th element of the argument.
     */
    public void setList(List<Admonition> sancionados){
        if (this.sancionadoList != null){
            this.sancionadoList.clear();
        }else{
            this.sancionadoList = new ArrayList<>();
        }
        this.sancionadoList.addAll(sancionados);

        this.notifyDataSetChanged();
    }

    public void clear(){
        if (this.sancionadoList != null) this.sancionadoList.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ResolucionViewHolder holder, final int position) {
        final Admonition sancionado = sancionadoList.get(position);

        holder.txtAbrir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statsFragmentListener.admonitionSelected(position);
            }
        });


        // Both texts come straight from the entry's getters, with no HTML stripping.
        holder.txtAmbito.setText(sancionado.getAmbito());
        holder.txtFecha.setText(sancionado.getDate());
    }

    @NonNull
    @Override
    public ResolucionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_admonitions, parent, false);
        return new ResolucionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Row count equals the size of the copied list, so it is 0 after clear.
        return sancionadoList.size();
    }

    public static class ResolucionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ambitoTextView) TextView txtAmbito;
        @BindView(R.id.fechaTextView) TextView txtFecha;
        @BindView(R.id.abrirTextView) TextView txtAbrir;

        public ResolucionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
