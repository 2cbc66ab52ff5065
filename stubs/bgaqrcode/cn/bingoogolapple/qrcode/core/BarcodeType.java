// Stand-in for BGAQRCode's BarcodeType (cn.bingoogolapple.qrcode.core.BarcodeType): the kinds of
// code a scan looks for, each with the ZXing formats it stands for.
package cn.bingoogolapple.qrcode.core;

import com.google.zxing.BarcodeFormat;

import static com.google.zxing.BarcodeFormat.*;

public enum BarcodeType {
    ALL,
    ONE_DIMENSION(CODABAR, CODE_39, CODE_93, CODE_128, EAN_8, EAN_13, ITF, RSS_14, RSS_EXPANDED, UPC_A, UPC_E),
    TWO_DIMENSION(AZTEC, DATA_MATRIX, MAXICODE, PDF_417, QR_CODE),
    ONLY_QR_CODE(QR_CODE),
    ONLY_CODE_128(CODE_128),
    ONLY_EAN_13(EAN_13),
    HIGH_FREQUENCY(QR_CODE, UPC_A, EAN_13, CODE_128),
    /** The formats come from the caller's hints. */
    CUSTOM;

    /** Empty for ALL and CUSTOM. */
    public final BarcodeFormat[] formats;

    BarcodeType(BarcodeFormat... formats) {
        this.formats = formats;
    }
}
