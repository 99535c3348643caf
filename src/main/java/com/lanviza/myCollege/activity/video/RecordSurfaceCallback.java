/*
 * Ties the recording activity's camera to its preview surface. The camera opens when the surface
 * is created, the preview starts when the surface changes, and the camera is released when the
 * surface is destroyed. Each callback stores the current holder on the activity.
 */
package com.lanviza.myCollege.activity.video;

import android.view.SurfaceHolder;

final class RecordSurfaceCallback implements SurfaceHolder.Callback {
    final VideoRecordActivity activity;

    RecordSurfaceCallback(VideoRecordActivity videoRecordActivity) {
        this.activity = videoRecordActivity;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        this.activity.surfaceHolder = surfaceHolder;
        // Android calls surfaceChanged after surfaceCreated, so openCamera has already run by this
        // point.
        this.activity.camera.startPreview();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.activity.surfaceHolder = surfaceHolder;
        this.activity.openCamera();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.activity.surfaceHolder = surfaceHolder;
        this.activity.releaseCamera();
    }
}
