/*
 * Checks the defaults, validators and list strictness of JsonPropertyParsers readers, imported as
 * P, each read from key "k" with a logging Env.
 */
package app.json

import android.net.Uri
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parsing.ParsingException
import app.json.JsonPropertyParsers as P

@RunWith(RobolectricTestRunner::class)
class JsonPropertyParsersTest {
    private val env = Env()
    private fun read(reader: P, json: String) = reader("k", JSONObject(json), env)

    @Test fun fontsAndDimensionsHaveTwoDefaults() {
        assertEquals(2, (read(P.FONT_READER, """{"k":{"s":2}}""") as Font).json.getInt("s"))
        assertSame(PropertyDefaults.DEFAULT_FONT, read(P.FONT_READER, "{}"))
        assertSame(PropertyDefaults.DEFAULT_FONT_FALLBACK, read(P.FONT_FALLBACK_READER, "{}"))
        assertSame(PropertyDefaults.DEFAULT_DIMENSION, read(P.DIMENSION_READER, "{}"))
        // A number under the key is rejected, giving the alternate default instead of the usual
        // one.
        assertSame(PropertyDefaults.ALTERNATE_DEFAULT_DIMENSION, read(P.ALTERNATE_DIMENSION_READER, """{"k":1}"""))
        assertSame(PropertyDefaults.DEFAULT_ANIMATION_TYPE, read(P.ANIMATION_TYPE_READER, "{}"))
        assertTrue(read(P.BORDER_READER, """{"k":{}}""") is Border)
    }

    @Test fun onlyId6ValidatesStrings() {
        assertNull(read(P.STRING_READER, """{"k":""}"""))
        // The reader built from 19 keeps an empty string that STRING_READER rejects.
        assertEquals("", read(P(19), """{"k":""}"""))
        assertEquals(1, env.errors.size)
    }

    @Test fun onlyTheActionListIsStrict() {
        // One bad item makes the action list reader return null, while the text list reader drops
        // just that item.
        assertNull(read(P.ACTION_LIST_READER, """{"k":[{},1]}"""))
        assertEquals(1, (read(P.TEXT_LIST_READER, """{"k":[{},1]}""") as List<*>).size)
        assertEquals(1, (read(P.SELECTOR_LIST_READER, """{"k":[{}]}""") as List<*>).size)
        assertEquals(2, env.errors.size)
    }

    @Test fun expressionReadersAndTheirDefaults() {
        assertEquals(1.5, read(P.DOUBLE_READER, """{"k":1.5}""").value())
        assertNull(read(P.DOUBLE_READER, "{}"))
        assertEquals(7L, read(P.INTEGER_READER, """{"k":7}""").value())
        // -7 fails the integer check, so the default value replaces it rather than null.
        assertSame(ValueDefaults.DEFAULT_INTEGER_VALUE, read(P.INTEGER_READER, """{"k":-7}"""))
        assertEquals(FractionKind.PERCENT, read(P.FRACTION_KIND_READER, """{"k":"percent"}""").value())
        assertSame(PropertyDefaults.DEFAULT_FRACTION_KIND, read(P.FRACTION_KIND_READER, "{}"))
        // The two fraction kind readers fall back to defaults from different holders.
        assertSame(ValueDefaults.DEFAULT_FRACTION_KIND, read(P.FRACTION_KIND_READER_2, "{}"))
        assertEquals(1, env.errors.size)
    }

    @Test fun theUriReaderIsRequired() {
        assertEquals(Uri.parse("a://b"), read(P.URI_READER, """{"k":"a://b"}""").value())
        // An absent URI throws instead of giving null or a default.
        assertThrows(ParsingException::class.java) { read(P.URI_READER, "{}") }
    }

    @Test fun otherIdsReadBooleans() {
        // P(99) reads 1 as true, while BOOLEAN_READER turns 2 into its default.
        assertEquals(true, read(P(99), """{"k":1}""").value())
        assertSame(ValueDefaults.DEFAULT_BOOLEAN_VALUE, read(P.BOOLEAN_READER, """{"k":2}"""))
    }
}
