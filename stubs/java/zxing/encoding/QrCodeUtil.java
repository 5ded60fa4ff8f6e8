/* Stand-in for the zxing "encoding" module's QrCodeUtil (package zxing.encoding, a local module of the
 * original project, not served by any registry): a QR code made for real with the served ZXing core
 * (QRCodeWriter, high error correction so the code still reads under the logo), with the logo drawn in
 * its centre at a fifth of its side. */
package zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeUtil {

    private QrCodeUtil() {
    }

    /** A square QR code of content, size pixels a side, with logo (if not null) in the middle. */
    public static Bitmap createQRCodeWithLogo(String content, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("Cannot encode the QR code", e);
        }
        Bitmap bitmap = EncodingHandler.toBitmap(matrix);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            int side = bitmap.getWidth() / 5;
            int left = (bitmap.getWidth() - side) / 2;
            int top = (bitmap.getHeight() - side) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        }
        return bitmap;
    }
}
