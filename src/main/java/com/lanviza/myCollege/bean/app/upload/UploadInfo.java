/*
 * Upload result holding one stored key per media kind: image, video, the video's thumbnail and
 * audio. It extends BaseBean rather than ResponseBean, so it has no result code or message, and
 * the keys are plain strings the code does not check.
 */
package com.lanviza.myCollege.bean.app.upload;

import com.google.gson.annotations.Expose;
import com.lanviza.myCollege.bean.BaseBean;

/**
 * 上传结果：各文件上传后的key
 * @className UploadInfo
 * @package com.lanviza.myCollege.bean.app.upload
 */
public class UploadInfo extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * 图片key
	 */
	@Expose
	private String imageUrl;

	/**
	 * 视频key
	 */
	@Expose
	private String videoUrl;

	/**
	 * 视频缩略图key
	 */
	@Expose
	private String thumbUrl;

	/**
	 * 语音key
	 */
	@Expose
	private String audioUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	/**
	 * This thumbnail key goes with videoUrl, not with imageUrl.
	 */
	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

}
