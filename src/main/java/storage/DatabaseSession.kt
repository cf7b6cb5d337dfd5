package storage

import android.database.sqlite.SQLiteDatabase

/** An open session on the database [mDb]. */
class DatabaseSession(@JvmField val mDb: SQLiteDatabase)
