package adapter

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** A migration between two versions whose tables are the same: nothing to change. */
class DatabaseAdapter(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    /**
     * Empty on purpose: Room needs a path between the versions, but the schema itself is
     * unchanged.
     */
    override fun migrate(db: SupportSQLiteDatabase) {}
}
