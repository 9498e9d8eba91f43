package nm

/** The options as a single-choice list with the option whose value is [selected] chosen. */
fun <T, V> toSelectionList(
    options: List<T>,
    selected: V,
    value: (T) -> V,
    label: (T) -> String,
): List<SelectionItem<V>> = options.map { SelectionItem(value(it), label(it), value(it) == selected) }
