// Stand-in for the gowtham video trimmer library (not served by any registry here): only the members
// this app calls.
package com.gowtham.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Plays the video and lets the user pick a start and a length (within the MIN_MAX_DURATION
 * bounds when given). OK cuts that span into a new MP4 without re-encoding and returns its path
 * with RESULT_OK; when the video can't be cut (unreadable, or shorter than the minimum) the
 * original video's path is returned instead, copied to a file first when it is a content uri.
 * Cancel or Back returns RESULT_CANCELED.
 */
public class TrimVideoActivity extends Activity {

    private Uri source;
    private long durationSec;
    private long minSec;
    private long maxSec;
    private VideoView videoView;
    private SeekBar sbStart;
    private SeekBar sbLength;
    private TextView tvRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String uri = intent.getStringExtra(TrimVideo.EXTRA_VIDEO_URI);
        source = Uri.parse(uri != null ? uri : "");
        durationSec = readDurationSec();
        boolean bounded = TrimType.MIN_MAX_DURATION.name().equals(intent.getStringExtra(TrimVideo.EXTRA_TRIM_TYPE));
        minSec = bounded ? Math.max(1, intent.getLongExtra(TrimVideo.EXTRA_MIN_SECONDS, 1)) : 1;
        maxSec = bounded ? Math.max(minSec, intent.getLongExtra(TrimVideo.EXTRA_MAX_SECONDS, minSec)) : Math.max(1, durationSec);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(this);
        root.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        tvRange = new TextView(this);
        root.addView(tvRange);
        sbStart = new SeekBar(this);
        sbStart.setMax((int) Math.max(0, durationSec - minSec));
        root.addView(label("Start"));
        root.addView(sbStart);
        sbLength = new SeekBar(this);
        sbLength.setMax((int) (maxSec - minSec));
        sbLength.setProgress(sbLength.getMax());
        root.addView(label("Length"));
        root.addView(sbLength);
        LinearLayout buttons = new LinearLayout(this);
        Button btnCancel = new Button(this);
        btnCancel.setText(android.R.string.cancel);
        btnCancel.setOnClickListener(v -> finish());
        Button btnDone = new Button(this);
        btnDone.setText(android.R.string.ok);
        btnDone.setOnClickListener(v -> {
            btnDone.setEnabled(false);
            btnCancel.setEnabled(false);
            videoView.pause();
            finishTrim();
        });
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(btnDone, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);

        SeekBar.OnSeekBarChangeListener onChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showRange();
                if (seekBar == sbStart && fromUser) {
                    videoView.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbStart.setOnSeekBarChangeListener(onChange);
        sbLength.setOnSeekBarChangeListener(onChange);
        showRange();
        videoView.setVideoURI(source);
        videoView.setOnPreparedListener(mp -> videoView.start());
    }

    private TextView label(String text) {
        TextView label = new TextView(this);
        label.setText(text);
        return label;
    }

    /** Returns the chosen start, in seconds. */
    private long startSec() {
        return sbStart.getProgress();
    }

    /** Returns the chosen end, in seconds: start plus length, not past the video's end. */
    private long endSec() {
        return Math.min(durationSec, startSec() + minSec + sbLength.getProgress());
    }

    private void showRange() {
        tvRange.setText(String.format(Locale.ENGLISH, "%s - %s (%d s)",
                clock(startSec()), clock(endSec()), endSec() - startSec()));
    }

    private static String clock(long seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private long readDurationSec() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, source);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000L;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing left to free.
            }
        }
    }

    /** Cuts (or, failing that, keeps) the video on a background thread, then returns its path. */
    private void finishTrim() {
        final long startUs = startSec() * 1_000_000L;
        final long endUs = endSec() * 1_000_000L;
        final boolean cuttable = durationSec >= minSec && endUs > startUs;
        new Thread(() -> {
            String path = null;
            File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                dir = getFilesDir();
            }
            if (cuttable) {
                File out = new File(dir, "TRIM_" + System.currentTimeMillis() + ".mp4");
                if (cut(startUs, endUs, out)) {
                    path = out.getAbsolutePath();
                } else {
                    out.delete();
                }
            }
            if (path == null) {
                path = originalPath(dir);
            }
            final String result = path;
            runOnUiThread(() -> {
                if (result != null) {
                    setResult(RESULT_OK, new Intent().putExtra(TrimVideo.EXTRA_TRIMMED_PATH, result));
                }
                finish();
            });
        }, "TrimVideo").start();
    }

    /** Copies the samples from startUs to endUs of every audio and video track into out. */
    private boolean cut(long startUs, long endUs, File out) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            extractor.setDataSource(this, source, null);
            int[] trackMap = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            boolean any = false;
            for (int i = 0; i < trackMap.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackMap[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                    any = true;
                }
            }
            if (!any) {
                return false;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this, source);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            muxer.start();
            started = true;
            long firstUs = -1;
            int written = 0;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                long timeUs = extractor.getSampleTime();
                if (info.size < 0 || timeUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = timeUs;
                }
                info.presentationTimeUs = timeUs - firstUs;
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, info);
                    written++;
                }
                extractor.advance();
            }
            muxer.stop();
            started = false;
            return written > 0;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    if (started) {
                        muxer.stop();
                    }
                } catch (Exception ignored) {
                    // The output is dropped anyway.
                }
                muxer.release();
            }
        }
    }

    /**
     * Returns a file path of the untrimmed video: its own path for a file uri or plain path, else a
     * copy of the content in dir. Null when it can't be read.
     */
    private String originalPath(File dir) {
        String scheme = source.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return source.getPath();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(source));
        File copy = new File(dir, "VID_" + System.currentTimeMillis() + "." + (extension != null ? extension : "mp4"));
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] chunk = new byte[64 * 1024];
            int n;
            while ((n = in.read(chunk)) > 0) {
                out.write(chunk, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        }
    }
}
