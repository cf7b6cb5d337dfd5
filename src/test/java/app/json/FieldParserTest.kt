/*
 * Checks what FieldParser readers return for absent, invalid and valid values, and how many errors
 * they log. Each reader is called with key "k", a JSON object and an Env. Env and value() are also
 * used by the other app.json reader tests.
 */
package app.json

import expressions.ValueExpression
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parsing.ErrorLogger
import parsing.ParsingException
import parsing.ParseContext

/** An environment whose logger keeps what it is given. */
class Env : ParseContext {
    /**
     * JUnit makes a new test instance per method, so each test counts only its own logged errors.
     */
    val errors = ArrayList<Exception>()
    override fun getLogger() = ErrorLogger { errors += it }
}

/**
 * Evaluates a reader's result, which must be a ValueExpression or the cast throws.
 */
fun Any?.value() = (this as ValueExpression<*>).evaluate()

@RunWith(RobolectricTestRunner::class)
class FieldParserTest {
    private val env = Env()
    private fun read(reader: FieldParser, json: String) = reader("k", JSONObject(json), env)

    @Test fun readsAnObjectUnderItsKey() {
        val block = read(FieldParser.CONTENT_READER, """{"k":{"a":1}}""") as ContentBlock
        assertEquals(1, block.json.getInt("a"))
        assertNull(read(FieldParser.EXTENSION_READER, "{}"))
    }

    @Test fun stateFallsBackToItsVariantsDefault() {
        assertSame(Defaults.DEFAULT_STATE, read(FieldParser.STATE_READER, "{}"))
        // A value of 3 is not accepted, so this variant returns its own default; the two reads log
        // one error between them.
        assertSame(FallbackDefaults.DEFAULT_STATE, read(FieldParser.FALLBACK_STATE_READER, """{"k":3}"""))
        assertEquals(1, env.errors.size)
    }

    @Test fun neverNullVariantsGiveTheirDefaults() {
        assertSame(Defaults.DEFAULT_LAYOUT, read(FieldParser.LAYOUT_READER, "{}"))
        assertSame(Defaults.DEFAULT_OPTIONS, read(FieldParser.OPTIONS_READER, "{}"))
        assertSame(Defaults.DEFAULT_SETTINGS, read(FieldParser.SETTINGS_READER, """{"k":[]}"""))
        assertEquals(ResolverFactory.CUSTOM, read(FieldParser.EXPRESSION_WITH_DEFAULT_READER, """{"k":"custom"}""").value())
        // An unrecognised string gives the default expression in place of null.
        assertSame(Defaults.DEFAULT_EXPRESSION, read(FieldParser.EXPRESSION_WITH_DEFAULT_READER, """{"k":"x"}"""))
    }

    @Test fun listsDropRejectedItemsAndCheckTheWhole() {
        // The item 2 is dropped and the object is kept. An empty list fails the whole-list check,
        // and an absent key gives null.
        assertEquals(1, (read(FieldParser.ENTRY_LIST_READER, """{"k":[{},2]}""") as List<*>).size)
        assertNull(read(FieldParser.ITEM_LIST_READER, """{"k":[]}"""))
        assertNull(read(FieldParser.RECORD_LIST_READER, "{}"))
        assertEquals(2, env.errors.size)
    }

    @Test fun requiredReadsThrowWhenMissing() {
        assertThrows(ParsingException::class.java) { read(FieldParser.REQUIRED_MEASURE_READER, "{}") }
        assertThrows(ParsingException::class.java) { read(FieldParser.SELECTOR_LIST_READER, "{}") }
        assertEquals(1, env.errors.size)
    }

    @Test fun expressionsWithAndWithoutValidator() {
        assertEquals(5L, read(FieldParser.EXPRESSION_READER, """{"k":5}""").value())
        // The validated reader drops -1, which the unvalidated one keeps; the unvalidated reader
        // still returns null for a string.
        assertNull(read(FieldParser.EXPRESSION_READER, """{"k":-1}"""))
        assertEquals(-1L, read(FieldParser.UNVALIDATED_EXPRESSION_READER, """{"k":-1}""").value())
        assertNull(read(FieldParser.UNVALIDATED_EXPRESSION_READER, """{"k":"x"}"""))
        assertEquals(2, env.errors.size)
    }

    @Test fun stringsWithAndWithoutValidator() {
        assertEquals("a", read(FieldParser.STRING_READER, """{"k":"a"}"""))
        assertNull(read(FieldParser.ALT_STRING_READER, """{"k":" "}"""))
        // This count is taken before the FieldParser(21) reads, so the error from the last,
        // throwing read is not included.
        assertEquals(1, env.errors.size)
        assertEquals(" ", read(FieldParser(21), """{"k":" "}"""))
        assertNull(read(FieldParser(21), "{}"))
        assertThrows(ParsingException::class.java) { read(FieldParser(21), """{"k":1}""") }
    }
}
