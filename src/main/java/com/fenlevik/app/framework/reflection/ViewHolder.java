package com.fenlevik.app.framework.reflection;

import android.view.View;

/**
 * Base of the view holders that ReflectUtils builds: it keeps the inflated layout.
 */
public abstract class ViewHolder {

    View rootView;

    public View getRootView() {
        return rootView;
    }
}
