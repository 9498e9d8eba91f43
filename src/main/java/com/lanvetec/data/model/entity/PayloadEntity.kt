/*
 * Room row for a stored purchase payload. The default id of 0 lets Room generate the key on
 * insert.
 */
package com.lanvetec.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PayloadEntity(
    @PrimaryKey(autoGenerate = true) val id:Int=0,
    val subId: Int,
    val planId: String,
    val isOneTime: Boolean,
    val originalJson:String,
    val productId:String
)
