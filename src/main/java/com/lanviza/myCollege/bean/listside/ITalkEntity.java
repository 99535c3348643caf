/*
 * Adds per-item list state to ITalkInfo: a checked flag, a postion, a progress and maxProgress
 * pair, and an int randomImage. All of them start at zero or false, so a newly created or parsed
 * item is unchecked and has no progress. progress and maxProgress are set separately, so keeping
 * progress at or below maxProgress is up to the caller.
 */
package com.lanviza.myCollege.bean.listside;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.iTalk.ITalkInfo;

public class ITalkEntity extends ITalkInfo {
	private static final long serialVersionUID = 1L;
	@Expose
	private int randomImage;
	@Expose
	private boolean checked=false;
	@Expose
	private int postion=0;
	@Expose
	private int progress=0;
	@Expose
	private int maxProgress=0;
	
	
	
	public int getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public int getPostion() {
		return postion;
	}

	public void setPostion(int postion) {
		this.postion = postion;
	}

	public int getProgress() {
		return progress;
	}
	
	public void setProgress(int progress) {
		this.progress = progress;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getRandomImage() {
		return randomImage;
	}

	public void setRandomImage(int randomImage) {
		this.randomImage = randomImage;
	}

}
