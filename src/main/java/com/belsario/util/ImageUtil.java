/*
 * Builds a square black-and-white QR code bitmap from a string using ZXing.
 */
package com.belsario.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片工具
 */
public class ImageUtil {

	/**
	 * 生成内容为text的二维码，边长为屏幕宽度的3/4；生成失败时返回null
	 */
	public static Bitmap createQRCodeBitmap(Context context, String text) {
		// The side is three quarters of the screen width, so 1080 px gives 810; a result of zero
		// or less falls back to 300.
		int size = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
		if (size <= 0) {
			size = 300;
		}
		try {
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			// UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps only a narrow quiet
			// zone around the code.
			hints.put(EncodeHintType.MARGIN, 1);
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Filled row by row at index y * width + x, with set modules black and all
					// others white.
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
