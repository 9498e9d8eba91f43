package task

/** Work a screen keeps a handle on while it runs. */
class PendingJob
