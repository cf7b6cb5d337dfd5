/*
 * Reads one typed property from a JSONObject under a given key, with the kind of property fixed by
 * an integer id chosen at construction. Each instance is a function value taking key, JSON object
 * and parse context, so it can be passed wherever such a reader function is expected. invoke
 * switches on the id and either calls a JsonParserHelpers method directly or forwards to one of
 * the grouped parse methods. Those methods switch on the same id again to pick the creator,
 * converter, validator and fallback. When a helper returns null, some ids pass the null on and
 * others substitute a fixed default from PropertyDefaults or ValueDefaults.
 */
package app.json

import parsing.JsonParserHelpers
import parsing.ParserMode
import org.json.JSONObject
import parsing.ParseContext
import expressions.ValueExpression as Expression

/**
 * Property readers shared by JSON entity parsers; [id] selects which property is read.
 */
class JsonPropertyParsers(@JvmField val id: Int) : (String, JSONObject, ParseContext) -> Any? {

    /**
     * Used for ids 16 and 17, and both branches make the same call, so the two ids behave alike; a
     * null from the helper is returned unchanged, with no default.
     */
    fun parseAnimation(key: String, json: JSONObject, env: ParseContext): Animation? {
        return when (id) {
            16 -> JsonParserHelpers.readOptional(json, key, Animation.CREATOR, env.logger, env)
            else -> JsonParserHelpers.readOptional(json, key, Animation.CREATOR, env.logger, env)
        }
    }

    /**
     * Picks the fallback by id: 9 gets DEFAULT_FONT, and any other id (10 when called from invoke)
     * gets DEFAULT_FONT_FALLBACK, so a null from the helper is always replaced.
     */
    fun parseFont(key: String, json: JSONObject, env: ParseContext): Font {
        return when (id) {
            9 -> JsonParserHelpers.readOptional(json, key, Font.CREATOR, env.logger, env)
                ?: PropertyDefaults.DEFAULT_FONT
            else -> JsonParserHelpers.readOptional(json, key, Font.CREATOR, env.logger, env)
                ?: PropertyDefaults.DEFAULT_FONT_FALLBACK
        }
    }

    /**
     * Same pattern as parseFont: id 5 falls back to DEFAULT_DIMENSION and any other id (23 from
     * invoke) to ALTERNATE_DEFAULT_DIMENSION.
     */
    fun parseDimension(key: String, json: JSONObject, env: ParseContext): Dimension {
        return when (id) {
            5 -> JsonParserHelpers.readOptional(json, key, Dimension.CREATOR, env.logger, env)
                ?: PropertyDefaults.DEFAULT_DIMENSION
            else -> JsonParserHelpers.readOptional(json, key, Dimension.CREATOR, env.logger, env)
                ?: PropertyDefaults.ALTERNATE_DEFAULT_DIMENSION
        }
    }

    /**
     * Id 6 reads through readOptionalValue with STRING_VALIDATOR and the context logger; every
     * other id (19 from invoke) uses readString with ALWAYS_VALID and passes no logger, so only id
     * 6 applies STRING_VALIDATOR.
     */
    fun parseString(key: String, json: JSONObject, env: ParseContext): String? {
        return when (id) {
            6 -> JsonParserHelpers.readOptionalValue(json, key, JsonParserHelpers.IDENTITY, PropertyDefaults.STRING_VALIDATOR, env.logger)
            else -> JsonParserHelpers.readString(json, key, JsonParserHelpers.IDENTITY, JsonParserHelpers.ALWAYS_VALID)
        }
    }

