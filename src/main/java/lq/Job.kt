package lq

/** Work a screen keeps a handle on while it runs: the coroutine's job. */
typealias Job = kotlinx.coroutines.Job
