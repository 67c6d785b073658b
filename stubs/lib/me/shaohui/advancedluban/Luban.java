// Stand-in for the advancedluban image compressor (not served by any registry here): only the
// members this app calls.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one image file into a new JPEG in the app's cache: decodes it scaled so its longer
 * side is at most 1280 px, turns it upright by its EXIF orientation and encodes it. With
 * CUSTOM_GEAR the quality (and then the size) goes down until the file fits setMaxSize; any
 * other gear encodes once at quality 60. The work runs on a background thread and the listener
 * is called on the main thread.
 */
public class Luban {

    /** The gear that honours setMaxSize. */
    public static final int CUSTOM_GEAR = 4;

    private static final int MAX_SIDE = 1280;
    private static final int PLAIN_QUALITY = 60;

    private final Context context;
    private final File file;
    private int maxSizeKb;
    private int gear;

    private Luban(Context context, File file) {
        this.context = context.getApplicationContext();
        this.file = file;
    }

    /** Starts a compression of file; finish the chain with launch. */
    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** Sets the largest size of the result, in KB (used with CUSTOM_GEAR). */
    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    /** Sets the compression mode; CUSTOM_GEAR honours setMaxSize. */
    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    /** Runs the compression in the background and reports to listener on the main thread. */
    public void launch(final OnCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            try {
                final File result = run();
                main.post(() -> listener.onSuccess(result));
            } catch (final Exception e) {
                main.post(() -> listener.onError(e));
            }
        }, "Luban").start();
    }

    private File run() throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("No image file: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + file);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + file);
        }
        bitmap = scaleAndTurn(bitmap, Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight())));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = gear == CUSTOM_GEAR ? 90 : PLAIN_QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        if (gear == CUSTOM_GEAR && maxSizeKb > 0) {
            while (out.size() > maxSizeKb * 1024) {
                if (quality > 10) {
                    quality -= 10;
                } else if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 160) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                } else {
                    break;
                }
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        }

        File dir = new File(context.getCacheDir(), "luban");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = File.createTempFile("IMG_", ".jpg", dir);
        try (OutputStream stream = new FileOutputStream(target)) {
            out.writeTo(stream);
        }
        return target;
    }

    /** Scales the bitmap by scale and rotates it upright by the source file's EXIF orientation. */
    private Bitmap scaleAndTurn(Bitmap bitmap, float scale) {
        int degrees = 0;
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException ignored) {
            // No readable EXIF: keep the image as stored.
        }
        if (degrees == 0 && scale == 1f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
