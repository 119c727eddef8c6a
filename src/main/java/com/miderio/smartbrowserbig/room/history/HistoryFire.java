package com.miderio.smartbrowserbig.room.history;

import database.RoomDatabaseHolder;
import historydata.HistoryDao;

/**
 * Database holder that exposes only the history DAO.
 */
public abstract class HistoryFire extends RoomDatabaseHolder {

    public abstract HistoryDao getHistoryDao();
}
