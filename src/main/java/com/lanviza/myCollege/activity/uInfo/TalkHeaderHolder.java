/*
 * Inflates the profile header layout once in the constructor and fills it from homeUser in
 * bindView. It sets the name with a gender icon, signature, school, avatar, album, verification
 * label, follow button and talk count. The listeners it attaches reach back through this holder:
 * AlbumItemClickListener reads iconAlbum, and the follow callbacks relabel followButton.
 */
package com.lanviza.myCollege.activity.uInfo;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.DensityUtil;
import com.lanviza.myCollege.util.ListUtils;
import com.lanviza.myCollege.util.UserInfoLoader;
import com.lanviza.myCollege.widget.BorderImageView;

import java.util.List;

/**
 * Builds the profile header for the user in homeUser. bindView sets albumLayout, so it must run
 * before buildAlbumViews.
 */
final class TalkHeaderHolder {
    final PersonalHomeActivity activity;
    /**
     * Holds the album image URLs split from homeUser's album field in bindView;
     * AlbumItemClickListener looks up tapped URLs here.
     */
    List<String> iconAlbum;
    View rootView;
    /**
     * Assigned in bindView and relabelled later by FollowResponseCallback and
     * UnfollowResponseCallback, so those callbacks depend on bindView having run.
     */
    Button followButton;
    private LinearLayout albumLayout;

    public TalkHeaderHolder(PersonalHomeActivity act) {
        activity = act;
        rootView = View.inflate(activity.activity, R.layout.activity_personal_home_header, null);
    }

    /**
     * Builds one thumbnail per URL in iconAlbum inside albumLayout, so both fields must be
     * non-null. bindView calls it only for a non-empty album.
     */
    private void buildAlbumViews() {
        // 间隔
        int itemMargin = DensityUtil.dpToPx(activity.activity, 10f);

        // Removing old children first keeps a repeated bindView from stacking duplicate
        // thumbnails.
        if (albumLayout.getChildCount() > 0) {
            albumLayout.removeAllViews();
        }

        for (int i = 0; i < iconAlbum.size(); i++) {
            String imageUrl = iconAlbum.get(i);

            View albumItem = View.inflate(activity.activity, R.layout.activity_user_info_album_item, null);
            ImageView imageView = (ImageView) albumItem.findViewById(R.id.iv_pic);

            imageView.setTag(imageUrl);
            PictureLoader.getInstance();
            PictureLoader.displayImage(imageView, imageUrl, 1);

            imageView.setOnClickListener(new AlbumItemClickListener(this));

            // This cast requires the ImageView's parent in the item layout to be a RelativeLayout;
            // any other parent type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The first thumbnail sits flush left and each later one gets a 10 dp left margin, so
            // three images get margins of 0, 10 and 10 dp.
            if (i == 0) {
                layoutParams1.setMargins(0, 0, 0, 0);
            } else {
                layoutParams1.setMargins(itemMargin, 0, 0, 0);
            }

            imageView.setLayoutParams(layoutParams1);

            // Requires albumLayout's parent to be a FrameLayout. LEFT and CENTER_VERTICAL use
            // separate bits, so adding them gives the same value as OR-ing them; the same params
            // are reapplied on each pass.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) albumLayout.getLayoutParams();
            layoutParams.gravity = Gravity.LEFT + Gravity.CENTER_VERTICAL;
            albumLayout.setLayoutParams(layoutParams);

            albumLayout.addView(albumItem);
        }
    }

