package app.network.callback;

import io.reactivex.functions.Function;

/**
 * Turns the elapsed seconds of an interval into the seconds left: count, count - 1 … 0.
 */
public class CountdownMapper implements Function<Long, Long> {

    public final int count;

    public CountdownMapper(int count) {
        this.count = count;
    }

    @Override
    public Long apply(Long elapsed) {
        // With count 5, elapsed 0 to 5 gives 5 down to 0. An elapsed value past count gives
        // negative values.
        return count - elapsed;
    }
}
