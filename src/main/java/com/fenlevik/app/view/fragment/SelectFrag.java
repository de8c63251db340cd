/*
 * Fills a list from the launching activity's intent and returns the tapped entry to that activity,
 * then closes it.
 */
package com.fenlevik.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fenlevik.app.R;
import com.fenlevik.app.view.viewholder.Select_frag;

/**
 * A choice list: shows the "items" extra (a String array) under the "title" extra, and returns the
 * tapped one as the "select" (index) and "select_name" results.
 */
public class SelectFrag extends BasicFragment<Select_frag> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the activity's intent, not fragment arguments, so callers put title and items on
        // the intent they start.
        Intent launch = getActivity().getIntent();
        String title = launch.getStringExtra("title");
        // A null or empty title falls back to 请选择.
        setHeader(true, TextUtils.isEmpty(title) ? "请选择" : title, null);
        // A missing array becomes an empty one, so the adapter and the tap handler below never see
        // null.
        final String[] items = launch.getStringArrayExtra("items") == null ? new String[0] : launch.getStringArrayExtra("items");
        viewHolder.select_list.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.select_item, R.id.select_txt, items));
        viewHolder.select_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // ArrayAdapter adds no header rows, so position indexes items directly; e.g.
                // tapping the second row returns 1 and items[1].
                intent.putExtra("select", position);
                intent.putExtra("select_name", items[position]);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }
}
