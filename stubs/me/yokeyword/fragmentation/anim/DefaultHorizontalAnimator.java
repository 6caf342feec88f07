// Stands in for me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator (Fragmentation, not
// served): the app's fragment animator. The library's slide animations are not in this build,
// so pages change without animation.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }
}
