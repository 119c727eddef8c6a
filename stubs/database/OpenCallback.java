package database;

import android.database.Cursor;

import sqlite.SqlDatabase;

/**
 * Stand-in (see RoomDatabaseHolder): creates the tables and writes the identity hash on first
 * open; on later opens checks the stored hash, or validates the schema where there is none.
 */
public class OpenCallback {

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createTables(SqlDatabase db);

        public abstract void dropTables(SqlDatabase db);

        public abstract void onCreate();

        public abstract void onOpen(SqlDatabase db);

        public abstract void afterMigrate();

        public abstract void beforeMigrate(SqlDatabase db);

        public abstract ValidationResult validateSchema(SqlDatabase db);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }

    public final Delegate delegate;
    public final String identityHash;
    public final String legacyHash;

    public OpenCallback(EditorActionListener configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void onCreate(SqlDatabase db) {
        boolean empty;
        try (Cursor c = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')")) {
            empty = !c.moveToFirst();
        }
        delegate.createTables(db);
        // Tables that were there before this file had a version must match the expected ones.
        if (!empty) {
            validate(db);
        }
        delegate.onCreate();
    }

    public void onUpgrade(SqlDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    public void onOpen(SqlDatabase db) {
        String storedHash = null;
        boolean hasMasterTable;
        try (Cursor c = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            hasMasterTable = c.moveToFirst();
        }
        if (hasMasterTable) {
            try (Cursor c = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                if (c.moveToFirst()) {
                    storedHash = c.getString(0);
                }
            }
            if (!identityHash.equals(storedHash) && !legacyHash.equals(storedHash)) {
                throw new IllegalStateException("Cannot verify the data integrity: the schema changed but the version number did not. Expected identity hash: " + identityHash + ", found: " + storedHash);
            }
        } else {
            validate(db);
            db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", identityHash);
        }
        delegate.onOpen(db);
    }

    public void validate(SqlDatabase db) {
        ValidationResult result = delegate.validateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("The database has an invalid schema: " + result.expectedFoundMsg);
        }
    }
}
