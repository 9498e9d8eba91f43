package lq

/** A load a screen keeps a handle on while it runs. */
class LoadJob
