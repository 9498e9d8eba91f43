/*
 * Holds one block of text with its title as immutable data.
 */
package com.lanvetec.presentation.model

data class PostTermUiModel(
    val title: String,
    val content: String,
)
