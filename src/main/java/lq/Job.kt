package lq

/** Work a screen keeps a handle on while it runs. */
class Job
