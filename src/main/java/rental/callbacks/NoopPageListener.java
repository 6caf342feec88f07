/*
 * Shared banner item click handler that ignores every click; the private constructor keeps
 * INSTANCE as its only object.
 */
package rental.callbacks;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

public final class NoopPageListener implements OnItemClickListener {

    public static final NoopPageListener INSTANCE = new NoopPageListener();

    private NoopPageListener() {
    }

    @Override
    public final void onItemClick(int position) {
    }
}
