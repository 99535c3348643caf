/*
 * File extension constants, each string including its leading dot.
 */
package com.lanviza.myCollege.bean.app.upload;

public class Suffix {
    public static final String JPG = ".jpg";
    public static final String MP4 = ".mp4";
    public static final String AAC = ".aac";
}
