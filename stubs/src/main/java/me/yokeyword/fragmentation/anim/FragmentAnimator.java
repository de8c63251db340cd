// Stand-in for Fragmentation's FragmentAnimator (me.yokeyword.fragmentation.anim), written for
// this project: names the transition between fragments. The app only loads a root fragment,
// which has no transition, so this stand-in carries none.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
