/*
 * Exercises DispatchAdapter, whose constructor number picks the behaviour of apply, create,
 * validate, isValid, then and process. The database tests use an in-memory SQLite database that is
 * closed after each test.
 */
package app.json

import android.database.sqlite.SQLiteDatabase
import components.ComponentContainer
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import contexts.TransportInfo
import errors.StoreTimeoutException
import events.MessagingEvent
import executors.MainThreadExecutor
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.LibraryVersionInfo
import platform.UserAgentBuilder
import platform.VersionRegistry
import priority.PriorityCodes

@RunWith(RobolectricTestRunner::class)
class DispatchAdapterTest {
    private val db = SQLiteDatabase.create(null)
    @After fun closeDb() = db.close()
    private fun apply(mode: Int, sql: String) = DispatchAdapter(mode).apply(db.rawQuery(sql, null))

    @Test fun listsEachContextWithEventsOnce() {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)")
        // Context 3 has no events, so mode 2 must leave it out, and context 1 has two events yet
        // must appear once.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'AQI='), (2, 'log', 1, NULL), (3, 'idle', 0, NULL)")
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)")
        // Sorted so the checks do not rely on the order the list is returned in.
        val contexts = (DispatchAdapter(2).apply(db) as List<*>).map { it as TransportInfo }.sortedBy { it.backendName }
        assertEquals(listOf("cct", "log"), contexts.map { it.backendName })
        // Stored priority 2 maps to HIGHEST and 1 maps to VERY_LOW; the stored extras text becomes
        // bytes, and NULL extras stay null.
        assertEquals(listOf(PriorityCodes.HIGHEST, PriorityCodes.VERY_LOW), contexts.map { it.priority })
        assertArrayEquals(byteArrayOf(1, 2), contexts[0].extras)
        assertNull(contexts[1].extras)
    }

    @Test fun readsFirstLongOrDefault() {
        // Modes 4 and 10 read the first row's long, 7, and skip later rows; with no rows, mode 4
        // gives 0 and mode 10 gives null.
        assertEquals(7L, apply(4, "SELECT 7 UNION ALL SELECT 9"))
        assertEquals(7L, apply(10, "SELECT 7 UNION ALL SELECT 9"))
        assertEquals(0L, apply(4, "SELECT 1 WHERE 0"))
        assertNull(apply(10, "SELECT 1 WHERE 0"))
    }

    @Test fun reportsRows() {
        val cursor = db.rawQuery("SELECT 1", null)
        assertEquals(true, DispatchAdapter(7).apply(cursor))
        // Mode 7 tells whether rows exist and leaves the cursor before the first row, so mode 8
        // can still step onto that row and then report false.
        assertEquals(-1, cursor.position)
        assertEquals(true, DispatchAdapter(8).apply(cursor))
        assertEquals(false, DispatchAdapter(8).apply(cursor))
        assertEquals(false, apply(7, "SELECT 1 WHERE 0"))
    }

    @Test fun joinsBlobsInCursorOrder() {
        // Blobs of 3, 5 and 2 bytes are appended in row order into one 10-byte array holding 1 to
        // 10.
        val joined = apply(9, "SELECT x'010203' UNION ALL SELECT x'0405060708' UNION ALL SELECT x'090A'")
        assertArrayEquals(ByteArray(10) { (it + 1).toByte() }, joined as ByteArray)
        assertArrayEquals(ByteArray(0), apply(9, "SELECT x'01' WHERE 0") as ByteArray)
    }

    @Test fun timeoutModesThrow() {
        val cause = RuntimeException("busy")
        for ((mode, message) in listOf(3 to "Timed out while trying to open db.", 5 to "Timed out while trying to acquire the lock.")) {
            val e = assertThrows(StoreTimeoutException::class.java) { DispatchAdapter(mode).apply(cause) }
            assertEquals(message, e.message)
            assertSame(cause, e.cause)
        }
    }

    @Test fun encodesEventAndKeepsBytesWrittenBeforeFailure() {
        val head = byteArrayOf(0, 2, 'm'.code.toByte(), '1'.code.toByte())
        // Mode 0 writes each string as a two-byte length followed by its characters. Two bytes
        // cannot count 70000 characters, so only the id's bytes are returned.
        assertArrayEquals(head + byteArrayOf(0, 1, 't'.code.toByte()), DispatchAdapter(0).apply(MessagingEvent("m1", "t")) as ByteArray)
        assertArrayEquals(head, DispatchAdapter(0).apply(MessagingEvent("m1", "t".repeat(70000))) as ByteArray)
    }

    @Test fun createsExecutorsRegistrarInstancesAndUserAgents() {
        val version = LibraryVersionInfo()
        val container = ComponentContainer(listOf(version, "not a version"))
        // Modes 0, 1 and 2 return ExecutorsRegistrar's a, c and b, and mode 3 returns the main
        // thread executor.
        assertSame(ExecutorsRegistrar.a.get(), DispatchAdapter(0).create(container))
        assertSame(ExecutorsRegistrar.c.get(), DispatchAdapter(1).create(container))
        assertSame(ExecutorsRegistrar.b.get(), DispatchAdapter(2).create(container))
        assertSame(MainThreadExecutor.INSTANCE, DispatchAdapter(3).create(container))
        val first = DispatchAdapter(7).create(container) as UserAgentBuilder
        val second = DispatchAdapter(30).create(container) as UserAgentBuilder
        // Only the LibraryVersionInfo in the container is collected, and both user agent builders
        // share VersionRegistry.instance.
        assertEquals(setOf(version), first.versions)
        assertNotNull(first.registry)
        assertSame(VersionRegistry.instance, first.registry)
        assertSame(first.registry, second.registry)
    }

    @Test fun validatesValuesAndLists() {
        // Modes 1 to 9 accept 0 and reject -1; modes 10 to 27 accept a blank string and reject an
        // empty one.
        for (mode in 1..9) {
            assertTrue(DispatchAdapter(mode).validate(0L))
            assertFalse(DispatchAdapter(mode).validate(-1L))
        }
        for (mode in 10..27) {
            assertTrue(DispatchAdapter(mode).validate(" "))
            assertFalse(DispatchAdapter(mode).validate(""))
        }
        assertThrows(ClassCastException::class.java) { DispatchAdapter(10).validate(5L) }
        for (mode in listOf(24, 0)) {
            assertTrue(DispatchAdapter(mode).isValid(mutableListOf<Any?>(1)))
            assertFalse(DispatchAdapter(mode).isValid(mutableListOf<Any?>()))
        }
    }

    @Test fun thenAndProcess() {
        // For a task result of 200, mode 18 gives 403 and mode 17 gives -1; process hands back the
        // registrar's own list.
        assertEquals(403, DispatchAdapter(18).then(Tasks.forResult(200)))
        assertEquals(-1, DispatchAdapter(17).then(Tasks.forResult(200)))
        val components = listOf("a", "b")
        assertSame(components, DispatchAdapter(0).process(ComponentRegistrar { components }))
    }
}
