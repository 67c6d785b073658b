/*
 * Plays a local video, lets the user mark a start and an end on a range bar as percentages of its
 * length, and on upload either passes the source path on or copies the marked span into a new mp4
 * with MediaExtractor and MediaMuxer. durationMs and the two percent fields are the shared state;
 * getStartMs and getEndMs turn them into milliseconds for the player, the seek bar, the label and
 * the trim. progressRunnable runs on the main-thread handler while playback goes on and is removed
 * on pause, in onPause and in onDestroy. The copy runs off the main thread, and its outcome comes
 * back through runOnUiThread, which dismisses the progress dialog before saving or showing an
 * error.
 */
package com.calrovik.making.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ahmedbadereldin.videotrimmer.customVideoViews.CustomRangeSeekBar;
import com.ahmedbadereldin.videotrimmer.customVideoViews.OnRangeSeekBarChangeListener;
import com.calrovik.R;
import com.calrovik.databinding.ActivityVideoTrimBinding;
import com.calrovik.utils.App;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Trims the video of the trial-plot form. It plays the mp4 named by the EXTRA_PATH extra; the two
 * thumbs of the range bar choose the part to keep. Upload copies that part into a new mp4 in the
 * app's Movies folder (or keeps the file as it is when the whole video is chosen), stores its
 * path in the "MY_PREFS_NAME" preferences under "INTENT_VIDEO_FILE", where the form reads it on
 * submit, and finishes with RESULT_OK. Cancel finishes with RESULT_CANCELED and stores nothing.
 */
public class VideoTrimmerActivity extends AppCompatActivity {

    private static final String TAG = "VideoTrimmerActivity";

    private ActivityVideoTrimBinding binding;
    private String srcPath;
    /**
     * Length in ms. It stays 0 until the metadata or the prepared player gives it, and while it is
     * 0 every start and end mark works out to 0 ms.
     */
    private long durationMs;
    /**
     * The chosen part, in percent of the video as the range bar reports it.
     */
    private float startPercent = 0f, endPercent = 100f;
    /**
     * Main-looper handler, so progressRunnable updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a field so onDestroy can dismiss it if the activity ends while a trim is still
     * running.
     */
    private ProgressDialog progressDialog;

