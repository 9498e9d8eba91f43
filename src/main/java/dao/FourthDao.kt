package dao

import androidx.room.Dao
import androidx.room.Query
import com.lanvetec.data.model.entity.PayloadEntity

/** A stored purchase by its store product, dropped once the backend has it. */
@Dao
interface FourthDao {
    @Query("SELECT * FROM PayloadEntity WHERE productId = :productId")
    suspend fun getPayload(productId: String): PayloadEntity?

    @Query("DELETE FROM PayloadEntity WHERE productId = :productId")
    suspend fun deletePayload(productId: String)
}
