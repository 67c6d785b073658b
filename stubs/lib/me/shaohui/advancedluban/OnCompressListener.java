// Stand-in for the advancedluban image compressor (not served by any registry here): only the
// members this app calls.
package me.shaohui.advancedluban;

import java.io.File;

/** Told, on the main thread, when a Luban compression starts, succeeds or fails. */
public interface OnCompressListener {

    /** Called as the compression starts. */
    void onStart();

    /** Called with the new, compressed JPEG file. */
    void onSuccess(File file);

    /** Called when the image could not be read or written. */
    void onError(Throwable e);
}
