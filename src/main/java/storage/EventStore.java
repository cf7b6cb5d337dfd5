package storage;

import android.database.Cursor;

import encoding.PayloadEncoding;

/** The SQLite event store's shared pieces. */
public final class EventStore {
    /** The encoding of the payloads the store keeps. */
    public static final PayloadEncoding ENCODING = new PayloadEncoding();

    /** Runs the function on the cursor and closes the cursor afterwards, even when it throws. */
    public static <R> R withCursor(Cursor cursor, StoreFunction<Cursor, R> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
