// Part of the stand-in for BGAQRCode (cn.bingoogolapple.qrcode, not served): which codes to read.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /** Every format ZXing reads. */
    ALL
}
