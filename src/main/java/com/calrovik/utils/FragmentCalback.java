package com.calrovik.utils;

/**
 * Lets a child screen (the signature pad, the product picker, the order screen) tell the fragment
 * that opened it that it is done, so the parent can reload what the child changed.
 */
public interface FragmentCalback {

    /**
     * Called by the child when it is done. The callers pass true; what the parent reloads is up
     * to the parent.
     */
    void sendMessageToParent(boolean isFromChildFragment);
}
