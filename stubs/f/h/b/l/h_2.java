// Stands in for com.google.zxing.common.HybridBinarizer (ZXing) under the name the app's shrinker
// gave it; the served HybridBinarizer (a final class) does the work.
package f.h.b.l;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

public final class h_2 extends Binarizer {

    private final HybridBinarizer binarizer;

    public h_2(LuminanceSource source) {
        super(source);
        binarizer = new HybridBinarizer(source);
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        return binarizer.getBlackRow(y, row);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        return binarizer.getBlackMatrix();
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new h_2(source);
    }
}
