/*
 * Declares the Room database that exposes the tabs DAO.
 */
package com.miderio.smartbrowserbig.room.tabs;

import androidx.room.RoomDatabase;
import tabsdata.TabsDao;

public abstract class TabsFire extends RoomDatabase {
    public abstract TabsDao tabsModelDao();
}
