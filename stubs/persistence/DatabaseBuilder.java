package persistence;

import android.content.Context;

import database.RoomDatabaseHolder;

/**
 * Stand-in (see database.RoomDatabaseHolder): starts the builder of a database.
 */
public final class DatabaseBuilder {

    public static RoomDatabaseHolder.RoomDatabaseConfig create(Context context, Class<? extends RoomDatabaseHolder> klass, String name) {
        return new RoomDatabaseHolder.RoomDatabaseConfig(context.getApplicationContext(), klass, name);
    }
}
