package dao

import androidx.room.Dao
import androidx.room.Query
import com.lanvetec.data.model.entity.PayloadEntity

/** A stored purchase by its store product and the store's record of it, dropped once the backend has it. */
@Dao
interface PurchaseDao {
    /**
     * A row matches only on both product and the store's record. Null when none is stored, as
     * after acknowledge has deleted it.
     */
    @Query("SELECT * FROM PayloadEntity WHERE productId = :productId AND originalJson = :originalJson")
    suspend fun getPayload(productId: String, originalJson: String): PayloadEntity?

    @Query("DELETE FROM PayloadEntity WHERE productId = :productId AND originalJson = :originalJson")
    suspend fun deletePayload(productId: String, originalJson: String)
}
