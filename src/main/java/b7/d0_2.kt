package b7

/** Room's database base class. */
typealias d0_2 = androidx.room.RoomDatabase
