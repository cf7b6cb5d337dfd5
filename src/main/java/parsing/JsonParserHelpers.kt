/*
 * Layers the reading of one JSON property. raw turns JSON null into absent, and the object, value
 * and list cores decide whether a present value is acceptable. The required and optional wrappers
 * then turn each core's ParsingException into a logged throw or a logged null. Expression reads go
 * to FieldReaders.read, and most public names forward unchanged to one of these cores, some adding
 * a default for a null result. The required expression readers give FieldReaders the THROW logger,
 * so whatever it reports escapes as an exception.
 */
package parsing

import expressions.ValueExpression
import org.json.JSONArray
import org.json.JSONObject
import readers.FieldReaders
import validation.TypeHelper

/**
 * Reads one property of a JSON object. An optional reader gives null, or the default it is
 * handed, for an absent property and reports a rejected one (wrong type, not convertible, failing
 * its validator) to the logger. The required readers (read, readList, readExpression) log, when
 * they have a logger, and throw a ParsingException for a missing or rejected value; readValue,
 * which has no logger, gives null when absent and throws on a rejected value. Expression values
 * come back as constant expressions.
 */
object JsonParserHelpers {
    /**
     * Returns its string unchanged, for callers that must pass a converter but want no conversion.
     * IDENTITY is the same lambda.
     */
    @JvmField val AS_IS: (String) -> String = { it }
    @JvmField val IDENTITY = AS_IS
    /**
     * Accepts every value, null included.
     */
    @JvmField val ALWAYS_VALID: (Any?) -> Boolean = { true }

    /**
     * opt gives null for a missing key and JSONObject.NULL for an explicit JSON null. Both become
     * null here, so an explicit null counts as absent.
     */
    private fun raw(json: JSONObject, key: String): Any? = json.opt(key).takeIf { it != JSONObject.NULL }

    /**
     * The raw value is printed through its toString. Key size with value -3 gives: Value '-3' for
     * key 'size' is not valid.
     */
    private fun invalid(key: String, value: Any?) = ParsingException("Value '$value' for key '$key' is not valid")

    /**
     * Rethrows whatever it is told about, so a reader that would log and continue stops at the
     * first reported error.
     */
    private val THROW = ErrorLogger { throw it }

    /** A required read: a missing or rejected value is logged (when there is a logger) and thrown. */
    private inline fun <T> required(key: String, logger: ErrorLogger?, read: () -> T?): T =
        try { read() ?: throw ParsingException("Value for key '$key' is missing") } catch (e: ParsingException) { logger?.logError(e); throw e }

    /**
     * Only ParsingException is caught. Any other exception from read, such as one from a creator,
     * passes through unlogged, and the same holds in required.
     */
    private inline fun <T> optional(logger: ErrorLogger, read: () -> T?): T? =
        try { read() } catch (e: ParsingException) { logger.logError(e); null }

    // Objects

    private fun <T> readObject(json: JSONObject, key: String, creator: (ParseContext, JSONObject) -> T, env: ParseContext): T? {
        // A present value that is not a JSONObject is rejected, not treated as absent.
        val value = raw(json, key) ?: return null
        return creator(env, value as? JSONObject ?: throw invalid(key, value))
    }

    /**
     * No logger is passed, so a missing or rejected object is thrown without being logged.
     */
    fun <T> read(json: JSONObject, key: String, creator: (ParseContext, JSONObject) -> T, env: ParseContext): T =
        required(key, null) { readObject(json, key, creator, env) }

    /**
     * A rejected object is logged and comes back as null, which the caller cannot tell from an
     * absent one.
     */
    fun <T> readOptional(json: JSONObject, key: String, creator: (ParseContext, JSONObject) -> T, logger: ErrorLogger, env: ParseContext): T? =
        optional(logger) { readObject(json, key, creator, env) }

    fun <T> readOptionalObject(json: JSONObject, key: String, creator: (ParseContext, JSONObject) -> T, logger: ErrorLogger, env: ParseContext): T? =
        readOptional(json, key, creator, logger, env)

    // Plain values

    @Suppress("UNCHECKED_CAST")
    fun <T> readValue(json: JSONObject, key: String, converter: (T) -> T, validator: (T) -> Boolean): T? {
        val value = raw(json, key) ?: return null
        // The cast to T is unchecked under erasure, so a value of the wrong type fails inside
        // converter at the earliest. Any RuntimeException there, such as a ClassCastException,
        // becomes an invalid-value error.
        val converted = try { converter(value as T) } catch (e: RuntimeException) { throw invalid(key, value) }
        // The validator sees the converted value, but the error shows the raw one. A string "5"
        // converted to 5 and then rejected is reported as '5'.
        return if (validator(converted)) converted else throw invalid(key, value)
    }

