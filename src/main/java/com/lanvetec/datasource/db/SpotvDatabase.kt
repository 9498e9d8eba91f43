/*
 * Declares the Room database over the country, language and payload tables at schema version 4,
 * with one abstract accessor per DAO that Room implements, plus shared objects kept in the
 * companion.
 */
package com.lanvetec.datasource.db

import adapter.DatabaseAdapter
import androidx.room.Database
import androidx.room.RoomDatabase
import com.lanvetec.data.model.entity.CountryEntity
import com.lanvetec.data.model.entity.LanguageEntity
import com.lanvetec.data.model.entity.PayloadEntity
import dao.CountryDao
import dao.LanguageDao
import dao.PayloadDao
import dao.PurchaseDao
import s7.SchemaMigration

/**
 * Setting exportSchema to false stops Room writing a schema JSON file, and raising version means
 * Room needs a matching migration or fallback when the database opens.
 */
@Database(
    entities = [CountryEntity::class, LanguageEntity::class, PayloadEntity::class],
    version = 4,
    exportSchema = false
)
abstract class SpotvDatabase : RoomDatabase() {
    abstract fun countryDao() : CountryDao
    abstract fun languageDao() : LanguageDao
    abstract fun payloadDao() : PayloadDao
    abstract fun purchaseDao() : PurchaseDao

    companion object{
        @JvmField
        val emptyAdapter = DatabaseAdapter(0, 0)
        @JvmField
        val migrationVersion1 = SchemaMigration(1)
        @JvmField
        val migrationVersion2 = SchemaMigration(2)
        @JvmField
        val migrationVersion3 = SchemaMigration(3)
    }
}
