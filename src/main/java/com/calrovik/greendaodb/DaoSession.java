/*
 * Builds one greenDAO session over a database, with a private copy of each of five DAO
 * configurations and the DAO objects that use them. The constructor clones each shared DaoConfig
 * from the map and gives the clone an identity scope of the requested type. It then builds each
 * DAO on its clone, with this session as owner, and registers the DAO under its entity class so
 * AbstractDaoSession's generic calls reach it. clear() empties those per-session caches, and the
 * getters hand out the DAOs built once at construction.
 */
package com.calrovik.greendaodb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is a clone owned by this session, so its identity scope is not shared with other
     * sessions built from the same map.
     */
    private final DaoConfig tblLocationMasterDaoConfig;
    private final DaoConfig tblStockProductsDaoConfig;
    private final DaoConfig tblCartProductsDaoConfig;
    private final DaoConfig tblCartProductsDealerDaoConfig;
    private final DaoConfig tblCartProductsSalesRequestDaoConfig;

    private final TblLocationMasterDao tblLocationMasterDao;
    private final TblStockProductsDao tblStockProductsDao;
    private final TblCartProductsDao tblCartProductsDao;
    private final TblCartProductsDealerDao tblStockProductsDealerDao;
    private final TblCartProductsSalesRequestDao tblCartProductsSalesRequestDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Every one of the five DAO classes must be a key in daoConfigMap; a missing entry makes
        // get return null and the clone() call throw NullPointerException.
        tblLocationMasterDaoConfig = daoConfigMap.get(TblLocationMasterDao.class).clone();
        tblLocationMasterDaoConfig.initIdentityScope(type);

        tblStockProductsDaoConfig = daoConfigMap.get(TblStockProductsDao.class).clone();
        tblStockProductsDaoConfig.initIdentityScope(type);

        tblCartProductsDaoConfig = daoConfigMap.get(TblCartProductsDao.class).clone();
        tblCartProductsDaoConfig.initIdentityScope(type);

        tblCartProductsDealerDaoConfig = daoConfigMap.get(TblCartProductsDealerDao.class).clone();
        tblCartProductsDealerDaoConfig.initIdentityScope(type);

        tblCartProductsSalesRequestDaoConfig = daoConfigMap.get(TblCartProductsSalesRequestDao.class).clone();
        tblCartProductsSalesRequestDaoConfig.initIdentityScope(type);

        // DAOs are created only after all configs have their identity scopes, so each DAO is
        // constructed on a config already set up with the scope it will use.
        tblLocationMasterDao = new TblLocationMasterDao(tblLocationMasterDaoConfig, this);
        tblStockProductsDao = new TblStockProductsDao(tblStockProductsDaoConfig, this);
        tblCartProductsDao = new TblCartProductsDao(tblCartProductsDaoConfig, this);
        tblStockProductsDealerDao = new TblCartProductsDealerDao(tblCartProductsDealerDaoConfig, this);
        tblCartProductsSalesRequestDao = new TblCartProductsSalesRequestDao(tblCartProductsSalesRequestDaoConfig,
                this);

        // Registration maps each entity class to its DAO, so inherited session methods such as
        // insert(entity) or load(Class, key) are routed to the matching DAO.
        registerDao(TblLocationMaster.class, tblLocationMasterDao);
        registerDao(TblStockProducts.class, tblStockProductsDao);
        registerDao(TblCartProducts.class, tblCartProductsDao);
        registerDao(TblCartProductsDealerretailer.class, tblStockProductsDealerDao);
        registerDao(TblCartProductsSalesRequest.class, tblCartProductsSalesRequestDao);
    }
    
    /**
     * Discards cached entities in all five identity scopes, so later loads build fresh objects
     * from the database instead of returning instances already handed out.
     */
    public void clear() {
        tblLocationMasterDaoConfig.clearIdentityScope();
        tblStockProductsDaoConfig.clearIdentityScope();
        tblCartProductsDaoConfig.clearIdentityScope();
        tblCartProductsDealerDaoConfig.clearIdentityScope();
        tblCartProductsSalesRequestDaoConfig.clearIdentityScope();
    }

    public TblLocationMasterDao getTblLocationMasterDao() {
        return tblLocationMasterDao;
    }

    public TblStockProductsDao getTblStockProductsDao() {
        return tblStockProductsDao;
    }

    public TblCartProductsDao getTblCartProductsDao() {
        return tblCartProductsDao;
    }

    /**
     * Returns the TblCartProductsDealerDao held in the tblStockProductsDealerDao field.
     */
    public TblCartProductsDealerDao getTblCartProductsDelaerDao() {
        return tblStockProductsDealerDao;
    }

    public TblCartProductsSalesRequestDao getTblCartProductsSalesRequestDao() {
        return tblCartProductsSalesRequestDao;
    }
}