    /**
     * Forwards unchanged to readValue, so there is no logger and a rejected value throws.
     */
    fun <T> readString(json: JSONObject, key: String, converter: (T) -> T, validator: (T) -> Boolean): T? =
        readValue(json, key, converter, validator)

    /**
     * A rejected value is logged and read as null.
     */
    fun <T> readOptionalValidated(json: JSONObject, key: String, converter: (T) -> T, validator: (T) -> Boolean, logger: ErrorLogger): T? =
        optional(logger) { readValue(json, key, converter, validator) }

    fun <T> readOptionalValue(json: JSONObject, key: String, converter: (T) -> T, validator: (T) -> Boolean, logger: ErrorLogger): T? =
        readOptionalValidated(json, key, converter, validator, logger)

    // Lists: each item is built from its JSON object, then the whole list is checked by the validator.

    /** A rejected item is logged and left out, or, when strict, rejects the whole list. */
    private fun <T> list(json: JSONObject, key: String, build: (JSONObject) -> T, validator: (List<T>) -> Boolean, logger: ErrorLogger, strict: Boolean): List<T>? {
        // An absent list gives null, not an empty list.
        val array = raw(json, key) ?: return null
        if (array !is JSONArray) throw invalid(key, array)
        val items = ArrayList<T>()
        // Items are built in array order, so the result keeps the JSON order, minus any dropped
        // items.
        for (i in 0 until array.length()) {
            try {
                // A non-object item is reported with its index. Position 2 of key items is
                // reported as 'items[2]'.
                val item = array.opt(i)
                items += build(item as? JSONObject ?: throw invalid("$key[$i]", item))
            } catch (e: ParsingException) {
                // In strict mode the first bad item aborts the loop. Its error reaches the
                // caller's wrapper, which logs it once.
                if (strict) throw e
                // In lenient mode the bad item is logged here and dropped. Three items with the
                // second bad yield a list of two.
                logger.logError(e)
            }
        }
        // The validator sees only the surviving items, so dropping items can make the list fail.
        // An empty array yields an empty list if the validator accepts one.
        return if (validator(items)) items else throw invalid(key, array)
    }

    /**
     * Lenient: bad items are logged and dropped. A non-array value or a failed validation is
     * logged and gives null.
     */
    fun <T> readOptionalList(json: JSONObject, key: String, creator: (ParseContext, JSONObject) -> T, validator: (List<T>) -> Boolean, logger: ErrorLogger, env: ParseContext): List<T>? =
        optional(logger) { list(json, key, { creator(env, it) }, validator, logger, false) }

    /**
     * Like readOptionalList, except that one bad item makes the whole result null.
     */
    fun <T> readStrictList(json: JSONObject, key: String, creator: (ParseContext, JSONObject) -> T, validator: (List<T>) -> Boolean, logger: ErrorLogger, env: ParseContext): List<T>? =
        optional(logger) { list(json, key, { creator(env, it) }, validator, logger, true) }

    fun <T> readOptionalListWithoutEnv(json: JSONObject, key: String, creator: (JSONObject) -> T, validator: (List<T>) -> Boolean, logger: ErrorLogger): List<T>? =
        optional(logger) { list(json, key, creator, validator, logger, false) }

    /**
     * Bad items are logged and dropped inside list. A missing, non-array or failing list is logged
     * once more by required and thrown.
     */
    fun <T> readList(json: JSONObject, key: String, creator: (JSONObject) -> T, validator: (List<T>) -> Boolean, logger: ErrorLogger): List<T> =
        required(key, logger) { list(json, key, creator, validator, logger, false) }

    // Expressions: converted (when a converter is given), type-checked by the mode, validated.

    fun readOptionalExpression(json: JSONObject, key: String, converter: (Nothing) -> Any?, validator: (Nothing) -> Boolean, logger: ErrorLogger, mode: TypeHelper): ValueExpression<*>? =
        FieldReaders.read(json, key, converter, validator, logger, mode)

    /**
     * Forwards unchanged to readOptionalExpression.
     */
    fun readValidatedExpression(json: JSONObject, key: String, converter: (Nothing) -> Any?, validator: (Nothing) -> Boolean, logger: ErrorLogger, mode: TypeHelper) =
        readOptionalExpression(json, key, converter, validator, logger, mode)

