/*
 * Converts a talk post between its data bean and the list entity used for display, copying the
 * same twenty-one fields in each direction. The entity direction also resets per-row playback
 * state and, for type "S", picks a random audio placeholder image.
 */
package com.lanviza.myCollege.util;

import com.lanviza.myCollege.bean.iTalk.ITalkInfo;
import com.lanviza.myCollege.bean.listside.ITalkEntity;

public final class ITalkConverter {
	
	/**
	 * The input must not be null. Only the shared fields carry over; the entity's checked,
	 * progress and image state has no place in the bean.
	 */
	public static ITalkInfo toTalkInfo(ITalkEntity iTalkEntity) {
		
		ITalkInfo iTalkInfo = new ITalkInfo();
		iTalkInfo.setAtUser(iTalkEntity.getAtUser());
		iTalkInfo.setAudioDur(iTalkEntity.getAudioDur());
		iTalkInfo.setEvalNum(iTalkEntity.getEvalNum());
		iTalkInfo.setForwdAtList(iTalkEntity.getForwdAtList());
		iTalkInfo.setForwdId(iTalkEntity.getForwdId());
		iTalkInfo.setForwdNum(iTalkEntity.getForwdNum());
		iTalkInfo.setForwdText(iTalkEntity.getForwdText());
		iTalkInfo.setId(iTalkEntity.getId());
		iTalkInfo.setImage(iTalkEntity.getImage());
		iTalkInfo.setMediaUrl(iTalkEntity.getMediaUrl());
		iTalkInfo.setNickName(iTalkEntity.getNickName());
		iTalkInfo.setPraiseList(iTalkEntity.getPraiseList());
		iTalkInfo.setPraiseNum(iTalkEntity.getPraiseNum());
		iTalkInfo.setSchoCode(iTalkEntity.getSchoCode());
		iTalkInfo.setSchoName(iTalkEntity.getSchoName());
		iTalkInfo.setText(iTalkEntity.getText());
		iTalkInfo.setTime(iTalkEntity.getTime());
		iTalkInfo.setType(iTalkEntity.getType());
		iTalkInfo.setUserCode(iTalkEntity.getUserCode());
		iTalkInfo.setUserIcon(iTalkEntity.getUserIcon());
		iTalkInfo.setVideoIcon(iTalkEntity.getVideoIcon());
		
		return iTalkInfo;
	}
	
	/**
	 * The input must not be null.
	 */
	public static ITalkEntity toTalkEntity(ITalkInfo iTalkInfo) {
		
		ITalkEntity iTalkEntity = new ITalkEntity();
		iTalkEntity.setAtUser(iTalkInfo.getAtUser());
		iTalkEntity.setAudioDur(iTalkInfo.getAudioDur());
		iTalkEntity.setEvalNum(iTalkInfo.getEvalNum());
		iTalkEntity.setForwdAtList(iTalkInfo.getForwdAtList());
		iTalkEntity.setForwdId(iTalkInfo.getForwdId());
		iTalkEntity.setForwdNum(iTalkInfo.getForwdNum());
		iTalkEntity.setForwdText(iTalkInfo.getForwdText());
		iTalkEntity.setId(iTalkInfo.getId());
		iTalkEntity.setImage(iTalkInfo.getImage());
		iTalkEntity.setMediaUrl(iTalkInfo.getMediaUrl());
		iTalkEntity.setNickName(iTalkInfo.getNickName());
		iTalkEntity.setPraiseList(iTalkInfo.getPraiseList());
		iTalkEntity.setPraiseNum(iTalkInfo.getPraiseNum());
		iTalkEntity.setSchoCode(iTalkInfo.getSchoCode());
		iTalkEntity.setSchoName(iTalkInfo.getSchoName());
		iTalkEntity.setText(iTalkInfo.getText());
		iTalkEntity.setTime(iTalkInfo.getTime());
		iTalkEntity.setType(iTalkInfo.getType());
		iTalkEntity.setUserCode(iTalkInfo.getUserCode());
		iTalkEntity.setUserIcon(iTalkInfo.getUserIcon());
		iTalkEntity.setVideoIcon(iTalkInfo.getVideoIcon());
		// These UI fields are set rather than copied, so a converted entity always starts as an
		// idle, unplayed row.
		iTalkEntity.setChecked(false);
		iTalkEntity.setMaxProgress(0);
		iTalkEntity.setPostion(0);
		iTalkEntity.setProgress(0);
		// Putting the constant first keeps a null type from throwing; entities of any other type
		// leave the random image unset here.
		if ("S".equals(iTalkInfo.getType())) {
			iTalkEntity.setRandomImage(CommonUtils.randomAudioImageId());
		}
		
		return iTalkEntity;
	}
	
}
