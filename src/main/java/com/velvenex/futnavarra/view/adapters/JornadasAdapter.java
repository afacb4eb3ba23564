/*
 * Copies the given strings once and shows each one in a row inflated from listitem_jornada. The
 * adapter has no tap handling and no update method, so a changed list needs a new adapter.
 */
package com.velvenex.futnavarra.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.futnavarra.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Match-day items of the results picker; position i is match day i + 1.
 */
public class JornadasAdapter extends RecyclerView.Adapter<JornadasAdapter.JornadaViewHolder> {

    /**
     * A private copy, so later changes to the caller's list are not seen; the constructor's addAll
     * throws NullPointerException if that list is null.
     */
    private List<String> jornadas = new ArrayList<>();
    private Activity act;

    public JornadasAdapter(Activity act, List<String> jornadas) {
        this.act = act;
        this.jornadas.addAll(jornadas);
    }

    @NonNull
    @Override
    public JornadaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_jornada, parent, false);
        return new JornadaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JornadaViewHolder holder, int position) {
        // Position indexes the copied list directly, so rows appear in the caller's order.
        holder.jornadaTextView.setText(jornadas.get(position));
    }

    @Override
    public int getItemCount() {
        return jornadas.size();
    }

    public static class JornadaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.jornadaTextView) TextView jornadaTextView;

        public JornadaViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
