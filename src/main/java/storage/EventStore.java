package storage;

import android.database.Cursor;

/** The SQLite event store's shared pieces. */
public final class EventStore {
    /** Runs the function on the cursor and closes the cursor afterwards, even when it throws. */
    public static <R> R withCursor(Cursor cursor, StoreFunction<Cursor, R> function) {
        try {
            // The cursor is closed on success too, so the result must not need the cursor
            // afterwards.
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
