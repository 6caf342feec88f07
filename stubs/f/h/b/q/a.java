// Stands in for com.google.zxing.qrcode.QRCodeReader (ZXing) under the name the app's shrinker
// gave it.
package f.h.b.q;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.qrcode.QRCodeReader;

public class a extends QRCodeReader {

    /** decode(image, hints); a code found but not readable counts as none found. */
    public Result a(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        try {
            return decode(image, hints);
        } catch (ChecksumException | FormatException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
