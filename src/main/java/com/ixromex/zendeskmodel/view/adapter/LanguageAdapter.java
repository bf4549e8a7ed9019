/*
 * Serves a list of locales to an AdapterView, drawing each row as a padded TextView whose text
 * comes from HelpCenterModel.getDisplayName for that locale.
 */
package com.ixromex.zendeskmodel.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixromex.zendeskmodel.model.HelpCenterModel;
import com.ixromex.zendeskmodel.util.Utils;

import java.util.List;
import java.util.Locale;

/**
 * The help center's languages, each by its own name.
 */
public class LanguageAdapter extends BaseAdapter {
    private final List<Locale> mLocales;

    /**
     * The adapter keeps this list object itself, not a copy, so later changes to it reach the
     * screen only after notifyDataSetChanged.
     */
    public LanguageAdapter(List<Locale> locales) {
        mLocales = locales;
    }

    @Override
    public int getCount() {
        return mLocales.size();
    }

    @Override
    public Locale getItem(int position) {
        return mLocales.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place and not the locale it
        // holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as a TextView, and padding and text are set on every call so it
        // never keeps the previous item's text.
        TextView view = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
        int padding = Utils.dp2px(parent.getContext(), 12);
        view.setPadding(padding, padding, padding, padding);
        view.setText(HelpCenterModel.getDisplayName(getItem(position)));
        return view;
    }
}
