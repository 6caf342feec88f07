// Stands in for me.yokeyword.fragmentation.anim.FragmentAnimator (Fragmentation, not served):
// the four animation resources a fragment transaction uses (0: none).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {

    public int enter;

    public int exit;

    public int popEnter;

    public int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