    /**
     * Each list id pairs an item CREATOR with its own validator; ids 2, 8 and 12 all read
     * FloatItem lists and differ only in the validator. The else branch is what id 27 reaches from
     * invoke: a Point list checked by the validator from ValueDefaults rather than
     * PropertyDefaults.
     */
    fun parseList(key: String, json: JSONObject, env: ParseContext): List<*>? {
        return when (id) {
            1 -> JsonParserHelpers.readOptionalList(json, key, Text.CREATOR, PropertyDefaults.TEXT_LIST_VALIDATOR, env.logger, env)
            2 -> JsonParserHelpers.readOptionalList(json, key, FloatItem.CREATOR, PropertyDefaults.FLOAT_LIST_VALIDATOR, env.logger, env)
            3 -> JsonParserHelpers.readOptionalList(json, key, Image.CREATOR, PropertyDefaults.IMAGE_LIST_VALIDATOR, env.logger, env)
            // Id 7 alone goes through readStrictList instead of readOptionalList.
            7 -> JsonParserHelpers.readStrictList(json, key, Action.CREATOR, PropertyDefaults.ACTION_LIST_VALIDATOR, env.logger, env)
            8 -> JsonParserHelpers.readOptionalList(json, key, FloatItem.CREATOR, PropertyDefaults.FLOAT_LIST_VALIDATOR_2, env.logger, env)
            12 -> JsonParserHelpers.readOptionalList(json, key, FloatItem.CREATOR, PropertyDefaults.FLOAT_LIST_VALIDATOR_3, env.logger, env)
            13 -> JsonParserHelpers.readOptionalList(json, key, DimensionEntry.CREATOR, PropertyDefaults.DIMENSION_LIST_VALIDATOR, env.logger, env)
            // Id 18 calls the variant that takes no ParseContext; only the logger is handed over.
            18 -> JsonParserHelpers.readOptionalListWithoutEnv(json, key, Selector.CREATOR, PropertyDefaults.SELECTOR_LIST_VALIDATOR, env.logger)
            20 -> JsonParserHelpers.readOptionalList(json, key, Gradient.CREATOR, PropertyDefaults.GRADIENT_LIST_VALIDATOR, env.logger, env)
            else -> JsonParserHelpers.readOptionalList(json, key, Point.CREATOR, ValueDefaults.POINT_LIST_VALIDATOR, env.logger, env)
        }
    }

    /**
     * Ids 0, 22, 24, 25, 26 and the else branch pass their default into the helper and also
     * substitute it if the helper returns null. Ids 11 and 28 have no such fallback, which is why
     * the return type is nullable.
     */
    fun parseExpression(key: String, json: JSONObject, env: ParseContext): Expression<*>? {
        return when (id) {
            0 -> {
                val default = PropertyDefaults.DEFAULT_FRACTION_KIND
                // Ids 0 and 26 both parse FractionKind from strings but take their default and
                // type helper from different holders: PropertyDefaults here and ValueDefaults in
                // branch 26.
                JsonParserHelpers.readOptionalExpression(json, key, FractionKind.FROM_STRING, env.logger, default, PropertyDefaults.FRACTION_KIND_TYPE_HELPER)
                    ?: default
            }
            // Numbers are converted to Double, checked by DOUBLE_VALIDATOR and read in
            // ParserMode.DOUBLE; a null result is returned as is.
            11 -> JsonParserHelpers.readValidatedExpression(json, key, JsonConverters.NUMBER_TO_DOUBLE, PropertyDefaults.DOUBLE_VALIDATOR, env.logger, ParserMode.DOUBLE)
            22 -> {
                val default = PropertyDefaults.DEFAULT_STRING_RESOLVER
                JsonParserHelpers.readOptionalExpression(json, key, StringResolver.FROM_STRING, env.logger, default, PropertyDefaults.STRING_RESOLVER_TYPE_HELPER)
                    ?: default
            }
            24 -> {
                val default = ValueDefaults.DEFAULT_INTEGER_VALUE
                // Integer values are converted to Long, not Int, before INTEGER_VALIDATOR runs.
                JsonParserHelpers.readOptionalValidatedExpression(json, key, JsonConverters.NUMBER_TO_LONG, ValueDefaults.INTEGER_VALIDATOR, env.logger, default, ParserMode.INTEGER)
                    ?: default
            }
            25 -> {
                val default = ValueDefaults.DEFAULT_FRACTION
                JsonParserHelpers.readOptionalExpression(json, key, Fraction.FROM_STRING, env.logger, default, ValueDefaults.FRACTION_TYPE_HELPER)
                    ?: default
            }
            26 -> {
                val default = ValueDefaults.DEFAULT_FRACTION_KIND
                JsonParserHelpers.readOptionalExpression(json, key, FractionKind.FROM_STRING, env.logger, default, ValueDefaults.FRACTION_KIND_TYPE_HELPER)
                    ?: default
            }
            // Id 28 converts strings to a URI and, unlike the defaulted branches, passes no
            // default argument.
            28 -> JsonParserHelpers.readExpression(json, key, JsonConverters.STRING_TO_URI, env.logger, ParserMode.URI)
            else -> {
                // Reached for id 29 and for any id no other branch names, so an unexpected id
                // reads a Boolean with DEFAULT_BOOLEAN_VALUE as its fallback.
                val default = ValueDefaults.DEFAULT_BOOLEAN_VALUE
                JsonParserHelpers.readOptionalExpression(json, key, JsonConverters.ANY_TO_BOOLEAN, env.logger, default, ParserMode.BOOLEAN)
                    ?: default
            }
        }
    }

