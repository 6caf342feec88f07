package ui.scroll;

/**
 * A scroller a fling runs on: started by fling(), advanced by updateScroll() each frame.
 */
public abstract class AbstractScroller {

    /**
     * Advances to the current time; true while the scroll still runs.
     */
    public abstract boolean updateScroll();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY,
            int minX, int maxX, int minY, int maxY, int overX, int overY);

    /**
     * Passing true stops the scroll where it is, so updateScroll() and isFinished() report it as
     * done.
     */
    public abstract void forceFinished(boolean finished);

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
