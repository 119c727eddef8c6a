/*
 * Holds the database for QuickDao but runs no queries.
 */
package quickdao;

import androidx.room.RoomDatabase;

public final class QuickDaoImpl implements QuickDao {
  private final RoomDatabase __db;

  public QuickDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
