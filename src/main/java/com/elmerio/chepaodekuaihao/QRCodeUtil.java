/*
 * Renders text as a QR code Bitmap with ZXing. QRCodeWriter produces a BitMatrix; each set module
 * becomes either the foreground colour or the matching pixel of an optional background image, and
 * every other pixel becomes the background colour. An optional logo is then drawn centred by
 * addLogo. Empty content, a negative size or a WriterException yields null. Both methods are
 * static and share no state.
 */
package com.elmerio.chepaodekuaihao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * 创建二维码
     *
     * @param content       二维码中包含的文本信息
     * @param bitmapWidth   生成的Bitmap的宽；单位px
     * @param bitmapHeight  生成的Bitmap的高；单位px
     * @param characterSet  字符集/字符转码格式 (支持ISO-8859-1、GBK、UTF-8等)
     * @param errorLevel    容错级别 (支持L:7%、M:15%、Q:25%、H:30%)
     * @param margin        空白边距
     * @param foregroundPix 二维码前景色
     * @param backgroundPix 二维码背景色
     * @param logoBitmap    LOGO 图像，可以为 null
     * @param logoPercent   LOGO 所占百分比，默认为 0.2F，取值范围 0~1
     * @param bacBitmap     背景图，前景色块取其对应像素，可以为 null
     * @return 创建的二维码 Bitmap
     */
    public static Bitmap createQRCodeBitmap(
            String content, int bitmapWidth, int bitmapHeight,
            String characterSet, String errorLevel, String margin,
            int foregroundPix, int backgroundPix,
            Bitmap logoBitmap, float logoPercent, Bitmap bacBitmap) {

        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Empty or null content returns null rather than throwing, so callers must check the
            // result.
            return null;
        }

        // 宽和高小于 0
        if (bitmapWidth < 0 || bitmapHeight < 0) {
            // Negative sizes return null before anything is encoded or allocated.
            return null;
        }

        try {
            /* 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                // Each hint is added only when its string is non-empty, so null or an empty string
                // lets the encoder use its own default for that setting.
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }

            // 容错级别设置
            if (!TextUtils.isEmpty(errorLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            }

            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            /* 2.将配置参数传入到 QRCodeWriter 的 encode 方法生成 BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, bitmapWidth, bitmapHeight, hints);

            /* 3.创建像素数组,并根据 BitMatrix(位矩阵)对象为数组元素赋颜色值 */

            if (bacBitmap != null) {
                // Scaling the background to exactly the output size keeps getPixel(x, y) in range
                // for every x and y of the loop below.
                bacBitmap = Bitmap.createScaledBitmap(bacBitmap, bitmapWidth, bitmapHeight, false);
            }


            // The buffer is row-major, with pixel (x, y) at y * bitmapWidth + x; in a 300-wide
            // image, (2, 1) is index 302.
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            for (int y = 0; y < bitmapHeight; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    // bitMatrix.get(x,y) 方法返回 true 是黑色色块，false 是白色色块
                    if (bitMatrix.get(x, y)) {
                        if (bacBitmap != null) {
                            pixels[y * bitmapWidth + x] = bacBitmap.getPixel(x, y);
                        } else {
                            pixels[y * bitmapWidth + x] = foregroundPix;//黑色色块像素设置
                        }
                    } else {
                        pixels[y * bitmapWidth + x] = backgroundPix; // 白色色块像素设置
                    }
                }
            }

            /* 4.创建 Bitmap 对象,根据像素数组设置 Bitmap 每个像素点的颜色值,并返回 Bitmap 对象 */
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // The stride equals bitmapWidth because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap, logoPercent);
            }

            return bitmap;
        } catch (WriterException e) {
            // An encoding failure falls through to the null return below.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap, float logoPercent) {

        if (srcBitmap == null) {
            return null;
        }

        if (logoBitmap == null) {
            // A null logo returns the QR bitmap itself, not a copy.
            return srcBitmap;
        }

        // 传值不合法时，设置为默认值 0.2F
        if (logoPercent < 0F || logoPercent > 1F) {
            // Only values outside 0 to 1 fall back to 0.2; a value of exactly 0 is kept and scales
            // the logo to nothing.
            logoPercent = 0.2F;
        }

        /* 1.获取原二维码图片和logo图片的宽高 */
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        /* 2.创建画布,将原二维码图片绘制进去 */
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(srcBitmap, 0, 0, null);

        /* 3.设置logo的大小,将logo绘制进去 */
        canvas.scale(srcWidth * logoPercent / logoWidth, srcHeight * logoPercent / logoHeight, srcWidth / 2, srcHeight / 2);
        // The canvas is scaled about the image centre, and the logo is then drawn centred in
        // unscaled coordinates. For a 400 px code, a 100 px logo and 0.2, the scale is 0.8, so the
        // logo spans 160 to 240: 80 px, or 20% of the code.
        canvas.drawBitmap(logoBitmap, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);

        // The result is a new bitmap, and srcBitmap is left unchanged.
        return bitmap;
    }
}
