package nm

/** One choice of a single-choice list. */
data class SelectionItem<V>(
    val value: V,
    val label: String,
    val isSelected: Boolean,
)
