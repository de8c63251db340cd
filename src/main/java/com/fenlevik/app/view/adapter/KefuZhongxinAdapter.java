/*
 * Feeds a ListView with contacts, each a list of strings whose first two entries fill the name and
 * value fields of a reused row.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.app.R;

import java.util.List;

/**
 * ListView rows of the service centre (ChuZhiAct): each contact is a list of strings, its name
 * first and its number or address second.
 */
public class KefuZhongxinAdapter extends BaseAdapter {
    private LayoutInflater m_inflater;
    private List<List<String>> list;

    /**
     * Creates the inflater once from the context for all rows.
     */
    public KefuZhongxinAdapter(Context context, List<List<String>> list) {
        this.list = list;
        m_inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = m_inflater.inflate(R.layout.kefu_item, parent, false);
        }
        // Each inner list needs at least two entries; a shorter one makes get(1) throw
        // IndexOutOfBoundsException, and entries past the second are not shown.
        List<String> contact = list.get(position);
        ((TextView) convertView.findViewById(R.id.kefu_name)).setText(contact.get(0));
        ((TextView) convertView.findViewById(R.id.kefu_value)).setText(contact.get(1));
        return convertView;
    }
}
