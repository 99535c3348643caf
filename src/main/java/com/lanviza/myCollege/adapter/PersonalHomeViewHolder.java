/*
 * Holds the widgets of one personal-home row in package-private fields, so the adapter can fill
 * and read them directly. There are fields for the post itself and a separate group for a
 * forwarded post's name, time, text, audio and content. Only the adapter reference is set at
 * construction; every view field stays null until assigned.
 */
package com.lanviza.myCollege.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.myCollege.widget.AudioPlayView;
import com.lanviza.myCollege.widget.RoundImageView;

final class PersonalHomeViewHolder {
    final PersonalHomeAdapter adapter;
    TextView nameText;
    ImageView avatarImage;
    TextView timeText;
    TextView contentText;
    View imageContainer;
    View audioContainer;
    ImageView imageView;
    RoundImageView firstImage;
    RoundImageView secondImage;
    RoundImageView thirdImage;
    AudioPlayView audioPlayView;
    Button forwardAction;
    Button praiseAction;
    Button commentButton;
    TextView praiseText;
    View headerView;
    Button deleteButton;
    View forwardContainer;
    TextView forwardNameText;
    TextView forwardTimeText;
    TextView forwardText;
    AudioPlayView forwardAudioPlayView;
    TextView forwardContentText;

    private PersonalHomeViewHolder(PersonalHomeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    PersonalHomeViewHolder(PersonalHomeAdapter adapter, byte b) {
        this(adapter);
    }
}
