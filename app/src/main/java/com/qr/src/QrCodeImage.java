/*
 * Turns a text string into a 150 by 150 pixel QR code image with ZXing, and returns null if
 * encoding fails.
 */
package com.qr.src;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;

/**
 * 创建二维码
 */
public final class QrCodeImage {

    public static BufferedImage createQrImage(String content) {
        //创建QR对象
        QRCodeWriter writer = new QRCodeWriter();
        try {

            //编码内容,编码类型,生成图片宽度,生成图片高度
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 150, 150);

            // With default settings, set matrix bits become black pixels and unset bits become
            // white.
            BufferedImage image = MatrixToImageWriter.toBufferedImage(matrix);
            return  image;
        } catch (WriterException e) {
            e.printStackTrace();
            System.out.println("");
        }

        // Reached only after a WriterException, so callers must check for a null image.
        return null;
    }

}
