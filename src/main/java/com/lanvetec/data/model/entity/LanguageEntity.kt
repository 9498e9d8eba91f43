/*
 * Room table row for a language, keyed by id, holding its code and name.
 */
package com.lanvetec.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LanguageEntity(@PrimaryKey val id: Int, val code: String, val name: String)
