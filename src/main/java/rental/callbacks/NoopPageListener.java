package rental.callbacks;

import f.f.a.d.b;

/**
 * Stateless listener that ignores every position; use the shared instance.
 */
public final class NoopPageListener implements b {

    public static final NoopPageListener INSTANCE = new NoopPageListener();

    private NoopPageListener() {
    }

    @Override
    public final void a(int position) {
    }
}
