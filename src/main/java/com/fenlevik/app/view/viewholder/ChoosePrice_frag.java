/*
 * Holds a GridView, an EditText and confirm_btn as public fields for the amount page; it declares
 * no methods.
 */
package com.fenlevik.app.view.viewholder;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the 选择充值金额 page (layout chooseprice_frag).
 */
public class ChoosePrice_frag extends ViewHolder {

    public GridView price_grid;
    public EditText price_edit;
    public TextView confirm_btn;
}
