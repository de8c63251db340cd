package com.fenlevik.app.start;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        TestBackend.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE)
                .edit().putBoolean("dialog", true).commit();
    }

    @Test
    public void homeShowsServedProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = main.findViewById(R.id.rcyview);
        assertTrue(TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5));
        System.out.println("items " + list.getAdapter().getItemCount());
    }
}
