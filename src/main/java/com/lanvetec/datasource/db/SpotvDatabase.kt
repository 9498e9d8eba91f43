package com.lanvetec.datasource.db

import adapter.DatabaseAdapter
import androidx.room.Database
import com.lanvetec.data.model.entity.CountryEntity
import com.lanvetec.data.model.entity.LanguageEntity
import com.lanvetec.data.model.entity.PayloadEntity
import androidx.room.RoomDatabase
import dao.FirstDao
import dao.FourthDao
import dao.SecondDao
import dao.ThirdDao
import s7.w_2

@Database(
    entities = [CountryEntity::class, LanguageEntity::class, PayloadEntity::class],
    version = 4,
    exportSchema = false
)
abstract class SpotvDatabase : RoomDatabase() {
    abstract fun firstDao() : FirstDao
    abstract fun secondDao() : SecondDao
    abstract fun thirdDao() : ThirdDao
    abstract fun fourthDao() : FourthDao

    companion object{
        @JvmField
        val emptyAdapter = DatabaseAdapter(0, 0)
        @JvmField
        val migrationVersion1 = w_2(1)
        @JvmField
        val migrationVersion2 = w_2(2)
        @JvmField
        val migrationVersion3 = w_2(3)
    }
}
