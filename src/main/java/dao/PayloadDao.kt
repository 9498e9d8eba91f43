package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.lanvetec.data.model.entity.PayloadEntity

/** Purchase payloads kept until the backend acknowledges them. */
@Dao
interface PayloadDao {
    @Insert
    suspend fun insertPayload(payload: PayloadEntity): Long

    /**
     * Ordered by id, so the earliest stored purchase comes first.
     */
    @Query("SELECT * FROM PayloadEntity ORDER BY id")
    suspend fun getPayloads(): List<PayloadEntity>
}
