// Stand-in for the gowtham video trimmer library (not served by any registry here): only the members
// this app calls.
package com.gowtham.library.utils;

/** How the trim length is bounded. */
public enum TrimType {
    /** The trimmed length must lie between the builder's setMinToMax bounds, in seconds. */
    MIN_MAX_DURATION
}