    /**
     * Forwards unchanged to readOptionalExpression.
     */
    fun readOptionalValidatedExpression(json: JSONObject, key: String, converter: (Nothing) -> Any?, validator: (Nothing) -> Boolean, logger: ErrorLogger, mode: TypeHelper) =
        readOptionalExpression(json, key, converter, validator, logger, mode)

    /**
     * The default replaces any null result from the read.
     */
    fun readOptionalValidatedExpression(json: JSONObject, key: String, converter: (Nothing) -> Any?, validator: (Nothing) -> Boolean, logger: ErrorLogger, default: ValueExpression<*>, mode: TypeHelper) =
        readOptionalExpression(json, key, converter, validator, logger, mode) ?: default

    /**
     * Forwards unchanged to the defaulted readOptionalValidatedExpression.
     */
    fun readValidatedExpressionOrDefault(json: JSONObject, key: String, converter: (Nothing) -> Any?, validator: (Nothing) -> Boolean, logger: ErrorLogger, default: ValueExpression<*>, mode: TypeHelper) =
        readOptionalValidatedExpression(json, key, converter, validator, logger, default, mode)

    /**
     * Reads with the given validator and a null converter.
     */
    fun readOptionalExpression(json: JSONObject, key: String, validator: (Nothing) -> Boolean, logger: ErrorLogger, mode: TypeHelper): ValueExpression<*>? =
        FieldReaders.read(json, key, null, validator, logger, mode)

    /**
     * Reads with the given converter and a null validator.
     */
    fun readOptionalExpressionUnvalidated(json: JSONObject, key: String, converter: (Nothing) -> Any?, logger: ErrorLogger, mode: TypeHelper): ValueExpression<*>? =
        FieldReaders.read(json, key, converter, null, logger, mode)

    /**
     * Forwards unchanged to readOptionalExpressionUnvalidated.
     */
    fun readOptionalConvertedExpression(json: JSONObject, key: String, converter: (Nothing) -> Any?, logger: ErrorLogger, mode: TypeHelper) =
        readOptionalExpressionUnvalidated(json, key, converter, logger, mode)

    /**
     * The default replaces any null result from the unvalidated read.
     */
    fun readOptionalExpression(json: JSONObject, key: String, converter: (Nothing) -> Any?, logger: ErrorLogger, default: ValueExpression<*>, mode: TypeHelper) =
        readOptionalExpressionUnvalidated(json, key, converter, logger, mode) ?: default

    /**
     * Forwards unchanged to the defaulted readOptionalExpression.
     */
    fun readExpressionWithDefault(json: JSONObject, key: String, converter: (Nothing) -> Any?, logger: ErrorLogger, default: ValueExpression<*>, mode: TypeHelper) =
        readOptionalExpression(json, key, converter, logger, default, mode)

    /**
     * Forwards unchanged to the defaulted readOptionalExpression.
     */
    fun readConvertedExpressionOrDefault(json: JSONObject, key: String, converter: (Nothing) -> Any?, logger: ErrorLogger, default: ValueExpression<*>, mode: TypeHelper) =
        readOptionalExpression(json, key, converter, logger, default, mode)

    /**
     * A required read with no validator. A null result becomes a missing-value error that is
     * logged and thrown.
     */
    fun readExpression(json: JSONObject, key: String, converter: (Nothing) -> Any?, logger: ErrorLogger, mode: TypeHelper): ValueExpression<*> =
        required(json, key, converter, null, logger, mode)

    /**
     * This overload and the converter form erase to the same JVM signature (JSONObject, String,
     * Function1, ErrorLogger, TypeHelper), so the JVM name keeps them apart.
     */
    @JvmName("readValidatedRequiredExpression")
    fun readExpression(json: JSONObject, key: String, validator: (Nothing) -> Boolean, logger: ErrorLogger, mode: TypeHelper): ValueExpression<*> =
        required(json, key, null, validator, logger, mode)

    /**
     * FieldReaders gets THROW, not the caller's logger, so an error it reports escapes as an
     * exception. required then logs a ParsingException through the caller's logger and rethrows
     * it, and turns a null result into a missing-value error.
     */
    private fun required(json: JSONObject, key: String, converter: Function1<*, *>?, validator: Function1<*, *>?, logger: ErrorLogger, mode: TypeHelper): ValueExpression<*> =
        required(key, logger) { FieldReaders.read(json, key, converter, validator, THROW, mode) }
}
