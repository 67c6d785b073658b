/*
 * Declares the operations on tbl_dashboard_menu1. Insert skips a row whose key already exists and
 * returns a row id. Delete and update work on a whole entity. The remaining two clear the table
 * and list every row, highest clickCount first.
 */
package com.calrovik.database.menu;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calrovik.model.ModelDashboardMenu;

import java.util.List;

@Dao
public interface DashboardMenuDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insertMenu(ModelDashboardMenu menuItem);

    @Delete
    void deleteMenu(ModelDashboardMenu menuItem);

    @Update
    void updateMenu(ModelDashboardMenu menuItem);

    @Query("DELETE FROM tbl_dashboard_menu1")
    void deleteAllMenu();

    @Query("SELECT * FROM tbl_dashboard_menu1 ORDER BY clickCount DESC")
    List<ModelDashboardMenu> getAllMenuItems();

}
