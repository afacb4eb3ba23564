/*
 * Adapts a list of strings to a spinner. The constructor copies the strings into the adapter's own
 * list. Both the closed spinner and its drop-down put each string into the platform text1
 * TextView, each using its own platform layout. The item id is the position.
 */
package com.velvenex.futnavarra.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain text spinner items (the circular categories). The position is the category code.
 */
public class SpinerDefaultAdapter extends BaseAdapter {

    /**
     * Filled once by the constructor with addAll, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<String> items = new ArrayList<>();

    public SpinerDefaultAdapter(List<String> items) {
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return textView(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return textView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    /**
     * Reuses convertView when the spinner passes one and inflates the given layout without
     * attaching it otherwise. A position outside the list makes items.get throw.
     */
    private View textView(int layout, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position));
        return convertView;
    }
}