    /**
     * Entry point when an instance is called as a function. The id decides whether a helper is
     * called inline (4, 14, 15, 21) or a grouped parse method is used. That method switches on the
     * same id again, so a new id must be added both here and there. Id 27, id 29 and unknown ids
     * depend on the else branches of parseList and parseExpression.
     */
    override fun invoke(key: String, json: JSONObject, env: ParseContext): Any? {
        return when (id) {
            0 -> parseExpression(key, json, env)
            1 -> parseList(key, json, env)
            2 -> parseList(key, json, env)
            3 -> parseList(key, json, env)
            // Shape, Border and single Gradient reads return the helper's result unchanged, null
            // included; only id 14 below substitutes a default.
            4 -> JsonParserHelpers.readOptional(json, key, Shape.CREATOR, env.logger, env)
            5 -> parseDimension(key, json, env)
            6 -> parseString(key, json, env)
            7 -> parseList(key, json, env)
            8 -> parseList(key, json, env)
            // Ids 9 and 10 share parseFont, which tells them apart only by their fallback font.
            9 -> parseFont(key, json, env)
            10 -> parseFont(key, json, env)
            11 -> parseExpression(key, json, env)
            12 -> parseList(key, json, env)
            13 -> parseList(key, json, env)
            14 -> JsonParserHelpers.readOptional(json, key, AnimationType.CREATOR, env.logger, env)
                ?: PropertyDefaults.DEFAULT_ANIMATION_TYPE
            15 -> JsonParserHelpers.readOptional(json, key, Border.CREATOR, env.logger, env)
            16 -> parseAnimation(key, json, env)
            17 -> parseAnimation(key, json, env)
            18 -> parseList(key, json, env)
            // Id 19 has no shared instance in the companion and is reached only through a directly
            // constructed object.
            19 -> parseString(key, json, env)
            20 -> parseList(key, json, env)
            21 -> JsonParserHelpers.readOptional(json, key, Gradient.CREATOR, env.logger, env)
            22 -> parseExpression(key, json, env)
            23 -> parseDimension(key, json, env)
            24 -> parseExpression(key, json, env)
            25 -> parseExpression(key, json, env)
            26 -> parseExpression(key, json, env)
            27 -> parseList(key, json, env)
            28 -> parseExpression(key, json, env)
            else -> parseExpression(key, json, env)
        }
    }

    /**
     * One shared instance per id, exposed with JvmField so Java code reads them as static fields;
     * the ids run from 0 to 29 with 19 skipped. Each instance holds only its immutable id, so
     * sharing one across parsers carries no state between calls.
     */
    companion object {
        @JvmField val FRACTION_KIND_READER = JsonPropertyParsers(0)
        @JvmField val TEXT_LIST_READER = JsonPropertyParsers(1)
        @JvmField val FLOAT_LIST_READER = JsonPropertyParsers(2)
        @JvmField val IMAGE_LIST_READER = JsonPropertyParsers(3)
        @JvmField val SHAPE_READER = JsonPropertyParsers(4)
        @JvmField val DIMENSION_READER = JsonPropertyParsers(5)
        @JvmField val STRING_READER = JsonPropertyParsers(6)
        @JvmField val ACTION_LIST_READER = JsonPropertyParsers(7)
        @JvmField val FLOAT_LIST_READER_2 = JsonPropertyParsers(8)
        @JvmField val FONT_READER = JsonPropertyParsers(9)
        @JvmField val FONT_FALLBACK_READER = JsonPropertyParsers(10)
        @JvmField val DOUBLE_READER = JsonPropertyParsers(11)
        @JvmField val FLOAT_LIST_READER_3 = JsonPropertyParsers(12)
        @JvmField val DIMENSION_LIST_READER = JsonPropertyParsers(13)
        @JvmField val ANIMATION_TYPE_READER = JsonPropertyParsers(14)
        @JvmField val BORDER_READER = JsonPropertyParsers(15)
        @JvmField val ANIMATION_READER = JsonPropertyParsers(16)
        @JvmField val ANIMATION_READER_2 = JsonPropertyParsers(17)
        @JvmField val SELECTOR_LIST_READER = JsonPropertyParsers(18)
        @JvmField val GRADIENT_LIST_READER = JsonPropertyParsers(20)
        @JvmField val GRADIENT_READER = JsonPropertyParsers(21)
        @JvmField val STRING_RESOLVER_READER = JsonPropertyParsers(22)
        @JvmField val ALTERNATE_DIMENSION_READER = JsonPropertyParsers(23)
        @JvmField val INTEGER_READER = JsonPropertyParsers(24)
        @JvmField val FRACTION_READER = JsonPropertyParsers(25)
        @JvmField val FRACTION_KIND_READER_2 = JsonPropertyParsers(26)
        @JvmField val POINT_LIST_READER = JsonPropertyParsers(27)
        @JvmField val URI_READER = JsonPropertyParsers(28)
        @JvmField val BOOLEAN_READER = JsonPropertyParsers(29)
    }
}
