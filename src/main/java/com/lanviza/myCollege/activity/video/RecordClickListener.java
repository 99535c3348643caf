/*
 * Routes clicks on the recording screen's controls, by view id, to methods of the activity. It
 * works with the activity's recording flag and currentVideoName to decide whether a camera switch
 * or section delete is allowed. Each record tap disables the record button and posts an
 * EnableButtonTask on the activity's handler to turn it back on two seconds later. Save first
 * closes any running section the same way a record tap would, then calls saveVideos.
 */
package com.lanviza.myCollege.activity.video;

import android.widget.Toast;
import android.view.View;

import com.lanviza.myCollege.R;
import com.lanviza.myCollege.util.CommonUtils;
import com.lanviza.myCollege.widget.MyToast;

final class RecordClickListener implements View.OnClickListener {
	final VideoRecordActivity activity;

	RecordClickListener(final VideoRecordActivity err) {
        this.activity = err;
    }

    @Override
    public final void onClick(final View view) {
        final int viewId = view.getId();
        switch (viewId) {
            case R.id.back_button: {
                activity.onBackPressed();
                break;
            }
            case R.id.button_flash: {
                activity.toggleFlash(
                        !activity.flashEnabled ? true : false);
                break;
            }
            case R.id.button_switch_camera: {
                // The camera can only be switched while no section has been started. Otherwise a
                // toast says it cannot be switched during recording.
                if (CommonUtils.isBlank(activity.currentVideoName)) {
                	activity.switchCamera();
                } else {
                    MyToast.makeText(activity.context, "录制过程中不能切换摄像头", Toast.LENGTH_SHORT);
                }
                break;
            }
            case R.id.button_record: {
            	// Disabling the button for 2000 ms keeps rapid taps from starting and stopping the
            	// recorder back to back. The posted task re-enables it.
            	activity.recordButton.setEnabled(false);
                activity.handler.postDelayed(new EnableButtonTask(this), 2000L);
                // A tap while recording stops the current section without saving and draws its
                // mark at the current progress. Otherwise a new section starts.
                if (activity.recording) {
                	activity.stopRecordWithoutSaving();
                    activity.createSectionView(activity.progress);
                } else {
                    activity.startRecord();
                }
                break;
            }
            case R.id.button_save: {
                // A running section is stopped and marked first, as on a record tap, so that
                // saveVideos sees it.
                if (activity.recording) {
                	activity.recordButton.setEnabled(false);
                    activity.stopRecordWithoutSaving();
                    activity.createSectionView(activity.progress);
                }
                activity.saveVideos();
                break;
            }
            case R.id.button_delete: {
                // Sections can be deleted only while nothing is recording. Otherwise a short toast
                // explains why.
                if (!activity.recording) {
                	activity.deleteSection();
                } else {
                    MyToast.makeText(activity.context, "正在录制视频，无法删除", Toast.LENGTH_SHORT);
                }
                break;
            }
        }
    }
}
