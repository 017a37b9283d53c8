/*
 * Checks QRCodeUtil.createQRCodeBitmap: a plain code decodes back to its text with ZXing, dark
 * modules take the background image's pixel when one is given, a logo is drawn at the centre, and
 * empty content or a negative size gives null. NATIVE graphics mode makes Robolectric draw real
 * pixels, which the pixel asserts need.
 */
package com.elmerio.chepaodekuaihao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeUtilTest {

    private static Bitmap qr(String content, int size, Bitmap logo, Bitmap background) {
        // Fixes every other argument, so each test varies only content, size, logo and background.
        return QRCodeUtil.createQRCodeBitmap(content, size, size, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo, 0.2F, background);
    }

    private static Bitmap solid(int colour) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    @Test
    public void darkModulesTakeTheForegroundOrTheBackgroundImagesPixel() throws Exception {
        Bitmap plain = qr("https://example.com/?id=42", 200, null, null);
        int[] pixels = new int[200 * 200];
        // getPixels fills row by row, so pixel (x, y) sits at y * 200 + x.
        plain.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        assertEquals("https://example.com/?id=42", new QRCodeReader().decode(image).getText());

        // A 10x10 image, red in its left half and blue in its right; stretched to 200x200 it is
        // red for x below 100.
        Bitmap background = solid(Color.BLUE);
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 5; x++) {
                background.setPixel(x, y, Color.RED);
            }
        }
        Bitmap pictured = qr("https://example.com/?id=42", 200, null, background);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                int dark = x < 100 ? Color.RED : Color.BLUE;
                // Each dark pixel of the plain code must take the background's colour there, and
                // each light pixel stays white.
                assertEquals(pixels[y * 200 + x] == Color.BLACK ? dark : Color.WHITE, pictured.getPixel(x, y));
            }
        }
    }

    @Test
    public void logoLandsAtTheCentre() {
        Bitmap withLogo = qr("hello", 200, solid(Color.GREEN), null);
        // A logo at 0.2 of 200 is 40 pixels wide, centred from 80 to 119, so (81, 119) is inside
        // and (70, 100) outside.
        assertEquals(Color.GREEN, withLogo.getPixel(100, 100));
        assertEquals(Color.GREEN, withLogo.getPixel(81, 119));
        assertNotEquals(Color.GREEN, withLogo.getPixel(70, 100));
    }

    @Test
    public void emptyContentOrANegativeSizeGivesNull() {
        // Empty content and a size of -1 each give null instead of a bitmap.
        assertNull(qr("", 200, null, null));
        assertNull(qr("hello", -1, null, null));
    }
}
