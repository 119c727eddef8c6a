/*
 * Room database type that exposes the bookmark DAO; BookmarksFire_Impl supplies the
 * implementation.
 */
package com.miderio.smartbrowserbig.room.bookmark;

import bookmarkdata.BookmarkDao;
import androidx.room.RoomDatabase;

public abstract class BookmarksFire extends RoomDatabase {

    public abstract BookmarkDao getBookmarksDao();
}
