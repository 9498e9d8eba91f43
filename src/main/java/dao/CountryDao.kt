/*
 * Room access to stored countries: a batch insert that overwrites rows whose keys clash, and an
 * alphabetical query for active ones.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvetec.data.model.entity.CountryEntity

/** The countries. */
@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(countries: List<CountryEntity>)

    /**
     * Room stores booleans as integers, so 1 matches true.
     */
    @Query("SELECT * FROM CountryEntity WHERE isActive = 1 ORDER BY countryName")
    suspend fun getActiveCountries(): List<CountryEntity>
}
