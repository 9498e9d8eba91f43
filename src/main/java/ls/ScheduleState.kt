/*
 * Holds the schedule screen's lists, the matches and the current pick.
 */
package ls

import com.lanvetec.presentation.model.LongPressedScheduleUiModel
import com.lanvetec.presentation.model.NormalScheduleUiModel
import com.lanvetec.presentation.model.ScheduleMatchUiModel
import java.time.LocalDate

/**
 * selectedIndex starts at -1, outside any list, so no entry is selected at first.
 */
data class ScheduleState(
    val schedule: List<LongPressedScheduleUiModel> = emptyList(),
    val normal: List<NormalScheduleUiModel> = emptyList(),
    val selectedIndex: Int = -1,
    val selectedDate: LocalDate? = null,
    val matches: List<ScheduleMatchUiModel> = emptyList(),
)
