/*
 * Holds the avatar, name, content and gender views of one comment row together with the owning
 * DetailEvalAdapter, so the row's views and their adapter are kept in one object.
 */
package com.lanviza.myCollege.adapter.iTalk;

import android.widget.TextView;

import com.lanviza.myCollege.widget.RoundImageView;

/**
 * 评论对象
 * 
 *
 */
final class EvalViewHolder {
    /** 头像图片 */
    RoundImageView avatar;

    /** 评论用户名 */
    TextView nameView;

    /** 评论内容 */
    TextView infoView;

    /** 评论性别标识 */
    TextView genderView;

    /** ListView适配器实体 */
    final DetailEvalAdapter adapter;

    private EvalViewHolder(DetailEvalAdapter adapter) {
        this.adapter = adapter;
    }

    /** 供包内创建实例的构造函数，第二个参数不使用 */
    EvalViewHolder(DetailEvalAdapter adapter, byte unused) {
        this(adapter);
    }
}
