/*
 * Gives one shared entry point to the dashboard menu table. The first getInstance call clears the
 * table and reinserts Constants.getMenuItems, so rows stored earlier are replaced. It also sets
 * the admin flag from the saved user name. Later calls return that same object, and its methods
 * read items most-clicked first or write one back by id.
 */
package com.calrovik.database.menu;

import android.content.Context;

import com.calrovik.database.MyDataBase;
import com.calrovik.model.ModelDashboardMenu;
import com.calrovik.utils.Constants;
import com.calrovik.utils.SharedPref;

import java.util.List;

public class DashboardMenuRepo {

    private static DashboardMenuRepo instance;
    private MyDataBase dbInstance;
    private boolean isAdmin = false;

    private DashboardMenuRepo(Context context) {
        dbInstance = MyDataBase.getInstance(context);

        DashboardMenuDao dashboardMenuDao = dbInstance.dashboardMenuDao();
        // Clearing first matters: with ignore-on-conflict inserts, rows left from earlier runs
        // would otherwise block the constant items that share their ids.
        dashboardMenuDao.deleteAllMenu();

        for (ModelDashboardMenu dashboardMenuItem : Constants.getMenuItems()){
            dashboardMenuDao.insertMenu(dashboardMenuItem);
        }

        String userName = SharedPref.getInstance(context).getString("user_name");

        if (userName != null) {
            isAdmin = userName.equalsIgnoreCase("Admin");
        }

    }

    public static synchronized DashboardMenuRepo getInstance(Context context) {
        if (instance == null) {
            instance = new DashboardMenuRepo(context);
        }

        return instance;
    }

    public List<ModelDashboardMenu> getDashboardMenuItems() {
        return dbInstance.dashboardMenuDao().getAllMenuItems();
    }

    public void updateDashboardMenuItem(ModelDashboardMenu menuItem){
        dbInstance.dashboardMenuDao().updateMenu(menuItem);
    }


}
