package com.calrovik.utils;

import com.calrovik.model.ModelAchievement;

import java.util.ArrayList;

/**
 * Callbacks a screen implements to hear about achievement details and about a payment that
 * should refresh a chat list.
 */
public interface Interfaces {

    /**
     * Passes the achievement rows to show, and whether their section should be visible.
     */
    void setAchievementDetails(boolean isVisibility, ArrayList<ModelAchievement> modelAchievementArrayList);

    /**
     * Called after a payment, so the chat list can be loaded again when it is done.
     */
    void RefreshChatListOnPaymentDone(boolean isPaymentDone);
}
