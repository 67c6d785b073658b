/*
 * Uses the cart DAO from App's DaoSession: two rows are stored, read back by key, by a product id
 * query and in full, then removed by key and all together.
 */
package com.calrovik.greendaodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calrovik.utils.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order cart store, opened through DaoMaster.DevOpenHelper as App opens it. */
@RunWith(RobolectricTestRunner.class)
public class TblCartProductsDaoTest {

    @Test
    public void keepsQueriesAndDeletesCartRows() {
        TblCartProductsDao dao = ((App) RuntimeEnvironment.getApplication()).getDaoSession().getTblCartProductsDao();
        // The first argument is the row key and the second the product id; insertOrReplace
        // replaces any row already stored under the same key instead of failing.
        dao.insertOrReplace(new TblCartProducts(7L, 11L, "Tomato Arka 401", 3, "tomato.png", "Hybrid tomato", "10 g",
                450f, 900f, 0, 10, 2.0, "L-22", 0, null, null, null));
        dao.insertOrReplace(new TblCartProducts(8L, 21L, "Chilli Jwala Plus", 4, "chilli.png", "Hybrid chilli", "10 g",
                520f, 520f, 0, 10, 1.0, "L-23", 0, null, null, null));

        assertEquals(2, dao.loadAll().size());
        TblCartProducts tomato = dao.load(7L);
        assertEquals("Tomato Arka 401", tomato.getProductName());
        // Quantity reads back as the 2.0 given to the constructor.
        assertEquals(Double.valueOf(2.0), tomato.getQuantity());
        // Only the chilli row has product id 21.
        assertEquals(1, dao.queryBuilder().where(TblCartProductsDao.Properties.ProductId.eq(21L)).list().size());

        // Removes just the tomato row by key, leaving the chilli row for deleteAll.
        dao.deleteByKey(7L);
        assertNull(dao.load(7L));
        dao.deleteAll();
        assertEquals(0, dao.loadAll().size());
    }
}
