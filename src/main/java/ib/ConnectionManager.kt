package ib

/** The device's network connection. */
class ConnectionManager
