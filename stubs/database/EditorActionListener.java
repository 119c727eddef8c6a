package database;

import android.content.Context;

import sqlite.SqlOpenHelper;

/**
 * Stand-in (see RoomDatabaseHolder): the configuration a database's open helper is made from.
 */
public class EditorActionListener {
    public final Context context;
    public final String name;
    public final SqlOpenHelper.Factory openHelperFactory = SqlOpenHelper::new;

    public EditorActionListener(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
