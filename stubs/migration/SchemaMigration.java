package migration;

/**
 * Stand-in (see database.RoomDatabaseHolder): one migration step. The databases here have none.
 */
public abstract class SchemaMigration {
}
