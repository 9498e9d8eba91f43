package datetime

/**
 * The earliest of the given "yyyy-MM-dd HH:mm" times, which sort as text; blanks are skipped and
 * null comes back when none is left.
 */
fun pickDateTime(dateTimes: List<String>): String? = dateTimes.filter { it.isNotBlank() }.minOrNull()
