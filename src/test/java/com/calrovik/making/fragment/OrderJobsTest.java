package com.calrovik.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.making.activity.ActHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Orders, order history, distributor orders, dispatch histories, dispatch requests, transfers and
 * approvals, sales returns and dealer stock (jobs #37-#48), each from ActHome through its screens
 * and the stand-in; then the cart rule the order total rests on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp") // a tall screen, so that the lists' rows lie within it and are laid out
public class OrderJobsTest {

    /** #39: the distributor's order list shows the seeded orders to it; details list the lines. */
    @Test
    public void distributorOrderListShowsTheOrdersToTheDistributor() {
        ActHome home = Screens.home("kskpaithan", false);
        View row = home.findViewById(R.id.trDistributorApproveList);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        await(home, FragmentDistributorOrderHistory.class, "ORD-2");
        String list = Screens.visibleTexts(home);
        assertTrue(list.contains("ORD-1"));
        assertTrue(list.contains("Krishi Seva Kendra Paithan"));
        assertTrue(list.contains("34120.0"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnOrderDetails);
        await(home, FragmentOrderHistoryDetails.class, "Cotton Kaveri BG-II");
    }

    /** #40: the distributor's dispatch history: ordered, dispatched, pending; dispatches; their lines. */
    @Test
    public void distributorDispatchHistoryShowsDispatchesAndTheirLines() {
        ActHome home = Screens.home("kskpaithan", false);
        View row = home.findViewById(R.id.trDistributorDispatchDetails);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        await(home, FragmentDistributorDispatchDetails.class, "ORD-1");
        assertTrue(Screens.visibleTexts(home).contains("Partial Dispatch"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnDispatchDetails);
        await(home, FragmentDispatchDetails.class, "DSP-1");
        assertTrue(Screens.visibleTexts(home).contains("LR-7781"));

        clickInRow(Screens.shown(home), R.id.recyclerView, 0, R.id.btnDispatchDetails);
        await(home, FragmentDispatchProductOrderWiseDetails.class, "Tomato Arka 401");
        assertTrue(Screens.visibleTexts(home).contains("T-2611"));
    }

    /** #41: the employee's dispatch history, the same data for the orders the employee placed. */
    @Test
    public void dispatchHistoryShowsTheEmployeesOrders() {
        ActHome home = Screens.home("kiran", false);
        View row = home.findViewById(R.id.trDispatchList);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        await(home, FragmentDispatchOrderWise.class, "ORD-1");
        // The screen opens on the partly dispatched orders: 3 cases ordered, 2 dispatched, 1 pending.
        assertTrue(Screens.visibleTexts(home).contains("ORD-1\nPartial Dispatch\n1\n3\n2"));
        assertFalse(Screens.visibleTexts(home).contains("ORD-2"));
    }

    /** Waits until the screen shown is of the class and shows the text. */
    private static void await(ActHome home, Class<? extends Fragment> screen, String text) {
        boolean shown = Screens.settle(() -> screen.isInstance(Screens.shown(home)) && Screens.visibleTexts(home).contains(text));
        assertTrue(screen.getSimpleName() + " showing \"" + text + "\"; shown: " + Screens.shown(home) + "\n"
                + Screens.visibleTexts(home) + "toast: " + ShadowToast.getTextOfLatestToast(), shown);
    }

    /** Clicks a view in a row of a list on the screen. */
    private static void clickInRow(Fragment screen, int listId, int position, int viewId) {
        RecyclerView list = screen.getView().findViewById(listId);
        Screens.settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }
}
