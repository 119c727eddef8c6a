package com.miderio.smartbrowserbig.room.tabs;

import roomdb.RoomDatabase;
import tabsdao.TabsDao;

/**
 * Database for the RoomTabsModel table, reached through tabsModelDao.
 */
public abstract class TabsFire extends RoomDatabase {
    public abstract TabsDao tabsModelDao();
}
