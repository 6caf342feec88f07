package like.effect.support;

import com.plattysoft.leonids.LikeView;

/**
 * One press on a {@link LikeView}, run on its own thread from ACTION_DOWN and interrupted on release.
 * While the finger stays down on a liked view the like burst repeats; on release the view's
 * clickCall hears the state the press asks for (the opposite of the current one). The state itself
 * changes only when the caller's request succeeds.
 */
public class LikePressRunnable implements Runnable {

    // 长按时粒子效果重复的间隔
    public static final long REPEAT_INTERVAL = 300L;

    private final LikeView view;

    public LikePressRunnable(LikeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // The first repeat comes only after one interval, so a short tap never gets a repeat
            // burst.
            while (!view.touchReleased) {
                Thread.sleep(REPEAT_INTERVAL);
                // Checked again after the sleep, so no burst starts once the finger is up. An
                // unliked view gets no repeats.
                if (!view.touchReleased && view.liked) {
                    // The burst is posted to the UI thread, because this runnable runs on its own
                    // thread.
                    view.post(() -> {
                        LikeView.startParticleAnimation(view);
                    });
                }
            }
        } catch (InterruptedException e) {
            // released
        }
        // Reached after release or an interrupt, so it happens once per press. liked is read on
        // the UI thread when the post runs.
        view.post(() -> {
            if (view.clickCall != null) {
                view.clickCall.onLikeChanged(!view.liked);
            }
        });
    }
}
