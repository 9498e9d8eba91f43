package com.lanvetec.domain.model.sportCategories

/**
 * A sport to filter the home screen by; id 0 stands for all sports.
 */
data class SportCategoryUiModel(
    val id: Int,
    val name: String,
    val logo: String,
    val isSelected: Boolean = false
)
