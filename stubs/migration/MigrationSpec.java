package migration;

/**
 * Stand-in (see database.RoomDatabaseHolder): marks a class that configures a migration. The
 * databases here have none.
 */
public interface MigrationSpec {
}
