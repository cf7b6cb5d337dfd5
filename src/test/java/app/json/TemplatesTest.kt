/*
 * Checks that templates read from JSON resolve against a data object into models. Each field comes
 * from the template itself, its parent template or the data. Bad or missing values are logged and
 * thrown as ParsingException.
 */
package app.json

import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parsing.ErrorLogger
import parsing.ParsingEnv
import parsing.ParsingException

@RunWith(RobolectricTestRunner::class)
class TemplatesTest {
    private val errors = mutableListOf<Exception>()
    private val env = object : ParsingEnv { override fun getLogger() = ErrorLogger { errors += it } }
    private fun j(s: String) = JSONObject(s)
    private val none = j("{}")
    private fun value(t: ValueTemplate, data: JSONObject = none) = (t.resolve(env, data) as ValueModel).value.evaluate()
    private fun unit(s: String, data: JSONObject = none) = (UnitValueTemplate(env, j(s)).resolve(env, data) as UnitValue).let { it.unit.evaluate() to it.value.evaluate() }

    @Test fun templatesResolveToModels() {
        val id = ElementIdTemplate(env, null, true, j("""{"element_id":"a"}""")).resolve(env, none) as ElementId
        assertEquals("a", id.elementId.evaluate())
        assertEquals(3L, value(ValueTemplate(env, null, true, j("""{"value":3}"""))))
        assertEquals(SizeUnit.SP to 2.0, unit("""{"unit":"sp","value":2}"""))
        assertEquals(1.0, (UnitValueTemplate.DEFAULT_PARSER.invoke(env, j("""{"value":1}""")).resolve(env, none) as UnitValue).value.evaluate())
    }

    @Test fun absentUnitIsDp() {
        assertEquals(SizeUnit.DP to 1.5, unit("""{"value":1.5}"""))
    }

    @Test fun parentFieldIsFallback() {
        val parent = ValueTemplate(env, null, true, j("""{"value":3}"""))
        assertEquals(3L, value(ValueTemplate(env, parent, true, none)))
        assertEquals(4L, value(ValueTemplate(env, parent, true, j("""{"value":4}"""))))
        // -4 is rejected and logged, and the parent's 3 is used in its place.
        assertEquals(3L, value(ValueTemplate(env, parent, true, j("""{"value":-4}"""))))
        assertEquals(1, errors.size)
    }

    @Test fun fieldsNotInTemplateComeFromData() {
        assertEquals(7L, value(ValueTemplate(env, null, true, none), j("""{"value":7}""")))
        // The ${'$'} gives a literal dollar sign, so the key "$value" holds the name of a data
        // key, "v", rather than a value.
        val ref = j("""{"${'$'}value":"v"}""")
        assertEquals(9L, value(ValueTemplate(env, null, true, ref), j("""{"v":9,"value":1}""")))
        // With the third argument false the reference is not followed, and the data's own value,
        // 1, is read.
        assertEquals(1L, value(ValueTemplate(env, null, false, ref), j("""{"v":9,"value":1}""")))
        // With nothing in the template, both the unit and the value come from the data.
        assertEquals(SizeUnit.PX to 1.0, unit("{}", j("""{"unit":"px","value":1}""")))
    }

    @Test fun missingRequiredFieldIsReported() {
        val e = assertThrows(ParsingException::class.java) { ElementIdTemplate(env, null, true, none).resolve(env, none) }
        assertTrue(e.message!!.contains("element_id"))
        // The thrown exception is the same object that was logged.
        assertEquals(listOf(e), errors)
        // A unit alone is not enough, since the value is required.
        assertThrows(ParsingException::class.java) { UnitValueTemplate(env, j("""{"unit":"px"}""")).resolve(env, none) }
    }

    @Test fun invalidValuesAreReported() {
        val t = ElementIdTemplate(env, null, true, j("""{"element_id":""}"""))
        // The template's empty element id and the data's number 7 are both unusable, so resolving
        // throws.
        assertThrows(ParsingException::class.java) { t.resolve(env, j("""{"element_id":7}""")) }
        assertThrows(ParsingException::class.java) { UnitValueTemplate(env, j("""{"unit":"em"}""")).resolve(env, none) }
        assertThrows(ParsingException::class.java) { value(ValueTemplate(env, null, true, j("""{"value":"x"}"""))) }
        // -1 from the data is rejected, just as a negative value in a template is.
        assertThrows(ParsingException::class.java) { value(ValueTemplate(env, null, true, none), j("""{"value":-1}""")) }
        assertThrows(ParsingException::class.java) { unit("{}", j("""{"value":-1}""")) }
        assertEquals(11, errors.size) // each bad value, then each missing field
    }
}
