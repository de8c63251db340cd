/*
 * Hosts the registration form as a RegisterLoginPwdFrag, titled 注册, in fl_container, with
 * horizontal slide animations between fragments. Back is special-cased when the launching intent
 * carries type "overdue": then Back opens MainActivity and closes this activity instead of taking
 * its normal path.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.fragment.RegisterLoginPwdFrag;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class RegisterAct extends SupportActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity);
        // After recreation the fragment is restored by the framework, so a new root is loaded only
        // when none is found; without this check two forms would stack.
        RegisterLoginPwdFrag registerFrag = findFragment(RegisterLoginPwdFrag.class);
        if (registerFrag == null) {
            loadRootFragment(R.id.fl_container, RegisterLoginPwdFrag.newInstance("注册"));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isSuper = true;
        // Only the key-down of Back is intercepted; every other event, and Back without the
        // overdue type, goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            String type = getIntent().getStringExtra("type");
            if ("overdue".equals(type)) {
                ActivityUtils.push(this, MainActivity.class);
                ActivityUtils.pop(this);
                isSuper = false;
            } else {
                isSuper = super.dispatchKeyEvent(event);
            }
        } else {
            isSuper = super.dispatchKeyEvent(event);
        }
        return isSuper;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
