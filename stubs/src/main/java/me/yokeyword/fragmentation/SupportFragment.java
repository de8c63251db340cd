// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), written for this
// project: the fragments a SupportActivity loads are support-library Fragments of this type.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
