/*
 * Identifies a sport by numeric id, with its name and image URL.
 */
package com.lanvetec.domain.model.sport

data class Sport(
    val id: Int,
    val name: String,
    val imageUrl: String,
)
