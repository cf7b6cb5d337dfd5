/*
 * Checks ParsedFieldReader entries, imported as R, on valid, invalid and absent values: colour
 * strings, bounded integers, required text, lists and objects. It also counts the errors each test
 * logs.
 */
package app.json

import android.graphics.Color
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parsing.ParsingException
import app.json.ParsedFieldReader as R

@RunWith(RobolectricTestRunner::class)
class ParsedFieldReaderTest {
    private val env = Env()
    private fun read(reader: R, json: String) = reader("k", JSONObject(json), env)

    @Test fun coloursWithAndWithoutDefault() {
        assertEquals(Color.RED, read(R.DETAILS_PATTERN, """{"k":"#FF0000"}""").value())
        // "red?" is not a colour, so META_TITLE gives its default rather than null.
        assertSame(InputSpecs.META_TITLE_DEFAULT, read(R.META_TITLE, """{"k":"red?"}"""))
        assertNull(read(R.DETAILS_CUSTOM_REGEX, "{}"))
        assertEquals(1, env.errors.size)
    }

    @Test fun validatedInts() {
        assertEquals(3L, read(R.BOUNDED_SIZE, """{"k":3}""").value())
        // 0 is rejected, so BOUNDED_SIZE gives its default; OPTIONAL_COUNT has no default, so -1
        // gives null.
        assertSame(InputSpecs.BOUNDED_SIZE_DEFAULT, read(R.BOUNDED_SIZE, """{"k":0}"""))
        assertNull(read(R.OPTIONAL_COUNT, """{"k":-1}"""))
        assertEquals(2, env.errors.size)
    }

    @Test fun requiredText() {
        assertEquals("a", read(R.REQUIRED_TEXT, """{"k":"a"}""").value())
        // Required text throws both for an empty string and for a missing key, and each case is
        // logged.
        assertThrows(ParsingException::class.java) { read(R.REQUIRED_TEXT, """{"k":""}""") }
        assertThrows(ParsingException::class.java) { read(R.REQUIRED_TEXT, "{}") }
        assertEquals(2, env.errors.size)
    }

    @Test fun listsAndObjects() {
        assertEquals(1, (read(R.WHEEL, """{"k":[{}]}""") as List<*>).size)
        // An empty list is rejected as a whole, and RECORD_BUTTON rejects a plain string by
        // returning null.
        assertNull(read(R.WHEEL, """{"k":[]}"""))
        assertTrue(read(R.META_ICON, """{"k":{}}""") is IconSpec)
        assertSame(MediaSpecs.SECTION_LIST_DEFAULT, read(R.SECTION_LIST, "{}"))
        assertNull(read(R.RECORD_BUTTON, """{"k":"x"}"""))
        assertEquals(2, env.errors.size)
    }
}
