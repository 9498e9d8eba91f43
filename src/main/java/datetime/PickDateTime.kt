package datetime

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The earliest of the given "yyyy-MM-dd HH:mm" times after the current minute, which sort as text;
 * blanks are skipped and null comes back when none is left.
 */
fun pickDateTime(dateTimes: List<String>): String? {
    val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
    // A time equal to the current minute is skipped. Text order matches time order only while
    // every entry is zero-padded: "2024-01-09 08:00" < "2024-01-10 07:00".
    return dateTimes.filter { it.isNotBlank() && it > now }.minOrNull()
}
