/*
 * Room table row for a country, keyed by id, with isActive stored as an Int.
 */
package com.lanvetec.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CountryEntity(@PrimaryKey val id: Int, val code: String, val countryCode: String, val countryName: String, val isActive: Int)
