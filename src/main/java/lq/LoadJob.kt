package lq

/** A load a screen keeps a handle on while it runs: the coroutine's job. */
typealias LoadJob = kotlinx.coroutines.Job
