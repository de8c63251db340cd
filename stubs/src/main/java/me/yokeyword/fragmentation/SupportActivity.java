// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), written for this
// project: an AppCompatActivity that loads a root SupportFragment into a container and finds its
// fragments by class, including those the system restored after a recreation.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    /**
     * The fragment of this class that this activity loaded, or null.
     */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return fragmentClass.cast(getSupportFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * The transition for fragments this activity starts; subclasses may give another.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
