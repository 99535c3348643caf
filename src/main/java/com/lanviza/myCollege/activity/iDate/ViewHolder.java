/*
 * Holds the header views of the date detail page so callbacks can update them directly.
 * CancelRegCallback and RegisterCallback set regCountText, EvalAddCallback sets evalCountText and
 * allCommentsText, and CancelRegCallback hides regRow. The fields are package-private and filled
 * by the code that builds the header.
 */
package com.lanviza.myCollege.activity.iDate;

import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

/**
 * 约饭详情头部的控件
 */
final class ViewHolder {
	TextView nameText;
	TextView timeText;
	RoundImageView avatarImage;
	TextView addressText;
	TextView contentText;
	TextView priceText;
	TextView sexText;
	TextView ageText;
	TextView heightText;
	TextView typeText;
	TextView regCountText;
	TextView evalCountText;
	Button joinButton;
	Button cancelButton;
	Button confirmButton;
	Button evalButton;
	TextView allCommentsText;
	TextView statusText;
	TableRow regRow;
}
