// Stand-in for the ahmedbadereldin video trimmer views (not served by any registry here): only what
// the app's binding names, with the least a trimming screen needs.
package com.ahmedbadereldin.videotrimmer.customVideoViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of frames taken evenly across a video, side by side over the view's width, to show the
 * timeline under a CustomRangeSeekBar. Frames are read on a background thread.
 */
public class TileView extends View {

    private final List<Bitmap> tiles = new ArrayList<>();
    private Uri videoUri;
    private int loadedWidth;

    public TileView(Context context) {
        this(context, null);
    }

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    /** Shows the frames of the video at uri; they are read once the view has a size. */
    public void setVideo(Uri uri) {
        videoUri = uri;
        loadedWidth = 0;
        tiles.clear();
        invalidate();
        if (getWidth() > 0 && getHeight() > 0) {
            loadTiles(getWidth(), getHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (videoUri != null && w > 0 && h > 0 && w != loadedWidth) {
            loadTiles(w, h);
        }
    }

    private void loadTiles(final int width, final int height) {
        loadedWidth = width;
        final Uri uri = videoUri;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            List<Bitmap> frames = new ArrayList<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                long durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                int count = Math.max(1, (int) Math.ceil((double) width / height));
                for (int i = 0; i < count; i++) {
                    long timeUs = durationMs * 1000L * i / count;
                    Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        frames.add(ThumbnailUtils.extractThumbnail(frame, height, height));
                    }
                }
            } catch (Exception e) {
                // An unreadable video leaves the strip blank.
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // Nothing left to free.
                }
            }
            post(() -> {
                if (uri.equals(videoUri)) {
                    tiles.clear();
                    tiles.addAll(frames);
                    invalidate();
                }
            });
        }, "TileView").start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = 0;
        for (Bitmap tile : tiles) {
            canvas.drawBitmap(tile, x, 0, null);
            x += tile.getWidth();
        }
    }
}
