/*
 * Room database type that exposes the history DAO, implemented by HistoryFire_Impl.
 */
package com.miderio.smartbrowserbig.room.history;

import androidx.room.RoomDatabase;
import historydata.HistoryDao;

public abstract class HistoryFire extends RoomDatabase {

    public abstract HistoryDao getHistoryDao();
}
