package task

/** Work a screen keeps a handle on while it runs: the coroutine's job. */
typealias PendingJob = kotlinx.coroutines.Job