    public final void bindView() {
        // 头像
        BorderImageView avatarImage = (BorderImageView) rootView.findViewById(R.id.iv_avatar);
        // 昵称
        TextView nameText = (TextView) rootView.findViewById(R.id.tv_name);
        // 学校
        TextView schoNameText = (TextView) rootView.findViewById(R.id.tv_schName);
        // 认证
        TextView userAuthText = (TextView) rootView.findViewById(R.id.tv_userAuth);
        // 关注按钮
        followButton = (Button) rootView.findViewById(R.id.btn_follow);
        // 个性签名
        TextView userSignText = (TextView) rootView.findViewById(R.id.tv_userSign);
        // 头像相册标题
        View albumSection = rootView.findViewById(R.id.ll_xiangce);
        TextView albumHeadText = (TextView) rootView.findViewById(R.id.iconAlbum);
        // iTalk标题
        TextView talkTitleText = (TextView) rootView.findViewById(R.id.italk_title);
        // 头像相册列表视图
        albumLayout = (LinearLayout) rootView.findViewById(R.id.ll_iconAlbum);

        String nickName = activity.homeUser.getNickName();
        // Two spaces are appended so the gender icon drawn at the text's end does not touch the
        // name.
        nameText.setText(nickName + "  ");
        // Only "M" gives the male icon; null or any other gender value shows the female icon.
        if ("M".equals(activity.homeUser.getGender())) {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.im_gender_male, 0);
        } else {
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.im_gender_female, 0);
        }

        // 个性签名
        String userSign = activity.homeUser.getUserSign();
        if (!CommonUtils.isBlank(userSign)) {
            userSignText.setVisibility(View.VISIBLE);
            userSignText.setText(userSign);
        } else {
            userSignText.setVisibility(View.GONE);
        }
        // 学校
        String schoName;
        // Falls back to a lookup from the school code when homeUser has no school name. If both
        // give a blank result, the school line is hidden.
        if (CommonUtils.isBlank(activity.homeUser.getSchoName())) {
            UserInfoLoader.getInstance();
            schoName = UserInfoLoader.covertString(activity.homeUser.getSchoCode());
        } else {
            schoName = activity.homeUser.getSchoName();
        }
        if (!CommonUtils.isBlank(schoName)) {
            schoNameText.setVisibility(View.VISIBLE);
            schoNameText.setText(schoName);
        } else {
            schoNameText.setVisibility(View.GONE);
        }
        // 填充头像
        String userIcon = activity.homeUser.getUserIcon();
        // A blank icon shows the built-in no-avatar image instead of loading from a URL.
        if (!CommonUtils.isBlank(userIcon)) {
            PictureLoader.getInstance();
            PictureLoader.displayImage(avatarImage, userIcon, 3);
        } else {
            avatarImage.setImageResource(R.drawable.im_no_avatar);
        }
        // 点击头像查看个人资料
        avatarImage.setOnClickListener(new AvatarClickListener(this));
        // 头像相册处理
        iconAlbum = ListUtils.splitStrings(activity.homeUser.getIconAlbum());
        // The album section is shown only when the split list has entries, with the count in the
        // heading; three URLs, for example, give a count of 3.
        if (!CommonUtils.isEmptyList(iconAlbum)) {
            albumSection.setVisibility(View.VISIBLE);
            albumHeadText.setText("头像相册（" + iconAlbum.size() + "）");
            buildAlbumViews();
        } else {
            albumSection.setVisibility(View.GONE);
            albumHeadText.setText("头像相册（0）");
        }
        // 认证状态
        String userAuth = activity.homeUser.getAuthState();
        // 是否查看自己的主页
        if (activity.isLogin && activity.userInfo.getUserCode().equals(activity.homeUser.getUserCode())) {
            // On their own page the owner sees four states (P, W, F and anything else). Other
            // viewers see verified for P and unverified for every other value, including W and F.
            if ("P".equals(userAuth)) {
                userAuthText.setText("已认证");
            } else if ("W".equals(userAuth)) {
                userAuthText.setText("认证中");
            } else if ("F".equals(userAuth)) {
                userAuthText.setText("认证失败");
            } else {
                userAuthText.setText("未认证");
            }
        } else {
            if ("P".equals(userAuth)) {
                userAuthText.setText("已认证");
            } else {
                userAuthText.setText("未认证");
            }
        }
        // 是否显示关注按钮
        if (activity.isLogin) {
            if (!activity.userInfo.getUserCode().equals(activity.homeUser.getUserCode())) {
                // 显示关注按钮
                followButton.setVisibility(View.VISIBLE);
                // 是否已经关注了？
                String follow = activity.homeUser.getIsFirend();
                // Only "T" shows the unfollow label; any other value shows the follow label.
                if ("T".equals(follow)) {
                    followButton.setText("取消关注");
                } else {
                    followButton.setText("＋关注");
                }
                // 处理事件
                followButton.setOnClickListener(new FollowClickListener(this));
            } else {
                followButton.setVisibility(View.GONE);
            }
        } else {
            // A logged-out viewer always sees the follow label, but tapping it goes to login
            // rather than sending a request.
            followButton.setVisibility(View.VISIBLE);
            followButton.setText("＋关注");
            followButton.setOnClickListener(new LoginRedirectListener(this));
        }
        // 动态
        Integer italkNum = activity.homeUser.getItalkNum();
        // A null, zero or negative count shows the no-talks text; a count of 5 shows a title
        // containing 5.
        if (italkNum != null && italkNum > 0) {
            talkTitleText.setText("TA的动态（" + italkNum + "个）");
        } else {
            talkTitleText.setText("TA还没有动态呢");
        }
    }
}
