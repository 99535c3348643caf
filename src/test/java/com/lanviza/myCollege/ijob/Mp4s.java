/*
 * Writes a minimal MP4 with mp4parser: one video track with a chosen number of four-byte samples,
 * which the recording test places where the shadow recorder was told to write. An anonymous
 * AbstractTrack supplies a 16x16 avc1 sample description, equal sample durations, track metadata
 * and the samples. DefaultMp4Builder then turns the Movie into a container that is written to the
 * path.
 */
package com.lanviza.myCollege.ijob;

import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Small MP4 files made with mp4parser: one video track of n tiny samples, standing for a recorded clip. */
final class Mp4s {

    private Mp4s() {
    }

    static void write(String path, final int samples) throws IOException {
        Movie movie = new Movie();
        movie.addTrack(new AbstractTrack("clip") {
            @Override
            public SampleDescriptionBox getSampleDescriptionBox() {
                SampleDescriptionBox stsd = new SampleDescriptionBox();
                // The sample entry only declares the avc1 format and a 16x16 size; width and
                // height are repeated in the track metadata below.
                VisualSampleEntry avc = new VisualSampleEntry("avc1");
                avc.setWidth(16);
                avc.setHeight(16);
                stsd.addBox(avc);
                return stsd;
            }

            @Override
            public long[] getSampleDurations() {
                // With a timescale of 25000 and 1000 units per sample, each sample lasts 40 ms, so
                // 5 samples make a 0.2 s clip.
                long[] d = new long[samples];
                Arrays.fill(d, 1000);
                return d;
            }

            @Override
            public TrackMetaData getTrackMetaData() {
                TrackMetaData m = new TrackMetaData();
                m.setTimescale(25000);
                m.setWidth(16);
                m.setHeight(16);
                return m;
            }

            @Override
            public String getHandler() {
                return "vide";
            }

            @Override
            public List<Sample> getSamples() {
                List<Sample> list = new ArrayList<Sample>();
                for (int i = 0; i < samples; i++) {
                    // Each sample is four bytes whose last byte is its index, which keeps the
                    // samples distinct; past index 127 the byte wraps to negative values.
                    list.add(new SampleImpl(ByteBuffer.wrap(new byte[]{0, 0, 0, (byte) i})));
                }
                return list;
            }

            @Override
            public void close() {
            }
        });
        Container c = new DefaultMp4Builder().build(movie);
        // Parent directories are created first, because the recorder's output path may point into
        // a folder that does not exist yet.
        new File(path).getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(path);
        c.writeContainer(out.getChannel());
        out.close();
    }
}
