// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing.ZXingView): decodes a picture
// with ZXing core for the code types set, and reports the text to the delegate.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    /** Null reads every format ZXing knows. */
    private Map<DecodeHintType, Object> hints;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hintMap is used as given for CUSTOM; the other types name their formats themselves. */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
        if (type == BarcodeType.CUSTOM) {
            hints = hintMap;
        } else if (type.formats.length == 0) {
            hints = null;
        } else {
            hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(type.formats));
        }
    }

    /**
     * Decodes the picture at a file path (or a content:// URI) on the calling thread and hands
     * the text to onScanQRCodeSuccess; a picture with no readable code gives "".
     */
    public void decodeQRCode(String picturePath) {
        String text = "";
        try (InputStream in = picturePath.startsWith("content:")
                ? getContext().getContentResolver().openInputStream(Uri.parse(picturePath))
                : new FileInputStream(picturePath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            text = new MultiFormatReader().decode(binary, hints).getText();
        } catch (Exception e) {
            // Unreadable file or no code found: nothing to report but the empty text.
        }
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(text);
        }
    }
}
