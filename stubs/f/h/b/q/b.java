// Stands in for com.google.zxing.qrcode.QRCodeWriter (ZXing) under the name the app's shrinker gave
// it; the served QRCodeWriter (a final class) does the work.
package f.h.b.q;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

public final class b {

    private final QRCodeWriter writer = new QRCodeWriter();

    /** encode(contents, format, width, height, hints). */
    public f.h.b.l.b a(String contents, BarcodeFormat format, int width, int height,
                       Map<EncodeHintType, ?> hints) throws WriterException {
        return new f.h.b.l.b(writer.encode(contents, format, width, height, hints));
    }
}
