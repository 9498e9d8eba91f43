package navigation

/** Moves between the TV screens. */
class Navigator
