package database;

import java.util.Map;
import java.util.Set;

import sqlite.SqlDatabase;

/**
 * Stand-in (see RoomDatabaseHolder): the tables of a database and the file they live in. Nothing
 * observes them here.
 */
public class TableTracker {
    public final RoomDatabaseHolder holder;
    public final String[] tableNames;
    public SqlDatabase database;

    public TableTracker(RoomDatabaseHolder holder, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.holder = holder;
        this.tableNames = tableNames;
    }
}
