/*
 * Turns text into SpannableStrings where pictures replace text. addFace draws one 20dp picture
 * over a whole string. getExpString finds bracketed tokens and passes the text to dealExpression,
 * which maps each known token to a drawable through the face_emoji array and spans a 35dp picture
 * over it. dealExpression then recurses from that token's end, so the spans pile up on one shared
 * SpannableString.
 */
package com.lanviza.myCollege.widget.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceUtil {
	private static FaceUtil mFaceUtil;

	private FaceUtil() {
	}

	public static FaceUtil getInstace() {
		if (mFaceUtil == null) {
			mFaceUtil = new FaceUtil();
		}
		return mFaceUtil;
	}

	/**
	 * 给一个字符加上一个表情
	 * 
	 * @param resId
	 * @param strContent
	 * @return 加上表情的字符串
	 */
	public SpannableString addFace(Context context, int resId, String strContent) {
		// Null or empty text gives null, not an empty span, so callers must check the result.
		SpannableString spannableString = null;
		if (TextUtils.isEmpty(strContent)) {
			return spannableString;
		}
		// 图片占用的大小
		int expressionSize = DensityUtil.dpToPx(context, 20.0F);
		// 得到表情Bitmap
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
		bitmap = Bitmap.createScaledBitmap(bitmap, expressionSize, expressionSize, true);

		// 得到一个ImageSpan
		ImageSpan imageSpan = new ImageSpan(context, bitmap);
		// 得到一个spannableString
		spannableString = new SpannableString(strContent);
		// 把表情放入spannableString
		spannableString.setSpan(imageSpan, 0, strContent.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * 根据表情字符串获取SpannableString对象
	 * 
	 * @param content
	 * @return
	 */
	public SpannableString getExpString(Context context, String content) {

		SpannableString sp = null;
		if (CommonUtils.isBlank(content)) {
			return sp;
		}
		sp = new SpannableString(content);
		// Matches '[', then one or more characters other than ']', then ']': in "hi [a] []" only
		// "[a]" matches.
		String regex = "\\[[^\\]]+\\]";

		Pattern patten = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		// A failure here is only logged; spans set before it stay on the returned text.
		try {
			dealExpression(context, sp, patten, 0);
		} catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}
		return sp;
	}

	/**
	 * @param context
	 * @param sp
	 *            文本内容
	 * @param patten
	 *            表情命名规则
	 * @param start
	 */
	private void dealExpression(Context context, SpannableString sp, Pattern patten, int start) {

		// 设置图片大小
		int expressionSize = DensityUtil.dpToPx(context, 35.0F);
		Matcher matcher = patten.matcher(sp);
		Map<String, String> mapFaces = new HashMap<String, String>();
		String[] faceArray = context.getResources().getStringArray(R.array.face_emoji);
		if (CommonUtils.isEmptyArray(faceArray)) {
			return;
		}
		for (int index = 0; index < faceArray.length; index++) {
			// 14.jpg,[她真好看]
			String[] array = faceArray[index].split(",");
			// An entry "a.png,[x]" maps "[x]" to "a"; an entry lacking the comma or the dot
			// throws, which getExpString catches.
			String faceName = array[0].substring(0, array[0].lastIndexOf("."));
			mapFaces.put(array[1], faceName);
		}
		// Each call rescans from the text's start and skips matches before start, since earlier
		// calls already handled them.
		while (matcher.find()) {
			String key = matcher.group();
			if (matcher.start() < start) {
				continue;
			}
			String value = mapFaces.get(key);
			if (TextUtils.isEmpty(value)) {
				continue;
			}
			// 通过上面匹配得到的字符串来生成图片资源id
			int resId = context.getResources().getIdentifier(value, "drawable",
					context.getPackageName());
			// Zero means no drawable has that name, so the token stays plain text and the scan
			// goes on.
			if (resId != 0) {
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
				bitmap = Bitmap.createScaledBitmap(bitmap, expressionSize, expressionSize, true);
				ImageSpan imageSpan = new ImageSpan(bitmap);
				// 通过图片资源id来得到bitmap，用一个ImageSpan来包装
				// 计算该图片名字的长度，也就是要替换的字符串的长度
				int end = matcher.start() + key.length();
				// 把当前表情压入spannableString中
				sp.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				// end为下次匹配的位置
				if (end < sp.length()) {
					// Handles the next token from end onward; a token that ends the text needs no
					// further scan.
					dealExpression(context, sp, patten, end);
				}
				// Stops here because the recursive call has covered every later match.
				break;
			}
		}
	}
}
