package dao

import androidx.room.Dao

/** The DAO the database names for its languages table; nothing reads or writes that table through it. */
@Dao
interface LanguageDao
