/*
 * Reads DashboardMenuRepo in the Robolectric application: the first read holds one row per
 * Constants.getMenuItems() entry, and after click counts are raised and saved, a new read puts the
 * most clicked items first.
 */
package com.calrovik.database.menu;

import static org.junit.Assert.assertEquals;

import com.calrovik.model.ModelDashboardMenu;
import com.calrovik.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The dashboard menu store: seeded from Constants.getMenuItems(), ordered by click count. */
@RunWith(RobolectricTestRunner.class)
public class DashboardMenuRepoTest {

    @Test
    public void seedsTheMenuAndOrdersItByClicks() {
        DashboardMenuRepo repo = DashboardMenuRepo.getInstance(RuntimeEnvironment.getApplication());

        List<ModelDashboardMenu> items = repo.getDashboardMenuItems();
        assertEquals(Constants.getMenuItems().size(), items.size());

        ModelDashboardMenu leave = byId(items, 35);
        // Item 35 gets two clicks and item 24 one, so 35 with a count of 2 must lead and 24 come
        // second.
        leave.setClickCount(leave.getClickCount() + 2);
        repo.updateDashboardMenuItem(leave);
        ModelDashboardMenu faq = byId(items, 24);
        faq.setClickCount(faq.getClickCount() + 1);
        repo.updateDashboardMenuItem(faq);

        // Read again so the order comes from the saved counts, not from the list in hand.
        items = repo.getDashboardMenuItems();
        assertEquals(35, items.get(0).getId());
        assertEquals(24, items.get(1).getId());
        assertEquals(2, items.get(0).getClickCount());
    }

    private static ModelDashboardMenu byId(List<ModelDashboardMenu> items, int id) {
        for (ModelDashboardMenu item : items) {
            if (item.getId() == id) return item;
        }
        // A missing id fails the test instead of passing null on.
        throw new AssertionError("no menu item " + id);
    }
}
