package dq

/** The clock the schedule screen is given. */
class ScheduleClock
