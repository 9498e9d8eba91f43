package selection

/** A selection a screen waits to apply. */
class PendingSelection
