/*
 * Encodes a payment-style string with QrCodeImage.createQrImage, decodes the image with ZXing's
 * QRCodeReader, and expects the original text back, which shows the image is a readable QR code
 * holding the string unchanged.
 */
package com.qr.src;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class QrCodeImageTest {

    @Test
    public void qrImageReadsBackToItsText() throws Exception {
        String text = "upi://pay?pa=shop@bank&am=1250.50";
        BufferedImage image = QrCodeImage.createQrImage(text);
        // HybridBinarizer turns the image's luminance into the black-and-white bits the reader
        // decodes.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)));
        assertEquals(text, new QRCodeReader().decode(bitmap).getText());
    }
}
