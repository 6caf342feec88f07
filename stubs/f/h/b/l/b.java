// Stands in for com.google.zxing.common.BitMatrix (ZXing) under the name the app's shrinker gave it;
// it holds the served BitMatrix (a final class).
package f.h.b.l;

import com.google.zxing.common.BitMatrix;

public final class b {

    private final BitMatrix matrix;

    public b(BitMatrix matrix) {
        this.matrix = matrix;
    }

    /** get(x, y): whether the module at column x, row y is set (black). */
    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }
}
