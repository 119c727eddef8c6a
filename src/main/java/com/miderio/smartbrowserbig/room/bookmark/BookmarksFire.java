package com.miderio.smartbrowserbig.room.bookmark;

import bookmarkdata.BookmarkDao;
import database.RoomDatabaseHolder;

/**
 * Database holder that exposes only the bookmark DAO.
 */
public abstract class BookmarksFire extends RoomDatabaseHolder {

    public abstract BookmarkDao getBookmarksDao();
}
