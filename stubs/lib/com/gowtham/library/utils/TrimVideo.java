// Stand-in for the gowtham video trimmer library (not served by any registry here): only the members
// this app calls.
package com.gowtham.library.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the trimming screen, TrimVideoActivity: TrimVideo.activity(uri), the options, then
 * start(fragment). The fragment's onActivityResult gets VIDEO_TRIMMER_REQ_CODE; read the path
 * with getTrimmedVideoPath(data).
 */
public class TrimVideo {

    /** Request code the trimming screen is started with. */
    public static final int VIDEO_TRIMMER_REQ_CODE = 324;

    static final String EXTRA_VIDEO_URI = "trim_video_uri";
    static final String EXTRA_TRIM_TYPE = "trim_type";
    static final String EXTRA_MIN_SECONDS = "trim_min_seconds";
    static final String EXTRA_MAX_SECONDS = "trim_max_seconds";
    static final String EXTRA_TRIMMED_PATH = "trimmed_video_path";

    private TrimVideo() {
    }

    /** Starts building a trim of the video at uri (a content:// or file uri, or a plain path). */
    public static ActivityBuilder activity(String uri) {
        return new ActivityBuilder(uri);
    }

    /** Returns the file path of the trimmed video (or of the untrimmed one) from the result. */
    public static String getTrimmedVideoPath(Intent data) {
        return data.getStringExtra(EXTRA_TRIMMED_PATH);
    }

    /** The options of one trim. */
    public static class ActivityBuilder {

        private final String uri;
        private TrimType trimType;
        private long minSeconds;
        private long maxSeconds;

        private ActivityBuilder(String uri) {
            this.uri = uri;
        }

        /** Sets how the trim length is bounded. */
        public ActivityBuilder setTrimType(TrimType trimType) {
            this.trimType = trimType;
            return this;
        }

        /** Sets the shortest and longest trim, in seconds, for MIN_MAX_DURATION. */
        public ActivityBuilder setMinToMax(long minSeconds, long maxSeconds) {
            this.minSeconds = minSeconds;
            this.maxSeconds = maxSeconds;
            return this;
        }

        /** Opens the trimming screen for a result to fragment. */
        public void start(Fragment fragment) {
            Intent intent = new Intent(fragment.requireContext(), TrimVideoActivity.class);
            intent.putExtra(EXTRA_VIDEO_URI, uri);
            if (trimType != null) {
                intent.putExtra(EXTRA_TRIM_TYPE, trimType.name());
                intent.putExtra(EXTRA_MIN_SECONDS, minSeconds);
                intent.putExtra(EXTRA_MAX_SECONDS, maxSeconds);
            }
            fragment.startActivityForResult(intent, VIDEO_TRIMMER_REQ_CODE);
        }
    }
}
