package com.fenlevik.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.framework.reflection.ReflectUtils;
import com.fenlevik.app.framework.reflection.ViewHolder;

import java.lang.reflect.ParameterizedType;

/**
 * A fragment whose views come from the view holder T (see ReflectUtils). Holder layouts that
 * include basic_header get a title bar: a back button that closes the screen, the title, and
 * a text or icon on the right.
 */
public class BasicFragment<T extends ViewHolder> extends Fragment {

    protected T viewHolder;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Class<T> cls = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        viewHolder = ReflectUtils.injectViewHolder(cls, inflater, container);
        return viewHolder.getRootView();
    }

    public T getViewHolder() {
        return viewHolder;
    }

    /**
     * Title bar with an optional back button and an optional text on the right.
     */
    public void setHeader(boolean showBack, String title, String rightText) {
        setHeader(showBack, title, rightText, null);
    }

    /**
     * Title bar with an optional back button and a text on the right that runs listener.
     */
    public void setHeader(boolean showBack, String title, String rightText, View.OnClickListener listener) {
        initHeader(showBack, title);
        TextView finishBtn = getView().findViewById(R.id.finish_btn);
        finishBtn.setText(rightText);
        finishBtn.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        finishBtn.setOnClickListener(listener);
        getView().findViewById(R.id.title_right_btn).setVisibility(View.GONE);
    }

    /**
     * Title bar with an optional back button and an icon on the right that runs listener; called
     * again, it swaps the icon.
     */
    public void setHeader(boolean showBack, String title, @DrawableRes int rightIcon, View.OnClickListener listener) {
        initHeader(showBack, title);
        ImageView rightBtn = getView().findViewById(R.id.title_right_btn);
        rightBtn.setImageResource(rightIcon);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(listener);
        getView().findViewById(R.id.finish_btn).setVisibility(View.GONE);
    }

    private void initHeader(boolean showBack, String title) {
        View back = getView().findViewById(R.id.ic_back);
        back.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(getActivity());
            }
        });
        ((TextView) getView().findViewById(R.id.title_name)).setText(title);
    }
}
