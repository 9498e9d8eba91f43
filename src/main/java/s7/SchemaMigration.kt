package s7

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The migration from [version] to the next: version 2 adds the languages, version 3 the purchase
 * payloads, version 4 the payload's store product.
 */
class SchemaMigration(private val version: Int) : Migration(version, version + 1) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Each instance performs one step, so going from 1 to 4 needs the instances for 1, 2 and 3
        // in turn. Any other version changes nothing.
        when (version) {
            1 -> db.execSQL(
                "CREATE TABLE IF NOT EXISTS `LanguageEntity` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, PRIMARY KEY(`id`))"
            )
            2 -> db.execSQL(
                "CREATE TABLE IF NOT EXISTS `PayloadEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`subId` INTEGER NOT NULL, `planId` TEXT NOT NULL, `isOneTime` INTEGER NOT NULL, " +
                    "`originalJson` TEXT NOT NULL)"
            )
            // The '' default lets existing rows take the new NOT NULL column.
            3 -> db.execSQL("ALTER TABLE `PayloadEntity` ADD COLUMN `productId` TEXT NOT NULL DEFAULT ''")
        }
    }
}
