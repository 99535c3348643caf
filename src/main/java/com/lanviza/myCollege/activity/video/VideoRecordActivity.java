/*
 * Records video in sections with the camera and MediaRecorder, joins them into one MP4 and returns
 * its path to the caller. startRecord unlocks the camera and starts a recorder; startTimer
 * schedules a task every 10 ms, and tick messages (code 0) advance progress in handleMessage until
 * stopRecord ends the section. Each kept section is added to two index-aligned lists: segments
 * (end progress, file name) and videos (rotation, full path). deleteSection removes the last entry
 * from both, saveVideos hands the clips to a SaveVideoThread, and mergeVideos with rotateVideo use
 * mp4parser to set each clip's rotation and append its tracks. Save results return as
 * handleMessage codes 1 and 2.
 */
package com.lanviza.myCollege.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.util.Matrix;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.BaseGeneralActivity;
import com.lanviza.myCollege.util.AppUtil;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.util.FileUtils;
import com.lanviza.myCollege.widget.MyProgress;
import com.lanviza.myCollege.widget.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Most state is package-private, and the helper objects created here (surface callback, click
 * listener, handler, timer and save tasks) receive this activity as a constructor argument.
 */
public class VideoRecordActivity extends BaseGeneralActivity {

    /**
     * Read from app preferences in onCreate, defaulting to 720 by 1280; the width scales progress
     * to pixels in progressToMargin, and both feed the preview-size choice in configureCamera.
     */
    private int screenWidth;
    private int screenHeight;
    private SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    RelativeLayout sectionContainer;
    private Button switchCameraButton;
    Button flashButton;
    Button recordButton;
    ImageView recordIcon;
    private Button saveButton;
    Button deleteButton;
    private ImageView indicatorView;
    ProgressBar progressBar;
    Context context;
    /**
     * The open camera, or null after releaseCamera or a failed open; startRecord unlocks it for
     * the recorder, and stopRecord or recoverFromRecordFailure reconnects it.
     */
    Camera camera;
    /**
     * Non-null only while a section is being recorded; every stop and failure path resets,
     * releases and nulls it.
     */
    MediaRecorder recorder;
    String videoDir;
    /**
     * Bare file name of the section being recorded, built from the current time in milliseconds in
     * startRecord.
     */
    String currentVideoName;
    /**
     * Fixed name computed once in onCreate, so every merge writes the same file in videoDir.
     */
    String mergedVideoName;
    /**
     * One entry per kept section: the camera rotation in degrees when it was recorded, and its
     * full path. stopRecord adds to this list and segments together, and deleteSection removes the
     * same index from both.
     */
    List<Pair<Integer, String>> videos;
    /**
     * One entry per kept section: the cumulative progress at its end and its bare file name.
     * Example: sections stopped at 400 and 900 store 400 and 900, so deleting the second rolls
     * progress back to 400.
     */
    List<Pair<Integer, String>> segments;
    /**
     * Divider images on the progress bar, tagged SECTION0, SECTION1 and so on in creation order;
     * sectionCount holds the next tag number.
     */
    List<ImageView> sectionViews;
    Timer timer;
    TimerTask timerTask;
    WeakRecordHandler handler;
    /**
     * Keys and values in the default shared preferences, read by configureCamera and startRecord.
     */
    private final String prefPreviewSize = "preference_preview_size";
    private final String prefPreviewSizeDisplay = "preference_preview_size_display";
    private final String prefPreviewSizeWysiwyg = "preference_preview_size_wysiwyg";
    private final String prefRecordAudio = "preference_record_audio";
    private final String prefRecordAudioSrc = "preference_record_audio_src";
    private final String audioSrcCamcorder = "audio_src_camcorder";
    private final String audioSrcMic = "audio_src_mic";
    private final int rotation90 = 90;
    private final int rotation270 = 270;
    private final int rotation0 = 0;
    private final int valueOne = 1;
    private final int valueTwo = 2;
    /**
     * The two states of the delete button, kept in its view tag and switched by deleteSection.
     */
    private final String deleteTagPrepare = "DEL_PREPARE";
    private final String deleteTagActions = "DEL_ACTIONS";
    /**
     * Progress is counted in ticks, and the timer runs every 10 ms. onCreate sets this to the
     * max_time extra times 100 and minSaveProgress to a fifth of it; for max_time 15 that is 1500
     * and 300.
     */
    int maxProgress;
    private int minSaveProgress;
    private int cameraId;
    /**
     * Set true only in setRecordingStarted; stopRecord does nothing while it is false, and
     * saveVideos refuses to run while it is true.
     */
    boolean recording;
    boolean timerRunning;
    int sectionCount;
    /**
     * 90 for a back camera and 270 for a front one, as set by switchCamera; stored with each
     * section and applied to its tracks before merging.
     */
    private int cameraRotation;
    boolean flashEnabled;
    /**
     * Ticks so far across all kept sections plus the current one; set back to the last kept end
     * after a failed stop or a deletion.
     */
    int progress;
    private final SurfaceHolder.Callback surfaceCallback;
    private final View.OnClickListener clickListener;

