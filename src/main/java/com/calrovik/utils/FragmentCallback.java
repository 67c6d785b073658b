package com.calrovik.utils;

import com.calrovik.model.DealerNameList;

import java.util.ArrayList;

/**
 * Hands the dealers chosen for a farmer meeting back from the dealer-name screen to the meeting
 * form.
 */
public interface FragmentCallback {

    /**
     * Called when the dealer-name screen closes with its list: whether rows were added, how many
     * rows the list holds and the list itself.
     */
    void setFarmerMeetingAgendaDetails(boolean isDataGridAdded, int gridDataItems, ArrayList<DealerNameList> dealerNameListArrayList);
}
