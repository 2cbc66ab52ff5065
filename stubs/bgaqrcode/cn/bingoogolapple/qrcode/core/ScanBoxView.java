// Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode.core.ScanBoxView): the framed
// scan box with its tip text, square for QR codes and wide for bar codes.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ScanBoxView extends TextView {
    public ScanBoxView(Context context) {
        super(context);
        setText("将二维码/条码放入框内");
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(4, 0xFF00C853);
        setBackground(frame);
        setBarcodeStyle(false);
    }

    void setBarcodeStyle(boolean barcode) {
        float dp = getResources().getDisplayMetrics().density;
        setLayoutParams(new FrameLayout.LayoutParams((int) ((barcode ? 300 : 220) * dp),
                (int) ((barcode ? 120 : 220) * dp), Gravity.CENTER));
    }

    public String getTipText() {
        return getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }

    /** Applies to camera frames, which this stand-in never gets; pictures are read whole. */
    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
    }
}
