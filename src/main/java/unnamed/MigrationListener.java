/*
 * Callback run after a migration, with one overload per database type.
 */
package unnamed;

public interface MigrationListener {
    void onPostMigrate(Database db);

    void onPostMigrate(SqlDatabase db);
}