    /**
     * While playing, moves the seek bar along and stops at the end of the chosen part.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int position = binding.videoView.getCurrentPosition();
            binding.seekBarVideo.setProgress(position);
            // Reaching the end mark pauses and rewinds to the start mark, so replay covers only
            // the chosen part. With a 60000 ms video and the end at 50%, playback stops at 30000
            // ms.
            if (position >= getEndMs()) {
                pauseVideo();
                binding.videoView.seekTo((int) getStartMs());
            } else if (binding.videoView.isPlaying()) {
                // Reposts itself every 100 ms only while the player is still playing, so a pause
                // or a completion ends the loop.
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoTrimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        srcPath = getIntent().getStringExtra("EXTRA_PATH");
        // With no path or no file there is nothing to play or trim, so the screen closes at once
        // without setting a result.
        if (srcPath == null || !new File(srcPath).exists()) {
            Toast.makeText(this, "Please select proper video", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        Uri videoUri = Uri.fromFile(new File(srcPath));
        // The metadata length is read first, so the labels and the seek bar's maximum are right
        // before the player is ready.
        durationMs = readDurationMs(srcPath);
        showDuration();

        binding.videoView.setVideoURI(videoUri);
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Fallback for when the metadata gave 0: the player's own duration is used
                // instead.
                if (durationMs <= 0) {
                    durationMs = mp.getDuration();
                    showDuration();
                }
                // Shows the frame at the start mark, which is 0 unless the marks were already
                // moved.
                binding.videoView.seekTo((int) getStartMs());
            }
        });
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                pauseVideo();
            }
        });
        // The timeline strip behind the range bar is filled from the same video.
        binding.timeLineView.setVideo(videoUri);

        binding.timeLineBar.addOnRangeSeekBarListener(new OnRangeSeekBarChangeListener() {
            @Override
            public void onCreate(CustomRangeSeekBar customRangeSeekBar, int index, float value) {
            }

            @Override
            public void onSeek(CustomRangeSeekBar customRangeSeekBar, int index, float value) {
                // Index 0 is taken as the start thumb, and any other index as the end thumb.
                if (index == 0) {
                    startPercent = value;
                } else {
                    endPercent = value;
                }
                showTrimSeconds();
            }

            @Override
            public void onSeekStart(CustomRangeSeekBar customRangeSeekBar, int index, float value) {
                // Playback is paused while a thumb moves, so the playhead cannot run past a mark
                // that is changing.
                pauseVideo();
            }

            @Override
            public void onSeekStop(CustomRangeSeekBar customRangeSeekBar, int index, float value) {
                // Once a thumb is released, the player and the seek bar both jump to the new start
                // mark.
                binding.videoView.seekTo((int) getStartMs());
                binding.seekBarVideo.setProgress((int) getStartMs());
            }
        });

        binding.seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags cause a seek. The runnable's own setProgress calls also
                // land here with fromUser false. With marks at 10000 and 20000 ms, a drag to 25000
                // seeks to 20000.
                if (fromUser) {
                    // Playback stays inside the chosen part.
                    int position = (int) Math.max(getStartMs(), Math.min(progress, getEndMs()));
                    binding.videoView.seekTo(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.videoView.isPlaying()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
            }
        });

        binding.txtVideoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        binding.txtVideoUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
                trimAndFinish();
            }
        });
    }

    private long getStartMs() {
        // Percent to ms with float math, truncated: 61234 ms at 25% gives 15308 (15308.5 cut
        // down).
        return (long) (durationMs * startPercent / 100f);
    }

    private long getEndMs() {
        return (long) (durationMs * endPercent / 100f);
    }

    /**
     * The video's length from its metadata, 0 when it cannot be read (the player then gives it).
     */
    private long readDurationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration key holds milliseconds as a decimal string; a missing key gives 0.
            return duration != null ? Long.parseLong(duration) : 0;
        } catch (Exception e) {
            Log.e(TAG, "Cannot read the video length", e);
            return 0;
        } finally {
            // release has its own try, so a failure there cannot replace the value already
            // returned.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showDuration() {
        binding.txtVideoLength.setText(formatTime(durationMs));
        // The seek bar counts in ms, so its progress matches player positions directly.
        binding.seekBarVideo.setMax((int) durationMs);
        showTrimSeconds();
    }

    /**
     * Shows the chosen part as "start - end (n sec)".
     */
    private void showTrimSeconds() {
        long start = getStartMs();
        long end = getEndMs();
        // The seconds are whole and truncated: marks at 2500 and 9900 ms show "00:02 - 00:09 (7
        // sec)".
        binding.txtVideoTrimSeconds.setText(String.format(Locale.ENGLISH, "%s - %s (%d sec)",
                formatTime(start), formatTime(end), (end - start) / 1000));
    }

    private static String formatTime(long ms) {
        // Minutes do not wrap at 60, so 3725000 ms shows 62:05.
        long seconds = ms / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void playVideo() {
        // Starting from outside the marks, for example after the end stop, restarts playback from
        // the start mark.
        if (binding.videoView.getCurrentPosition() < getStartMs() || binding.videoView.getCurrentPosition() >= getEndMs()) {
            binding.videoView.seekTo((int) getStartMs());
        }
        binding.videoView.start();
        // Removing before posting keeps a single polling loop even when play is pressed again.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void pauseVideo() {
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
        }
        // The callbacks are removed even when the player was not playing, which also stops a loop
        // that is still pending.
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Hands the whole file on when nothing was cut away; otherwise writes the chosen part on the
     * app's background executor and hands that file on.
     */
    private void trimAndFinish() {
        // Untouched marks or an unknown length hand on the source file without copying anything.
        if ((startPercent <= 0f && endPercent >= 100f) || durationMs <= 0) {
            saveAndFinish(srcPath);
            return;
        }
        // Thumbs at the same spot leave nothing to copy, so the screen stays open.
        if (getEndMs() <= getStartMs()) {
            Toast.makeText(this, "Please select a longer part of the video", Toast.LENGTH_SHORT).show();
            return;
        }
        File folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        // The output is named by a timestamp with one-second resolution.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        final File outputFile = new File(folder, "VID_" + timeStamp + ".mp4");
        // The extractor and the muxer work in microseconds.
        final long startUs = getStartMs() * 1000;
        final long endUs = getEndMs() * 1000;

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage("Trimming video..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The copy can take long, so it runs on App's executor; views are touched only inside
        // runOnUiThread.
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                boolean isTrimmed;
                try {
                    trimVideo(srcPath, outputFile.getAbsolutePath(), startUs, endUs);
                    isTrimmed = true;
                } catch (Exception e) {
                    Log.e(TAG, "Trimming failed", e);
                    // A half-written output is deleted, so a failed trim leaves no partial file
                    // behind.
                    outputFile.delete();
                    isTrimmed = false;
                }
                // Copied into a final local so the UI runnable can read it.
                final boolean result = isTrimmed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The check covers the case where onDestroy already dismissed the dialog.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (result) {
                            saveAndFinish(outputFile.getAbsolutePath());
                        } else {
                            Toast.makeText(VideoTrimmerActivity.this, "Video could not be trimmed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Copies the samples from startUs to endUs of every track into a new mp4, without
     * re-encoding. The copy starts at the key frame at or before startUs, and its times start at
     * zero.
     */
    private static void trimVideo(String srcPath, String dstPath, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each extractor track index to its muxer track index, since writeSampleData
            // needs the muxer's index.
            int[] trackMap = new int[trackCount];
            // The buffer starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of any track,
            // so each sample fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Every track is selected, so audio and video samples all come out of the one
                // readSampleData loop.
                extractor.selectTrack(i);
                trackMap[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // The source's rotation is carried over. The hint is given before muxer.start().
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(srcPath);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }

            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Seeks to the sync sample at or before startUs, so the copy opens on a key frame. A
            // start at 5.0 s with key frames every 2 s begins at 4.0 s.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // start comes only after every addTrack and the orientation hint, as MediaMuxer
            // requires.
            muxer.start();
            long firstSampleUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                // A negative size means the selected tracks have no samples left.
                if (info.size < 0) {
                    break;
                }
                long sampleTimeUs = extractor.getSampleTime();
                // The copy stops at the first sample past endUs in any track, so a sample at
                // exactly endUs is still copied.
                if (sampleTimeUs > endUs) {
                    break;
                }
                if (firstSampleUs < 0) {
                    firstSampleUs = sampleTimeUs;
                }
                // Samples of other tracks from before the first copied one are left out, so every
                // track's times stay positive and rising.
                if (sampleTimeUs >= firstSampleUs) {
                    // Times shift so the output starts at 0: with the first sample at 4000000 us,
                    // a sample at 4500000 us is written at 500000.
                    info.presentationTimeUs = sampleTimeUs - firstSampleUs;
                    // The extractor's sync flag becomes the muxer's key-frame flag.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(trackMap[extractor.getSampleTrackIndex()], buffer, info);
                }
                extractor.advance();
            }
            // stop finishes the file. On an exception it is skipped, and the caller then deletes
            // the output.
            muxer.stop();
        } finally {
            if (muxer != null) {
                // The muxer and the extractor are released on both the success and the exception
                // path.
                muxer.release();
            }
            extractor.release();
        }
    }

    /**
     * Stores the path for the trial-plot form and closes with RESULT_OK.
     */
    private void saveAndFinish(String videoPath) {
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).edit();
        editor.putString("INTENT_VIDEO_FILE", videoPath);
        // apply changes the in-memory preferences at once and writes the file in the background.
        editor.apply();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onPause() {
        // Stops playback and the polling loop when the screen leaves the foreground.
        pauseVideo();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending poll, so it cannot touch views after destroy.
        handler.removeCallbacks(progressRunnable);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
