package util

/** The items with only the one whose key is [selectedKey] selected. */
fun <T> updateSelection(items: List<T>, selectedKey: String, key: (T) -> String, update: (T, Boolean) -> T): List<T> =
    items.map { update(it, key(it) == selectedKey) }
