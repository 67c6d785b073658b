// Stand-in for the ahmedbadereldin video trimmer views (not served by any registry here): only what
// the app's binding names, with the least a trimming screen needs.
package com.ahmedbadereldin.videotrimmer.customVideoViews;

/** Told as a thumb of a CustomRangeSeekBar moves; index 0 is the start thumb, 1 the end thumb. */
public interface OnRangeSeekBarChangeListener {

    /** Called once per thumb when the bar is first laid out, with its starting value. */
    void onCreate(CustomRangeSeekBar rangeSeekBar, int index, float value);

    /** Called while the thumb is dragged, with its new value in percent (0-100). */
    void onSeek(CustomRangeSeekBar rangeSeekBar, int index, float value);

    /** Called when a finger takes the thumb, with its value before the move. */
    void onSeekStart(CustomRangeSeekBar rangeSeekBar, int index, float value);

    /** Called when the finger lifts, with the thumb's final value in percent. */
    void onSeekStop(CustomRangeSeekBar rangeSeekBar, int index, float value);
}
