package qj

/** The screen timer the one-time-code view model is given; it holds nothing yet. */
class TimerRepository
