package ab

/** Navigation out of the schedule screen. */
class ScheduleNavigator
