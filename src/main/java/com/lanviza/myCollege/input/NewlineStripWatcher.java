/*
 * Keeps an EditText single-line by deleting every newline as the text changes and trimming both
 * ends, then moving the cursor to the end whenever the text had to be rewritten.
 */
package com.lanviza.myCollege.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NewlineStripWatcher implements TextWatcher {
	private EditText editText;

	public NewlineStripWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		String fullInput = editText.getText().toString();
		Pattern p = Pattern.compile("[\\n]");
		Matcher m = p.matcher(fullInput.toString());
		String newContent = m.replaceAll("").trim();
		// The equality check ends the recursion: setText fires this watcher again, and the second
		// pass finds nothing to strip. Trimming also drops outer spaces, so " ab" becomes "ab".
		if (!fullInput.equals(newContent)) {
			editText.setText(newContent);
			editText.setSelection(newContent.length());
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

}