    /**
     * Sets defaults; maxProgress and minSaveProgress are replaced in onCreate from the max_time
     * extra.
     */
    public VideoRecordActivity() {
        maxProgress = 1500;
        recording = false;
        timerRunning = false;
        sectionCount = 0;
        cameraRotation = rotation90;
        minSaveProgress = 300;
        cameraId = 0;
        flashEnabled = false;
        progress = 0;
        surfaceCallback = new RecordSurfaceCallback(this);
        clickListener = new RecordClickListener(this);
    }

    /**
     * Only RESULT_OK carries an Intent, with the path under the video_path extra; any other code
     * returns no data. Finishing the activity is always the last step.
     */
    private void finishWithResult(int resultCode, String videoUrl) {
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("video_path", videoUrl);
            setResult(resultCode, intent);
        } else {
            setResult(resultCode, null);
        }
        finish();
    }

    /**
     * Shows a progress dialog and moves the work onto a SaveVideoThread, which receives null when
     * several sections exist and the single section otherwise (see saveVideos).
     */
    private void editVideo(Pair<Integer, String> video) {
        showProgress("正在处理视频，请稍后...", false);
        new SaveVideoThread(this, video).start();
    }

    /**
     * Draws a divider at the pixel position of sectionProgress; nothing is added at or past
     * maxProgress, the bar's end. The tag uses sectionCount before it is incremented, which is the
     * name removeSectionView later looks for.
     */
    void createSectionView(int sectionProgress) {
        if (sectionProgress < maxProgress) {
            int marginLeft = progressToMargin(sectionProgress);
            ImageView sectionView = new ImageView(context);
            sectionView.setTag("SECTION" + sectionCount);
            // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, so the line spans the
            // container's height.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -1);
            params.setMargins(marginLeft, 0, 0, 0);
            sectionView.setImageResource(R.drawable.video_section_line);
            sectionView.setScaleType(ImageView.ScaleType.FIT_XY);
            sectionContainer.addView(sectionView, params);
            if (sectionViews == null) {
                sectionViews = new ArrayList<ImageView>();
            }
            sectionCount++;
            sectionViews.add(sectionView);
        }
    }

    // 0: timer tick, 1: save succeeded, 2: save failed
    void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // At the limit the section is stopped and saving starts at once; progress is then
                // pinned to maxProgress so the bar reads full.
                if (progress < maxProgress) {
                    progress++;
                } else {
                    stopRecord(true);
                    progress = maxProgress;
                }
                progressBar.setProgress(progress);
                break;
            // Success closes the dialog and finishes the activity with the merged file's path.
            case 1:
                MyProgress.onCreate().hide();
                MyToast.makeText(context, "保存成功", Toast.LENGTH_SHORT);
                finishWithResult(RESULT_OK, videoDir + mergedVideoName);
                break;
            case 2:
                MyProgress.onCreate().hide();
                MyToast.makeText(context, "保存失败", Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    // Cycles the flash mode: off -> auto -> torch -> off
    void toggleFlash(boolean enabled) {
        // enabled is only stored. The next mode depends solely on the camera's current flash mode,
        // so any mode other than off, auto or torch leaves the flash and button unchanged.
        flashEnabled = enabled;
        Camera.Parameters parameters = camera.getParameters();
        String flashMode = parameters.getFlashMode();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            flashButton.setBackgroundResource(R.drawable.video_flash_auto);
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            camera.setParameters(parameters);
        } else if (Camera.Parameters.FLASH_MODE_AUTO.equals(flashMode)) {
            flashButton.setBackgroundResource(R.drawable.video_flash_on);
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            flashButton.setBackgroundResource(R.drawable.video_flash_off);
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /**
     * Deletes each listed path that exists and skips the rest; used for the temporary rotated
     * copies after a merge succeeds.
     */
    private static void deleteFiles(List<String> videos) {
        if (CommonUtils.isEmptyList(videos)) {
            return;
        }
        for (String videoUrl : videos) {
            File file = new File(videoUrl);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Restores the idle buttons first, then, only while recording: stops the timer and recorder,
     * takes the camera back and keeps the finished section. isStartEdit true (from the time limit
     * in handleMessage) goes straight on to saveVideos; false only stops.
     */
    private void stopRecord(boolean isStartEdit) {
        setSaveEnabled(true);
        setDeleteEnabled(true);
        recordButton.setEnabled(true);
        recordIcon.setImageResource(R.drawable.camera_capture_pause_btn);
        try {
            if (recording) {
                recording = false;
                cancelTimer();
                boolean stopped = true;
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    // stop() fails when the section holds no valid data; its file is unusable.
                    e.printStackTrace();
                    stopped = false;
                }
                // Reset and release run whether or not stop succeeded; nulling the field keeps
                // releaseCamera and onDestroy from releasing it again.
                recorder.reset();
                recorder.release();
                recorder = null;
                if (camera != null) {
                    try {
                        // reconnect retakes the lock given up by camera.unlock in startRecord,
                        // then parameters and preview are applied again. If this fails the camera
                        // is released and becomes null.
                        camera.reconnect();
                        configureCamera();
                        camera.startPreview();
                    } catch (IOException e) {
                        e.printStackTrace();
                        releaseCamera();
                    }
                }
                if (!stopped) {
                    File failedFile = new File(videoDir + currentVideoName);
                    if (failedFile.exists()) {
                        failedFile.delete();
                    }
                    // Rolls progress back to the end of the last kept section, or 0 if none.
                    // Example: sections ending at 400 and 900 with a failed take that reached 1200
                    // leave progress at 900.
                    progress = CommonUtils.isEmptyList(segments) ? 0 : segments.get(segments.size() - 1).first.intValue();
                    progressBar.setProgress(progress);
                    setSaveEnabled(true);
                    MyToast.makeText(context, "视频录制失败", Toast.LENGTH_SHORT);
                }
                Pair<Integer, String> video = null;
                // A section is kept only if stop succeeded and progress is positive; the stored
                // number is the cumulative end, not the section's length.
                if (stopped && progress > 0) {
                    if (segments == null) {
                        segments = new ArrayList<Pair<Integer, String>>();
                    }
                    video = new Pair<Integer, String>(progress, currentVideoName);
                    segments.add(video);
                    if (videos == null) {
                        videos = new ArrayList<Pair<Integer, String>>();
                    }
                    videos.add(new Pair<Integer, String>(cameraRotation, videoDir + currentVideoName));
                }

                if (isStartEdit) {
                    saveVideos();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the MP4 at filePath to videoDir + fileName with each track header's matrix set for
     * the rotation: 90 and 270 map to their matrices, any other value to no rotation. filePath is
     * a full path, fileName is relative to videoDir. The source is deleted only after a successful
     * write; on IOException both files are closed, the source stays, and false is returned.
     */
    final boolean rotateVideo(int rotation, String filePath, final String fileName) {
        Matrix rotateMatrix = Matrix.ROTATE_0;
        if (rotation == rotation90) {
            rotateMatrix = Matrix.ROTATE_90;
        }
        if (rotation == rotation270) {
            rotateMatrix = Matrix.ROTATE_270;
        }
        IsoFile videoFile = null;
        FileOutputStream output = null;
        try {
            videoFile = new IsoFile(filePath);
            Movie movie = new Movie();
            List<TrackBox> tracks = videoFile.getMovieBox().getBoxes(TrackBox.class);
            for (TrackBox trackBox : tracks) {
                TrackHeaderBox trackHeaderBox = trackBox.getTrackHeaderBox();
                trackHeaderBox.setMatrix(rotateMatrix);
                movie.addTrack(new Mp4TrackImpl(filePath, trackBox));
            }
            File newFile = new File(videoDir + fileName);
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            output = new FileOutputStream(newFile);
            // Writes the parsed file's boxes, including the changed track headers, into the new
            // file.
            videoFile.writeContainer(output.getChannel());
            output.close();
            videoFile.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(output);
            if (videoFile != null) {
                try {
                    videoFile.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        return true;
    }

    private void setDeleteEnabled(boolean enable) {
        deleteButton.setEnabled(enable);
    }

    /**
     * Closes a non-null stream and logs an IOException instead of throwing it, so error paths can
     * call it freely.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Enabling is conditional: the button turns on only once progress reaches minSaveProgress.
     * With 300, progress 299 leaves it off and 300 turns it on. Disabling is unconditional.
     */
    private void setSaveEnabled(boolean enable) {
        if (enable) {
            if (progress >= minSaveProgress) {
                saveButton.setEnabled(true);
            } else {
                saveButton.setEnabled(false);
            }
        } else {
            saveButton.setEnabled(false);
        }
    }

    /**
     * Maps progress to a left margin in pixels across the screen width, rounding up. Example:
     * width 720 and maxProgress 1500 give 0.48 px per tick, so 300 gives 144.0 and 144, while 301
     * gives 144.48 and 145.
     */
    private int progressToMargin(int progressInt) {
        float margin;
        float progressDepth = (float) screenWidth / (float) maxProgress;
        margin = progressDepth * (float) progressInt;
        if ((int) margin < margin) {
            return (int) margin + 1;
        } else {
            return (int) margin;
        }
    }

    // First tap marks the last section, second tap deletes it
    void deleteSection() {
        // The previous end is that of the second-to-last section, or 0 when only one exists.
        // Example with ends 400 and 900: the first tap shows 400 with 900 as secondary progress;
        // the second deletes the file, drops index 1 from both lists, removes its divider and
        // leaves progress at 400.
        if (!CommonUtils.isEmptyList(segments)) {
            int lastIndex;
            int previousProgress;
            int lastProgress;
            String lastName;
            if (segments.size() > 1) {
                int previousIndex = segments.size() - 2;
                lastIndex = segments.size() - 1;
                previousProgress = segments.get(previousIndex).first.intValue();
                lastProgress = segments.get(lastIndex).first.intValue();
                lastName = segments.get(lastIndex).second;
            } else {
                lastProgress = segments.get(0).first.intValue();
                lastName = segments.get(0).second;
                previousProgress = 0;
                lastIndex = 0;
            }
            String tag = deleteButton.getTag().toString();
            if (tag.equals(deleteTagPrepare)) {
                progressBar.setProgress(previousProgress);
                progressBar.setSecondaryProgress(lastProgress);
                deleteButton.setTag(deleteTagActions);
                deleteButton.setBackgroundResource(R.drawable.video_delete_confirm);
            } else if (tag.equals(deleteTagActions)) {
                progressBar.setSecondaryProgress(0);
                File file = new File(videoDir + lastName);
                if (file.exists()) {
                    file.delete();
                }
                segments.remove(lastIndex);
                if (videos != null) {
                    videos.remove(lastIndex);
                }
                removeSectionView();
                progress = previousProgress;
                deleteButton.setTag(deleteTagPrepare);
                deleteButton.setBackgroundResource(R.drawable.video_delete_normal);
            }
            // Re-evaluated because a deletion may drop progress below minSaveProgress.
            setSaveEnabled(true);
        }
    }

    /**
     * Stops a running section and keeps it, without starting a save.
     */
    void stopRecordWithoutSaving() {
        stopRecord(false);
    }

    /**
     * Opens cameraId, configures it and starts preview. Failures are only logged and shown as a
     * toast, so camera may be null, or open without a preview.
     */
    final void openCamera() {
        try {
            camera = Camera.open(cameraId);
            configureCamera();
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.makeText(context, "打开相机失败", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Releases the camera and any live recorder and nulls both; a field that is already null is
     * skipped.
     */
    final void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Chooses preview size, focus mode and frame rate, sets orientation and attaches the preview
     * surface. The target ratio is the profile's frame ratio when the preview-size preference
     * holds the wysiwyg value, else the screen's long side over short side. Among sizes within
     * 0.05 of it, the height nearest the short side wins; if none is that close, the nearest ratio
     * wins. Example: 720x1280 gives ratio 1.78 and height 720, so 1280x720 beats 1920x1080.
     */
    private void configureCamera() {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        Camera.Size optimalSize = null;
        if (!CommonUtils.isEmptyList(previewSizes)) {
            double optimalRatio = Double.MAX_VALUE;
            double targetRatio = 0;
            double diff = Double.MAX_VALUE;
            Point size = new Point();
            int rotation = getWindowManager().getDefaultDisplay().getOrientation();
            // display rotated by 90 degrees
            if (rotation == 1) {
                size.set(screenWidth, screenHeight);
            } else {
                size.set(screenHeight, screenWidth);
            }
            String preferenceSize = PreferenceManager.getDefaultSharedPreferences(context).getString(prefPreviewSize, prefPreviewSizeDisplay);
            if (preferenceSize.equals(prefPreviewSizeWysiwyg)) {
                CamcorderProfile profile = getCamcorderProfile();
                targetRatio = (double) profile.videoFrameWidth / profile.videoFrameHeight;
            } else {
                targetRatio = (double) size.x / size.y;
            }
            int targetHeight = Math.min(size.y, size.x);
            if (targetHeight <= 0) {
                targetHeight = size.y;
            }
            for (Camera.Size size2 : previewSizes) {
                double ratio;
                ratio = (double) size2.width / size2.height;
                if (Math.abs(ratio - targetRatio) > 0.05)
                    continue;
                if (Math.abs(size2.height - targetHeight) < diff) {
                    optimalSize = size2;
                    diff = Math.abs(size2.height - targetHeight);
                }
            }
            if (optimalSize == null) {
                for (Camera.Size size2 : previewSizes) {
                    double ratio = (double) size2.width / size2.height;
                    if (Math.abs(ratio - targetRatio) < optimalRatio) {
                        optimalSize = size2;
                        optimalRatio = Math.abs(ratio - targetRatio);
                    }
                }
            }
        }
        parameters.setPreviewSize(optimalSize.width, optimalSize.height);
        // Prefers continuous-video focus, then auto; if neither is supported, the current mode is
        // written back unchanged.
        String focusMode = parameters.getFocusMode();
        if (!focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
            }
        }
        parameters.setFocusMode(focusMode);
        // The preview rate is picked by position: the index of the profile's rate in the supported
        // list, divided by 3. Example: a rate at index 7 picks index 2; a rate absent from the
        // list gives indexOf -1, and -1 / 3 is 0 in Java, so the first entry.
        Integer videoFrameRate = getCamcorderProfile().videoFrameRate;
        Integer newFrameRate = videoFrameRate.intValue();
        List<Integer> videoFrameRates = parameters.getSupportedPreviewFrameRates();
        if (!CommonUtils.isEmptyList(videoFrameRates)) {
            newFrameRate = videoFrameRates.get(videoFrameRates.indexOf(videoFrameRate) / 3);
        }
        parameters.setPreviewFrameRate(newFrameRate);
        // Flash is reset to auto on every configure, including after each recording, so
        // toggleFlash's cycle restarts from auto.
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        // The preview display always turns 90 degrees, while the capture rotation follows
        // cameraRotation.
        camera.setDisplayOrientation(rotation90);
        parameters.setRotation(cameraRotation);
        parameters.set("rotation", cameraRotation);
        camera.setParameters(parameters);
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * High-quality profile for the current camera; configureCamera and startRecord both read it,
     * so preview ratio, preview rate and recorder settings come from one profile.
     */
    final CamcorderProfile getCamcorderProfile() {
        CamcorderProfile profile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
        return profile;
    }

    /**
     * Clears timerRunning whenever it was set, but cancels and nulls the timer and task only when
     * both exist. purge removes cancelled tasks from the timer's queue.
     */
    private void cancelTimer() {
        if (timerRunning) {
            timerRunning = false;
            if (timer != null) {
                if (timerTask != null) {
                    timer.cancel();
                    timer.purge();
                    timerTask.cancel();
                    timerTask = null;
                    timer = null;
                }
            }
        }
    }

    /**
     * Needs a mounted SD card and no active recording, and does nothing when no section was kept.
     * Several sections go to editVideo as null, a single one as its rotation and path pair.
     */
    final void saveVideos() {
        if (!FileUtils.isSdcardMounted()) {
            MyToast.makeText(context, getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
            return;
        }
        if (!recording) {
            if (!CommonUtils.isEmptyList(videos)) {
                if (videos.size() > 1) {
                    editVideo(null);
                } else {
                    editVideo(videos.get(0));
                }
            }
        } else {
            MyToast.makeText(context, "正在录制视频，无法保存", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Gives the unlocked camera to a new MediaRecorder and writes a new file. The setters follow
     * MediaRecorder's required order: sources, output format, rates, encoders and size, then
     * output file, prepare and start; calling them out of order throws IllegalStateException. Any
     * failure goes to recoverFromRecordFailure and a toast. recording is not set here, only in
     * setRecordingStarted.
     */
    void startRecord() {
        int audioSource = MediaRecorder.AudioSource.MIC;
        if (!FileUtils.isSdcardMounted()) {
            MyToast.makeText(context, getString(R.string.tMsg_not_found_sdcard), Toast.LENGTH_SHORT);
        } else {
            setSaveEnabled(false);
            setDeleteEnabled(false);
            recordButton.setEnabled(false);
            recordIcon.setImageResource(R.drawable.video_recording_btn);
            try {
                // unlock must precede setCamera so the recorder can use the camera; stopRecord and
                // recoverFromRecordFailure undo it with reconnect.
                camera.unlock();
                recorder = new MediaRecorder();
                recorder.setCamera(camera);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                boolean recordAudio = sharedPreferences.getBoolean(prefRecordAudio, true);
                // The camcorder audio source is used unless the preference names the mic. With
                // audio off, no audio source, rates or encoder are set, which yields a video-only
                // file.
                if (recordAudio) {
                    String audioSrc = sharedPreferences.getString(prefRecordAudioSrc, audioSrcCamcorder);
                    if (!audioSrc.equals(audioSrcMic)) {
                        audioSource = MediaRecorder.AudioSource.CAMCORDER;
                    }
                    recorder.setAudioSource(audioSource);
                }
                recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                CamcorderProfile profile = getCamcorderProfile();
                // The profile's bit rate is cut to a fifth, so 17,000,000 becomes 3,400,000 bits
                // per second; zero or negative values pass through unchanged.
                int videoBitRate = profile.videoBitRate;
                if (videoBitRate > 0) {
                    videoBitRate /= 5;
                }
                recorder.setOutputFormat(profile.fileFormat);
                recorder.setVideoFrameRate(profile.videoFrameRate);
                recorder.setVideoEncodingBitRate(videoBitRate);
                if (recordAudio) {
                    recorder.setAudioEncodingBitRate(profile.audioBitRate);
                    recorder.setAudioChannels(profile.audioChannels);
                    recorder.setAudioSamplingRate(profile.audioSampleRate);
                }
                recorder.setVideoEncoder(profile.videoCodec);
                if (recordAudio) {
                    recorder.setAudioEncoder(profile.audioCodec);
                }
                recorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
                currentVideoName = System.currentTimeMillis() + ".mp4";
                recorder.setOutputFile(new File(videoDir, currentVideoName).getAbsolutePath());
                // The hint is always 90 degrees whichever camera is in use; the section's
                // cameraRotation is applied later by rotateVideo.
                recorder.setOrientationHint(90);
                recorder.setPreviewDisplay(surfaceHolder.getSurface());
                recorder.prepare();
                recorder.start();
                handler.postDelayed(new RecordUpdateTask(this), 500L);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                recoverFromRecordFailure();
                MyToast.makeText(context, "视频录制失败", Toast.LENGTH_SHORT);
            } catch (IOException e) {
                e.printStackTrace();
                recoverFromRecordFailure();
                MyToast.makeText(context, "视频录制失败", Toast.LENGTH_SHORT);
            } catch (Exception e) {
                e.printStackTrace();
                recoverFromRecordFailure();
                MyToast.makeText(context, "视频录制失败", Toast.LENGTH_SHORT);
            }
        }
    }

    void setRecordingStarted() {
        recording = true;
    }

    /**
     * Undoes a partly built recording: releases the recorder, retakes the camera lock, restarts
     * preview and restores the idle buttons. Progress and the section lists are left as they were,
     * so earlier sections remain.
     */
    private void recoverFromRecordFailure() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.reconnect();
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setSaveEnabled(true);
        setDeleteEnabled(true);
        recordButton.setEnabled(true);
        recordIcon.setImageResource(R.drawable.camera_capture_pause_btn);
    }

    /**
     * Joins all kept sections into videoDir + mergedVideoName and reports whether writing
     * succeeded. Each section is first rewritten as rotate_video plus its index with its rotation;
     * a section whose rotation fails is left out. videos is cleared and nulled before joining, so
     * a second call would find no list.
     */
    final boolean mergeVideos() {
        List<String> rotatedVideos = new ArrayList<String>();
        final String sampleFile = "rotate_video";
        String filePath = null;
        for (int i = 0; i < videos.size(); i++) {
            Pair<Integer, String> video = videos.get(i);
            filePath = sampleFile + i + ".mp4";
            boolean rotated = rotateVideo(video.first, video.second, filePath);
            if (rotated) {
                String rotatedVideo = videoDir + filePath;
                rotatedVideos.add(rotatedVideo);
            }
        }
        videos.clear();
        videos = null;
        RandomAccessFile outFile = null;
        try {
            int count = rotatedVideos.size();
            Movie[] inMovies = new Movie[count];
            int movieIndex = 0;
            for (String videoFile : rotatedVideos) {
                inMovies[movieIndex] = MovieCreator.build(videoFile);
                movieIndex++;
            }
            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();
            for (Movie movie : inMovies) {
                for (Track track : movie.getTracks()) {
                    // soun and vide are the MP4 handler types for audio and video; tracks of any
                    // other type are dropped. Each kind is appended into one track in recording
                    // order.
                    if (track.getHandler().equals("soun")) {
                        audioTracks.add(track);
                    }
                    if (track.getHandler().equals("vide")) {
                        videoTracks.add(track);
                    }
                }
            }
            Movie outMovie = new Movie();
            if (audioTracks.size() > 0) {
                outMovie.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                outMovie.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
            Container outContainer = new DefaultMp4Builder().build(outMovie);
            outFile = new RandomAccessFile(String.format(videoDir + mergedVideoName), "rw");
            FileChannel fileChannel = outFile.getChannel();
            outContainer.writeContainer(fileChannel);
            // rw mode reuses an existing file without shortening it, so truncating at the final
            // write position removes bytes left by an earlier, longer merge.
            fileChannel.truncate(fileChannel.position());
            fileChannel.close();
            outFile.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(outFile);
            return false;
        }
        // Temporary copies are removed only on success; rotateVideo already deleted each original
        // it rewrote.
        deleteFiles(rotatedVideos);
        return true;
    }

    /**
     * Removes the divider tagged with the highest number in use, which is the last one
     * createSectionView added, and decrements sectionCount. The loop breaks right after removing,
     * so the list is not iterated after it changes.
     */
    final void removeSectionView() {
        final String index = "SECTION" + (sectionCount - 1);
        if (sectionViews != null && sectionViews.size() > 0) {
            for (ImageView sectionView : sectionViews) {
                Object tag = sectionView.getTag();
                if (index.equals(tag.toString())) {
                    sectionContainer.removeView(sectionView);
                    sectionViews.remove(sectionView);
                    sectionCount--;
                    break;
                }
            }
        }
    }

    /**
     * Does nothing while a timer runs. Otherwise a new Timer runs TimerTickTask at once and then
     * every 10 ms; a cancelled Timer cannot be rescheduled, which is why cancelTimer nulls it.
     */
    void startTimer() {
        if (!timerRunning) {
            timerRunning = true;
            timer = new Timer();
            timerTask = new TimerTickTask(this);
            timer.schedule(timerTask, 0L, 10L);
        }
    }

    /**
     * With two or more cameras: releases the current one and any recorder, moves to the next id in
     * turn (with two cameras 0, 1, 0), sets cameraRotation to 270 for a front camera or 90
     * otherwise, then opens it.
     */
    public final void switchCamera() {
        final int maxCount = Camera.getNumberOfCameras();

        if (maxCount > 1) {
            releaseCamera();
            cameraId = (cameraId + 1) % maxCount;

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraRotation = rotation270;
                MyToast.makeText(context, "已切换到前置摄像头", Toast.LENGTH_SHORT);
            } else {
                cameraRotation = rotation90;
                MyToast.makeText(context, "已切换到后置摄像头", Toast.LENGTH_SHORT);
            }
            openCamera();
        }
    }

    /**
     * Stops a running section without saving, deletes every kept section file, and returns
     * RESULT_CANCELED with no data.
     */
    @Override
    public void onBackPressed() {
        if (recording) {
            stopRecord(false);
        }
        if (!CommonUtils.isEmptyList(videos)) {
            for (Pair<Integer, String> video : videos) {
                File file = new File(video.second);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        finishWithResult(RESULT_CANCELED, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.video_record);
        if (savedInstanceState != null) {
            // A saved id out of range for this device resets to 0, for example 1 on a device with
            // one camera.
            cameraId = savedInstanceState.getInt("cameraId", 0);
        }
        final int numberOfCameras = Camera.getNumberOfCameras();
        if (cameraId < 0 || cameraId >= numberOfCameras) {
            cameraId = 0;
        }
        context = this;
        handler = new WeakRecordHandler(this);
        preferences = getSharedPreferences("app_preferences", MODE_PRIVATE);
        screenWidth = preferences.getInt("widthPixels", 720);
        screenHeight = preferences.getInt("heightPixels", 1280);
        surfaceView = (SurfaceView) findViewById(R.id.video_preview);
        sectionContainer = (RelativeLayout) findViewById(R.id.video_section_container);
        indicatorView = (ImageView) findViewById(R.id.indicator_line);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        recordIcon = (ImageView) findViewById(R.id.record_icon);
        deleteButton = (Button) findViewById(R.id.button_delete);
        saveButton = (Button) findViewById(R.id.button_save);
        switchCameraButton = (Button) findViewById(R.id.button_switch_camera);
        flashButton = (Button) findViewById(R.id.button_flash);
        recordButton = (Button) findViewById(R.id.button_record);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setKeepScreenOn(true);

        deleteButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        recordIcon.setOnClickListener(clickListener);
        switchCameraButton.setOnClickListener(clickListener);
        flashButton.setOnClickListener(clickListener);
        recordButton.setOnClickListener(clickListener);

        // The delete button starts in its first-tap state; save and delete stay disabled until a
        // section exists.
        deleteButton.setTag(deleteTagPrepare);
        setSaveEnabled(false);
        setDeleteEnabled(false);

        videoDir = AppUtil.getTempDirPath();
        File videoDirFile = new File(videoDir);
        if (!videoDirFile.exists()) {
            videoDirFile.mkdirs();
        }
        mergedVideoName = FileUtils.md5("ischool_video") + ".mp4";

        // This marker is placed before maxProgress and minSaveProgress are reassigned below, so
        // its position uses the constructor values 1500 and 300.
        RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        marginParams.setMargins(progressToMargin(minSaveProgress), 0, 0, 0);
        indicatorView.setLayoutParams(marginParams);
        maxProgress = getIntent().getExtras().getInt("max_time") * 100;
        minSaveProgress = maxProgress / 5;
        progressBar.setMax(maxProgress);
    }

    /**
     * Stops the timer and releases a recorder that is still live.
     */
    @Override
    protected void onDestroy() {
        cancelTimer();
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }

    /**
     * Reports the pause to the Umeng analytics agent; onResume reports the resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
