package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.fenlevik.app.R;

import java.lang.reflect.ParameterizedType;

/**
 * A screen that shows one fragment, the class given as the subclass's type argument, full-screen.
 * The launch intent's extras become the fragment's arguments.
 */
public class BasicFragmentActivity<T extends Fragment> extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_fragment_activity);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment = newFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.basic_fragment_container, fragment)
                    .commit();
        }
    }

    @SuppressWarnings("unchecked")
    private T newFragment() {
        Class<T> cls = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("fragment " + cls.getName(), e);
        }
    }
}
