/*
 * Robolectric test of recording, joining, previewing and releasing a job video end to end.
 * device() sets up a shadow back camera with a high-quality camcorder profile and mounted storage.
 * clip() starts recording, writes an Mp4s file at the shadow recorder's output path, and stops
 * once the progress bar passes a mark. The recording screen then joins the clips into one file,
 * whose track count, sample total and rotation are checked with mp4parser. Finally the test
 * previews the result, fills the release form through its pickers, and checks that the video tops
 * the iJob list.
 */
package com.lanviza.myCollege.ijob;

import static com.lanviza.myCollege.idate.App.back;
import static com.lanviza.myCollege.idate.App.click;
import static com.lanviza.myCollege.idate.App.logIn;
import static com.lanviza.myCollege.idate.App.next;
import static com.lanviza.myCollege.idate.App.popupView;
import static com.lanviza.myCollege.idate.App.text;
import static com.lanviza.myCollege.idate.App.toast;
import static com.lanviza.myCollege.idate.App.type;
import static com.lanviza.myCollege.idate.App.user;
import static com.lanviza.myCollege.idate.App.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.util.Matrix;
import com.lanviza.myCollege.R;
import com.lanviza.myCollege.activity.iJob.IJobTabActivity;
import com.lanviza.myCollege.activity.iJob.VideoReleaseActivity;
import com.lanviza.myCollege.activity.video.VideoPreviewActivity;
import com.lanviza.myCollege.activity.video.VideoRecordActivity;
import com.lanviza.myCollege.idate.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Recording a video for a job (the camera and the recorder are Robolectric's shadows; each recorded
 * clip is a small MP4 the test writes where the recorder was told to write), joining the clips with
 * mp4parser, previewing the joined video, then releasing it with the form (upload, code 49).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @BeforeClass
    public static void startBackend() {
        App.server();
    }

    /** The device: a back camera with a high-quality camcorder profile, and a mounted SD card. */
    static void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 receives both the back-facing info and the QUALITY_HIGH profile, so the two
        // must share that id.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
                ShadowCamcorderProfile.createProfile(0, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                        2000000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 1, 44100, CamcorderProfile.QUALITY_HIGH));
    }

    /** One clip: record, let the recorder's clip be there, run until the progress bar (10 ms a tick) reaches the mark, stop. */
    static void clip(VideoRecordActivity record, int samples, int untilProgress) throws Exception {
        click(record, R.id.button_record);
        // The file is written after the record click, when the shadow recorder already holds its
        // output path; the shadow itself writes no file, so without this the join would have no
        // clip.
        Mp4s.write(shadowOf(recorderOf(record)).getOutputPath(), samples);
        ProgressBar bar = (ProgressBar) record.findViewById(R.id.pb_progress);
        // A mark of 700 means about 7 s of ticks; the wait is allowed 60000 ms.
        waitFor(() -> bar.getProgress() >= untilProgress, 60000);
        assertTrue(record.findViewById(R.id.button_record).isEnabled());
        click(record, R.id.button_record);
    }

    static MediaRecorder recorderOf(VideoRecordActivity record) throws Exception {
        // Reads the activity's private recorder field by reflection, because its shadow holds the
        // output path the clip must be written to.
        java.lang.reflect.Field f = VideoRecordActivity.class.getDeclaredField("recorder");
        f.setAccessible(true);
        return (MediaRecorder) f.get(record);
    }

    /** Confirms the picker the form opened last, with its first items. */
    static void pickFirst() {
        click(popupView(R.id.picker_confirm));
    }

    @Test
    public void recordJoinPreviewAndRelease() throws Exception {
        device();
        logIn(user("录制甲", "M"));
        IJobTabActivity tab = App.tabPage("jobIntent", IJobTabActivity.class);
        click(tab, R.id.btn_general_right);
        VideoReleaseActivity release = next(tab, VideoReleaseActivity.class);
        click(release, R.id.video_add);
        VideoRecordActivity record = next(release, VideoRecordActivity.class);
        SurfaceView surface = (SurfaceView) record.findViewById(R.id.video_preview);
        SurfaceHolder holder = surface.getHolder();
        // Calls surfaceCreated on every registered callback by hand, as no real surface is created
        // under Robolectric.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(holder);
        }

        // Save stays disabled after one clip run to 700 and is enabled after a second clip run to
        // 1300, so the save rule depends on the total recorded time lying between those marks.
        clip(record, 5, 700);
        assertTrue(!record.findViewById(R.id.button_save).isEnabled());
        clip(record, 7, 1300);
        assertTrue(record.findViewById(R.id.button_save).isEnabled());
        click(record, R.id.button_save);
        waitFor(record::isFinishing);
        assertEquals("保存成功", toast());
        String joined = shadowOf(record).getResultIntent().getStringExtra("video_path");
        Movie movie = MovieCreator.build(joined);
        assertEquals(1, movie.getTracks().size());
        // Five plus seven samples give 12 in a single track, showing that both clips were joined
        // into one track; the track header must also carry a 90-degree rotation.
        assertEquals(12, movie.getTracks().get(0).getSamples().size());
        assertEquals(Matrix.ROTATE_90, new IsoFile(joined).getMovieBox().getBoxes(TrackBox.class).get(0)
                .getTrackHeaderBox().getMatrix());

        back(record, release);
        assertEquals(View.VISIBLE, release.findViewById(R.id.video_preview).getVisibility());
        click(release, R.id.video_preview);
        VideoPreviewActivity preview = next(release, VideoPreviewActivity.class);
        VideoView video = (VideoView) preview.findViewById(R.id.videoview);
        assertEquals(joined, shadowOf(video).getVideoURIString());
        // A tap on the control layer pauses playback and brings up the play button.
        click(preview, R.id.controlLayer);
        assertTrue(!video.isPlaying());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.play_button).getVisibility());
        preview.onBackPressed();
        back(preview, release);

        type(release, R.id.title_edit, "我的求职视频");
        // Each picker is confirmed with its first entries; the work address picker opens from the
        // first child of the first row in the address container.
        click(release, R.id.industry_view);
        pickFirst();
        click(release, R.id.post_type_view);
        pickFirst();
        LinearLayout addr = (LinearLayout) release.findViewById(R.id.work_addr_input_container);
        click(((LinearLayout) addr.getChildAt(0)).getChildAt(0));
        pickFirst();
        type(release, R.id.profession_edit, "软件工程");
        click(release, R.id.education_but);
        pickFirst();
        click(release, R.id.submit_button);
        waitFor(release::isFinishing);
        assertEquals("发布成功", toast());
        back(release, tab);
        // The released video must come back at the top of the tab list, and the industry tab must
        // then show a label.
        waitFor(() -> IJobTest.indexOf(IJobTest.list(tab), "我的求职视频") == 0);
        assertTrue(text(tab, R.id.job_video_first_tab).length() > 0);
    }
}
