/*
 * Opens the share menu for arbitrary content or for the app itself, and reports the result with a
 * toast. Share and ShareAPP each store the application context, work out a local image path and a
 * remote image URL, then hand everything to showShareMenu. showShareMenu builds a OnekeyShare with
 * only the non-blank fields and attaches a listener. That listener posts a result code to the
 * static handler, which shows a success, cancel or failure toast using the stored context.
 * getAppIcon keeps the app icon as a PNG file in the temp directory and writes it only when that
 * file is missing.
 */
package com.lanviza.myCollege.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.manager.PictureLoader;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ShareUtil {
    /**
     * Result codes posted by the share listener. The handler switches on the literal values 0, 1
     * and 2, so changing these constants means changing its cases too.
     */
    private static final int HANDLER_MSG_SUCCESS = 0;
    private static final int HANDLER_MSG_CANCEL = 1;
    private static final int HANDLER_MSG_ERROR = 2;
    /**
     * Each Share or ShareAPP call overwrites this, and handler reads it later, so result toasts
     * use the latest caller's application context.
     */
    static Context context;

    /**
     * The image path starts as the cached app icon. When imageUrl is non-blank, it is replaced by
     * that image's path in the PictureLoader cache, and imageUrl itself becomes the remote image.
     * Otherwise the app icon URL is the remote image.
     */
    public static void Share(Context context, String title, String content,String imageUrl,String targetUrl) {

        ShareUtil.context = context.getApplicationContext();
        String imgData = getAppIcon(context);
        String imgPath = imgData;
        String remoteUrl="";
        if(!CommonUtils.isBlank(imageUrl)) {
            remoteUrl=imageUrl;
            PictureLoader imageLoader=PictureLoader.getInstance();
            String cachePath=imageLoader.getCachedPath(imageUrl);
            imgPath=cachePath;
        }else{
            remoteUrl=appIconUrl;
        }
        String log = "Share--------imgPath=" + imgPath;
        showShareMenu(context, title, content, imgPath, remoteUrl, targetUrl);
    }

    /**
     * Remote image used by ShareAPP, and by Share when no image URL is given.
     */
    public final static String appIconUrl = "http://assets.example/app_icon.png";
    /**
     * Shares the app itself, using fixed title text, the share message resource, the download URL
     * as the link, and the app icon both as a local file and as a remote URL.
     */
    public static void ShareAPP(Context context) {

        ShareUtil.context = context.getApplicationContext();
        Resources resources = context.getResources();
        String imgData=getAppIcon(context);
        String title = "我的大学App好好用喔！";
        String text = resources.getString(R.string.share_msg_app);
        String imgPath = imgData;
        String url = resources.getString(R.string.app_download_url_long);
        String imageUrl=appIconUrl;

        showShareMenu(context, title, text, imgPath, imageUrl, url);
    }

    /**
     * 返回应用图标的本地PNG路径，不存在时先写入；失败时返回null
     */
    public static String getAppIcon(Context context){
        String appIconPath= "";
        // The file path is built by plain concatenation, so the temp directory path must end with
        // a separator. For example, "/tmp/" gives "/tmp/share_icon.png".
        String appStoreDirPath= AppUtil.getTempDirPath();
        String appIconName="share_icon.png";
        File iconFile=new File(appStoreDirPath+appIconName);
        // An existing file is reused as it is, so a changed app icon is not picked up until that
        // file is deleted.
        if(iconFile.exists()){
            appIconPath=appStoreDirPath+appIconName;
        }else{
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
                // A BitmapDrawable icon is used directly; other drawable types (adaptive or
                // vector) are drawn onto a new bitmap.
                Drawable iconDrawable= info.applicationInfo.loadIcon(pm);
                Bitmap svAvatarLB;
                if (iconDrawable instanceof BitmapDrawable) {
                    svAvatarLB = ((BitmapDrawable) iconDrawable).getBitmap();
                } else {
                    // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no
                    // intrinsic size, and createBitmap rejects non-positive sizes. Clamping to 1
                    // keeps the call valid.
                    svAvatarLB = Bitmap.createBitmap(Math.max(1, iconDrawable.getIntrinsicWidth()),
                            Math.max(1, iconDrawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(svAvatarLB);
                    iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    iconDrawable.draw(canvas);
                }
                File appStoreDir = new File(appStoreDirPath);
                // Creates the directory first; otherwise opening the output stream would fail with
                // FileNotFoundException.
                if (!appStoreDir.exists()) {
                    appStoreDir.mkdirs();
                }
                FileOutputStream out = new FileOutputStream(appStoreDirPath + appIconName);
                svAvatarLB.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                // The path is set only after the PNG has been written. Every failure path returns
                // null rather than an empty string.
                appIconPath=appStoreDirPath + appIconName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return appIconPath;
    }

    private static void showShareMenu(Context context, String title, String content, String imgPath,String imageUrl,String targetUrl){
        // Each optional field is set only when it is non-blank, so an empty title, text or image
        // leaves that OnekeyShare default untouched.
        OnekeyShare oks = new OnekeyShare();
        if(!CommonUtils.isBlank(title)){
            oks.setTitle(title);
        }
        // The same targetUrl serves as both the title link and the content link.
        if(!CommonUtils.isBlank(targetUrl))
            oks.setTitleUrl(targetUrl);
        if(!CommonUtils.isBlank(content))
            oks.setText(content);
        if(!CommonUtils.isBlank(imgPath))
            oks.setImagePath(imgPath);

        if(!CommonUtils.isBlank(imageUrl))
            oks.setImageUrl(imageUrl);

        if(!CommonUtils.isBlank(targetUrl))
            oks.setUrl(targetUrl);

        oks.setComment("分享");
        oks.setSilent(false);
        // The listener does not show toasts itself. It posts a result code to the static handler,
        // which shows the toast on its own thread.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable error) {
                if (handler != null) {
                    handler.sendEmptyMessage(HANDLER_MSG_ERROR);
                }
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {
                if (handler != null) {
                    handler.sendEmptyMessage(HANDLER_MSG_SUCCESS);
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (handler != null) {
                    handler.sendEmptyMessage(HANDLER_MSG_CANCEL);
                }
            }
        });
        oks.show(context);
    }
    /**
     * The no-argument Handler constructor binds to the looper of the thread that first loads this
     * class.
     */
    static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // No toast appears if neither Share nor ShareAPP has run yet, because context is still
            // null.
            if(context!=null){
                switch (msg.what) {
                    case 0:
                        if(context!=null){
                            MyToast.makeText(context,"分享成功",Toast.LENGTH_LONG);
                        }
                        break;
                    case 1:
                        if(context!=null){
                            MyToast.makeText(context,"分享取消",Toast.LENGTH_LONG);
                        }
                        break;
                    case 2:
                        if(context!=null){
                            MyToast.makeText(context,"分享失败",Toast.LENGTH_LONG);
                        }
                        break;
                }
            }
        }

    };
}
