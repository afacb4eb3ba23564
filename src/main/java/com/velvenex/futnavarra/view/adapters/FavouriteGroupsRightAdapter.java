/*
 * Backs a ListView in the right drawer with a private copy of favourite names, one text row each.
 * A tap on a row passes the row's position, not its text, to the presenter.
 */
package com.velvenex.futnavarra.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.view.activity.HomePresenterFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite groups in the favourites tab of the right drawer. A tap reports the row's position.
 */
public class FavouriteGroupsRightAdapter extends BaseAdapter {

    private Context ctx;
    private HomePresenterFacade presenter;
    private List<String> favourites = new ArrayList<>();

    public FavouriteGroupsRightAdapter(Context ctx, HomePresenterFacade presenter, List<String> favourites) {
        this.ctx = ctx;
        this.presenter = presenter;
        // The list must be non-null, and later changes to it do not reach this adapter, which has
        // no method to replace its items.
        this.favourites.addAll(favourites);
    }

    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return favourites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when ListView offers one and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listitem_sliding_right, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.itemTextView)).setText(favourites.get(position));
        // Replaced on every call so a recycled row reports its current position; with a null
        // presenter taps do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.favouriteEntitySelected(position);
                }
            }
        });
        return convertView;
    }
}
