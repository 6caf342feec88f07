// Stands in for com.google.zxing.common.GlobalHistogramBinarizer (ZXing) under the name the app's
// shrinker gave it.
package f.h.b.l;

import com.google.zxing.LuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;

public class g_2 extends GlobalHistogramBinarizer {
    public g_2(LuminanceSource source) {
        super(source);
    }
}
