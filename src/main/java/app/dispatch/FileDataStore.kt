package app.dispatch

import java.io.File

/**
 * A data store kept in [file]. [state] holds the store's current state; once the store has ended
 * with an error it holds a [FinalState]. While a store is open its file's absolute path is in [openFiles].
 */
class FileDataStore(val file: File) {
    val state = StoreState()

    init {
        // The set is shared by all stores, so additions hold the lock. A second store on the same
        // path adds nothing.
        synchronized(openFilesLock) { openFiles.add(file.absolutePath) }
    }

    class StoreState {
        /**
         * Volatile, so a state written on one thread is seen by readers on others.
         */
        @Volatile
        var value: Any? = null
    }

    companion object {
        /** Absolute paths of the files that open stores use; guarded by [openFilesLock]. */
        val openFiles = HashSet<String>()
        val openFilesLock = Any()
    }
}

/** The state of a store that has ended with [error]. */
class FinalState(val error: Throwable)
