/*
 * Lists Attribute items, showing each name in a listitem_menu row. Tapping a row builds an
 * ACTION_VIEW intent from the attribute's value parsed as a Uri and starts it from the stored
 * Context. setList replaces the whole copy and redraws, so the same adapter can be reused when the
 * attributes change.
 */
package com.velvenex.futnavarra.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.Attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * The iSpot attributes menu of the left drawer: each attribute shows its name and opens its value
 * as a link.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private Context ctx;
    private List<Attribute> attributes = new ArrayList<>();

    public MenuAdapter(Context ctx, List<Attribute> attributes) {
        this.ctx = ctx;
        this.attributes.addAll(attributes);
    }

    public void setList(List<Attribute> attributes) {
        this.attributes.clear();
        this.attributes.addAll(attributes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // Declared final so the click listener can capture it. Each bind installs a fresh listener
        // that replaces the one left on a recycled row, so a tap opens the attribute that row
        // currently shows.
        final Attribute attribute = attributes.get(position);

        holder.menuTextView.setText(attribute.getName());
        holder.menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions from startActivity, such as ActivityNotFoundException when no app
                // handles the Uri, are caught and printed so a bad value does not crash the app;
                // the tap then has no visible effect.
                try {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attribute.getValue())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menuTextView) TextView menuTextView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
