package hs

/** Routes of the schedule screen. */
class ScheduleRouter
