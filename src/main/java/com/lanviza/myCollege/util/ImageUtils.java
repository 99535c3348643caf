/*
 * Re-encodes a photo as a JPEG at compressPath and corrects its EXIF rotation. Files over 200 KB
 * are downsampled toward 480×800 and saved at quality 75. Smaller files are decoded at full size
 * and saved at quality 100. readExifRotation supplies the angle, and rotaingBitmap applies it to
 * the decoded bitmap before it is written.
 */
package com.lanviza.myCollege.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图像处理工具包
 * 
 */
public final class ImageUtils {

	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Any other value, including the
	 * mirrored orientations, or an error reading the file gives 0.
	 */
	private static int readExifRotation(String path){
			ExifInterface exif;
			try {
				exif = new ExifInterface(path);
				int x = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				switch (x) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						return 90;				
					case ExifInterface.ORIENTATION_ROTATE_180:
						return 180;
					case ExifInterface.ORIENTATION_ROTATE_270:
						return 270;
				}
			} catch (IOException e) {				
				e.printStackTrace();
			}
		
		return 0;
	}
	
	
	
	
	public static String compressImage(String ori_path, String compressPath) {
		// 原图路径为null时直接返回目标路径
		String result = compressPath;
		if (ori_path != null) {
			long max_size = 1024 * 200;
			int min_quality = 75;

			File oriFile = new File(ori_path);
			if (oriFile.exists()) {
				try {
					long cur_size = oriFile.length();
					// For example, a 300 KB file is 307200 bytes, which exceeds 204800, so it is
					// downsampled and saved at quality 75.
					boolean to_compress = max_size < cur_size;
					int quality = 100;
					if (to_compress) {
						quality = min_quality;
					}
					int angle = readExifRotation(ori_path);
					
					BitmapFactory.Options options = new BitmapFactory.Options();
					// 定义路径
					String srcRef = ori_path;		
					int desWidth = 480;
					int desHeight = 800;
					if (to_compress) {
						// 获取这个图片的宽和高
						options.inJustDecodeBounds = true;
						// 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
						BitmapFactory.decodeFile(srcRef, options);
						int oh = options.outHeight;
						int ow = options.outWidth;
						
						int inSampleSize = 1;
						
						// The sample size is the smaller of the two rounded ratios. For a
						// 3000×4000 (width×height) photo: h1 = round(4000/800) = 5 and w1 =
						// round(3000/480) = 6, so inSampleSize is 5.
						if (oh > desHeight || ow > desWidth) {
							int  h1 = Math.round((float) oh / (float) desHeight);
							int  w1 = Math.round((float) ow / (float) desWidth);
							inSampleSize = h1 < w1 ? h1 : w1;
						}		
						options.inSampleSize = inSampleSize;
						// Cleared so the second decodeFile returns pixels. For small files the
						// options keep their defaults and the image decodes at full size.
						options.inJustDecodeBounds = false;
					}
					
					Bitmap bitmap = BitmapFactory.decodeFile(ori_path, options);
					// An angle of 0 still goes through Bitmap.createBitmap. A null decode result
					// makes the whole method return null.
					Bitmap bitmap_scaled = rotaingBitmap(angle, bitmap);
					if (bitmap_scaled == null) {
						return null;
					}

					// 创建一个FileOutputStream对象，参数为生成图片的存储路径
					FileOutputStream fileOutputStream = new FileOutputStream(
							compressPath);

					// 调用Bitmap的compress方法，将当前Bitmap对象的压缩之后数据输出
					bitmap_scaled.compress(Bitmap.CompressFormat.JPEG, quality,
							fileOutputStream);
					fileOutputStream.flush();
					fileOutputStream.close();

					if (bitmap_scaled != null) {
						if (!bitmap_scaled.isRecycled()) {
							bitmap_scaled.recycle();
							System.gc(); // 提醒系统及时回收
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					result = null;
				}

			} else {
				result = null;
			}
		}
		return result;
	}

	/**
	 * 旋转图片
	 * 
	 * @param angle
	 * @param bitmap
	 *            原始图片
	 * @return
	 */
	private static Bitmap rotaingBitmap(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		if (bitmap == null) {
			return null;
		}
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth,
				bitmapHeight, matrix, true);
		return resizedBitmap;
	}
}
