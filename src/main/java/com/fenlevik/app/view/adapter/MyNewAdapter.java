/*
 * Feeds a ListView with messages, reusing a row view when one is given. Each row gets the
 * message's title, formatted creation time and content.
 */
package com.fenlevik.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.bean.MessageBean;
import com.fenlevik.app.utils.AppTools;

import java.util.List;

/**
 * ListView rows of a message list (MyNewContent, XitongGonggaoAct): title, date and the whole
 * text. status is the kind of list its host shows; the rows look the same for every kind.
 */
public class MyNewAdapter extends BaseAdapter {
    private LayoutInflater m_inflater;
    private List<MessageBean.DataBean> list;

    /**
     * Builds the inflater once from the context; the list reference is stored as given, so changes
     * to that list show after notifyDataSetChanged.
     */
    public MyNewAdapter(Context context, List<MessageBean.DataBean> list, int status) {
        this.list = list;
        m_inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // list must not be null, as size() is called on it directly.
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
            convertView = m_inflater.inflate(R.layout.my_new_item, parent, false);
        }
        // create_time must parse as a long, or parseLong throws NumberFormatException while the
        // row is drawn.
        MessageBean.DataBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.msg_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.msg_time)).setText(
                AppTools.timestampTotime(Long.parseLong(bean.getCreate_time()), "yyyy-MM-dd HH:mm"));
        ((TextView) convertView.findViewById(R.id.msg_content)).setText(bean.getContent());
        return convertView;
    }
}
