/*
 * Builds a version-1 database file without Room, then opens it through Room with the three
 * migrations and checks that the old row survives and that the payload and purchase DAOs work.
 */
package com.lanvetec.datasource

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.lanvetec.data.model.entity.PayloadEntity
import com.lanvetec.datasource.db.SpotvDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun versionOneOpensThroughTheMigrations() = runBlocking {
        // A plain SQLite helper at version 1 creates the old schema directly, so Room must migrate
        // it rather than create it.
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name("old.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // Only the country table exists at version 1; the later payload queries depend
                    // on the migrations adding their tables.
                    db.execSQL("CREATE TABLE `CountryEntity` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `countryName` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("INSERT INTO CountryEntity VALUES (1, 'MY', '+60', 'Malaysia', 1)")
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        // Opening the writable database runs onCreate and writes the file; closing it frees the
        // file for Room.
        FrameworkSQLiteOpenHelperFactory().create(config).apply { writableDatabase.close() }

        val database = Room.databaseBuilder(context, SpotvDatabase::class.java, "old.db")
            .addMigrations(SpotvDatabase.migrationVersion1, SpotvDatabase.migrationVersion2, SpotvDatabase.migrationVersion3)
            .build()
        // The row inserted at version 1 is still read back as active after the migrations.
        assertEquals(listOf("Malaysia"), database.countryDao().getActiveCountries().map { it.countryName })
        database.payloadDao().insertPayload(PayloadEntity(subId = 1, planId = "1", isOneTime = true, originalJson = "{}", productId = "p"))
        // A payload inserted through one DAO is found through the purchase DAO by product id and
        // original JSON.
        assertEquals("p", database.purchaseDao().getPayload("p", "{}")?.productId)
        database.close()
    }
}
