/*
 * Holds eight public view fields: the LinearLayouts foeget_paypwd_one and foeget_paypwd_two, one
 * EditText for the code, and five TextViews; it declares no methods, so behavior lives in
 * ViewHolder and its users.
 */
package com.fenlevik.app.view.viewholder;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlevik.app.framework.reflection.ViewHolder;

/**
 * Views of the two-step "忘记交易密码" page (layout forgetpwd_frag).
 */
public class ForgetPwd_frag extends ViewHolder {

    public LinearLayout foeget_paypwd_one;
    public TextView forget_paypwd_iphone;
    public EditText foeget_paypwd_code;
    public TextView forget_code_get;
    public TextView forget_paypwd_next;
    public LinearLayout foeget_paypwd_two;
    public TextView forget_code_iphone;
    public TextView forget_paypwd_go;
}
