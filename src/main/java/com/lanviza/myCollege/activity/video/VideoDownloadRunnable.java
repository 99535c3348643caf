/*
 * Downloads the player's video into a resumable cache file and drives playback through handler
 * messages as bytes arrive. It appends to savedPath from the cached length using an HTTP Range
 * request. It sends message 1 once a first threshold is written, message 2 after each further
 * 512,000 bytes, message 3 at the end of the stream, and 4 or 5 on failure. Progress is shared
 * with the activity through totalLength, currentLength, mediaFile and the downloadFinished and
 * playbackFailed flags, which the handler reads on its own thread.
 */
package com.lanviza.myCollege.activity.video;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

final class VideoDownloadRunnable implements Runnable {
    final VideoPlayerActivity activity;

    VideoDownloadRunnable(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void run() {
        String logMsg;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.activity.url).openConnection();
            // Without a saved path, a new cache name is built from mediaDir plus the current time
            // in milliseconds.
            if (this.activity.savedPath == null) {
                this.activity.savedPath = new StringBuilder(String.valueOf(this.activity.mediaDir)).append(System.currentTimeMillis()).toString();
            }
            logMsg = "localUrl: " + this.activity.savedPath;
            this.activity.mediaFile = new File(this.activity.savedPath);
            if (!this.activity.mediaFile.exists()) {
                // Parent directories are created before the empty file, so createNewFile does not
                // fail on a missing folder.
                this.activity.mediaFile.getParentFile().mkdirs();
                this.activity.mediaFile.createNewFile();
            }
            // Resume from what is already cached
            this.activity.totalLength = this.activity.mediaFile.length();
            // The stream opens in append mode, so new bytes follow the cached ones.
            fileOutputStream = new FileOutputStream(this.activity.mediaFile, true);
            httpURLConnection.setRequestProperty("User-Agent", "NetFox");
            // Headers must be set before getInputStream connects. bytes=N- asks for everything
            // from offset N, so a cache of 1,000 bytes requests from byte 1,000 onward.
            httpURLConnection.setRequestProperty("RANGE", "bytes=" + this.activity.totalLength + "-");
            inputStream = httpURLConnection.getInputStream();
            // This is the length of this response, not necessarily of the whole video. A value of
            // -1 (unknown) skips the download and reports failure with message 5.
            this.activity.currentLength = httpURLConnection.getContentLength();
            if (this.activity.currentLength != -1) {
                logMsg = "---------------file length：" + (this.activity.currentLength / 1024) / 1024 + "M---------------";
                byte[] buffer = new byte[4096];
                long lastNotifiedLength = 0;
                // Starts the handler's one-second progress loop before the first chunk is read.
                this.activity.handler.sendEmptyMessage(0);
                while (true) {
                    // The interrupt is checked once per 4096-byte chunk; stopping this way leaves
                    // the file as written and sends no end message.
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        logMsg = "---------------readSize: " + this.activity.totalLength + "---------------";
                        logMsg = "---------------file length: " + this.activity.currentLength + "---------------";
                        // At the end of the stream, message 3 lets the handler reload or rename
                        // the finished file.
                        this.activity.handler.sendEmptyMessage(3);
                        VideoPlayerActivity.setPlaybackFailed(this.activity);
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                    this.activity.totalLength += read;
                    // Until downloadFinished reads true, the threshold is 20 % of the response
                    // length capped at 2,048,000 bytes: 5,000,000 bytes need 1,000,000, and
                    // 50,000,000 need 2,048,000. totalLength starts at the cached size while
                    // lastNotifiedLength starts at 0, so a resumed file with enough cache passes
                    // on its first chunk.
                    if (!this.activity.downloadFinished) {
                        // Start playback once enough of the file has been buffered
                        long min = Math.min(Math.min((this.activity.currentLength * 2) / 10, 2048000), this.activity.currentLength);
                        // lastNotifiedLength is the byte count at the last notification.
                        if (this.activity.totalLength - lastNotifiedLength >= min) {
                            VideoPlayerActivity.setDownloadFinished(this.activity);
                            lastNotifiedLength = this.activity.totalLength;
                            // Message 1 starts playback of the partial file.
                            this.activity.handler.sendEmptyMessage(1);
                        }
                    } else if (this.activity.totalLength - lastNotifiedLength > 512000) {
                        // After the first notice, each gain of more than 512,000 bytes sends
                        // message 2, which reloads only if an error has set seeking.
                        lastNotifiedLength = this.activity.totalLength;
                        this.activity.handler.sendEmptyMessage(2);
                    }
                }
            } else {
                this.activity.handler.sendEmptyMessage(5);
            }
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is an IOException, so its catch has to come before the
            // general one for message 4 to be sent.
            this.activity.handler.sendEmptyMessage(4);
            e.printStackTrace();
        } catch (Exception e) {
            this.activity.handler.sendEmptyMessage(5);
            e.printStackTrace();
        } finally {
            // inputStream is opened only after fileOutputStream, so whenever the output is null
            // the input is null too, and nesting its close here misses nothing.
            if (fileOutputStream != null) {
                try {
                    // The inner finally closes the input even if flushing or closing the output
                    // throws.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    if (this.activity.mediaFile != null && this.activity.mediaFile.exists()) {
                        logMsg = "---------------cacheFile length: " + this.activity.mediaFile.length() + "---------------";
                    }
                } catch (IOException e) {
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
    }
}
