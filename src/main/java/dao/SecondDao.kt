package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvetec.data.model.entity.LanguageEntity

/** The languages the app offers. */
@Dao
interface SecondDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLanguages(languages: List<LanguageEntity>)

    @Query("SELECT * FROM LanguageEntity ORDER BY id")
    suspend fun getLanguages(): List<LanguageEntity>
}
