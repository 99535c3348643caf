/*
 * Relays emoji grid events to ITalkForwardActivity. A face tap inserts that face into the input,
 * and the backspace key deletes one input character without using the face argument.
 */
package com.lanviza.myCollege.activity.iTalk;

import com.lanviza.myCollege.widget.face.FaceEmoji;
import com.lanviza.myCollege.widget.face.FaceGridView;

/**
 * 表情点击事件监听器
 */
final class ForwardFaceClickListener
implements FaceGridView.OnFaceClickListener
{
	final ITalkForwardActivity activity;

	ForwardFaceClickListener(ITalkForwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackSpace(FaceEmoji face)
	{
		this.activity.deleteInputChar();
	}

	@Override
	public void onFaceClick(FaceEmoji face)
	{
		this.activity.insertFace(face);
	}
}
