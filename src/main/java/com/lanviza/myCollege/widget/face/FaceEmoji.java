/*
 * Plain data holder for one emoji: its drawable resource id, the text it inserts and its image
 * file name; FaceAdapter treats an id of 0 as an empty slot.
 */
package com.lanviza.myCollege.widget.face;

/**
 * @Description 一个表情：图片资源id、插入文本的字符（如“[微笑]”）和图片文件名。空表情三者皆空，仅占格
 */
public class FaceEmoji {

	/** 表情图片资源id */
	private int id;
	/** 表情字符 */
	private String character;
	/** 表情图片文件名（不含扩展名） */
	private String faceName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCharacter() {
		return character;
	}

	public void setCharacter(String character) {
		this.character = character;
	}

	public String getFaceName() {
		return faceName;
	}

	public void setFaceName(String faceName) {
		this.faceName = faceName;
	}
}
