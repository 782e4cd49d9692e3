/*
 * Spinner adapter whose items are string-resource names of languages. Both the closed view and the
 * dropdown rows show the localised text looked up from that name, not the raw item.
 */
package com.evtanor.ldsmobile.ui.config;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.List;

public class LanguageAdapter extends ArrayAdapter<String> {

    public Context context;

    public LanguageAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. The cast requires the adapter to be built with
        // an Activity context; otherwise it throws ClassCastException.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
            convertView = inflater.inflate(R.layout.spinner_info_dropdown_item, parent, false);
        }
        String lang = getItem(position);

        TextView textView = convertView.findViewById(R.id.text1);
        textView.setText(Utils.getStringResByName(context, lang));

        return convertView;
    }

    /**
     * Inflates its own layout, not the resource passed to the constructor; both layouts must hold
     * a TextView with id text1.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
            convertView = inflater.inflate(R.layout.spinner_info_item, parent, false);
        }

        String lang = getItem(position);

        TextView textView = convertView.findViewById(R.id.text1);
        textView.setText(Utils.getStringResByName(context, lang));

        return convertView;
    }
}
