/*
 * Declares the Room database that exposes the quick-item DAO.
 */
package com.miderio.smartbrowserbig.room.quick;

import quickdao.QuickDao;
import androidx.room.RoomDatabase;

public abstract class QuickFire extends RoomDatabase {
    public abstract QuickDao quickModelDao();


}
