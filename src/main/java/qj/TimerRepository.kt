package qj

/** Times how long the user takes on a screen. */
class TimerRepository
