/*
 * Declares property holders, enum converters and the shared defaults for parsing JSON properties.
 * Each holder keeps only the JSON object it was built from. Each enum's FROM_STRING maps a
 * lowercase name to its constant, or to null. PropertyDefaults and ValueDefaults collect the
 * validators, default expressions and type helpers that property readers fall back to, and many of
 * them share one function object.
 */
package app.json

import expressions.ValueExpression
import org.json.JSONObject
import values.ConstantExpressions

/**
 * Every holder below has the same shape: a CREATOR that drops the ParseContext and wraps the raw
 * JSON object, so nothing is parsed or checked when one is built.
 */
class Animation(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::Animation) } }
class Dimension(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::Dimension) } }
class Text(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::Text) } }
class FloatItem(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::FloatItem) } }
class Image(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::Image) } }
class Action(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::Action) } }
class DimensionEntry(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::DimensionEntry) } }
class Gradient(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::Gradient) } }
class Point(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::Point) } }
class Shape(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::Shape) } }
class AnimationType(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::AnimationType) } }

class Font(@JvmField val json: JSONObject) {
    companion object { @JvmField val CREATOR = creator(::Font) }
    /**
     * FontParser.creator returns that same CREATOR instance, not a new function.
     */
    object FontParser { fun creator() = CREATOR }
}

/**
 * FROM_STRING compares lower-cased constant names, so "percent" gives PERCENT while "PERCENT"
 * gives null.
 */
enum class FractionKind { DECIMAL, PERCENT; companion object { @JvmField val FROM_STRING = fromString<FractionKind>() } }
enum class StringResolver { PLAIN, LOCALIZED; companion object { @JvmField val FROM_STRING = fromString<StringResolver>() } }
enum class Fraction { WHOLE, HALF, QUARTER; companion object { @JvmField val FROM_STRING = fromString<Fraction>() } }

object PropertyDefaults {
    /**
     * Both fonts, and the two dimensions below, wrap separate empty JSON objects, so they are
     * distinct objects that are built alike.
     */
    @JvmField val DEFAULT_FONT = Font(JSONObject())
    @JvmField val DEFAULT_FONT_FALLBACK = Font(JSONObject())
    @JvmField val DEFAULT_DIMENSION = Dimension(JSONObject())
    @JvmField val ALTERNATE_DEFAULT_DIMENSION = Dimension(JSONObject())
    @JvmField val DEFAULT_ANIMATION_TYPE = AnimationType(JSONObject())
    /**
     * The validators that follow reuse the shared functions; for example, every list validator
     * here is the one NON_EMPTY_LIST instance, which fails only on an empty list.
     */
    @JvmField val STRING_VALIDATOR = NON_EMPTY_TEXT
    @JvmField val TEXT_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val FLOAT_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val FLOAT_LIST_VALIDATOR_2 = NON_EMPTY_LIST
    @JvmField val FLOAT_LIST_VALIDATOR_3 = NON_EMPTY_LIST
    @JvmField val IMAGE_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val ACTION_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val DIMENSION_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val SELECTOR_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val GRADIENT_LIST_VALIDATOR = NON_EMPTY_LIST
    /**
     * Accepts 0.0 and any positive double; NaN fails, because NaN >= 0.0 is false.
     */
    @JvmField val DOUBLE_VALIDATOR = NON_NEGATIVE_DOUBLE
    /**
     * DECIMAL is also FractionKind's first constant, which enumType uses as the type helper's
     * default.
     */
    @JvmField val DEFAULT_FRACTION_KIND: ValueExpression<FractionKind> = ConstantExpressions.of(FractionKind.DECIMAL)
    @JvmField val FRACTION_KIND_TYPE_HELPER = enumType<FractionKind>()
    @JvmField val DEFAULT_STRING_RESOLVER: ValueExpression<StringResolver> = ConstantExpressions.of(StringResolver.PLAIN)
    @JvmField val STRING_RESOLVER_TYPE_HELPER = enumType<StringResolver>()
}

object ValueDefaults {
    @JvmField val POINT_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val INTEGER_VALIDATOR = NON_NEGATIVE
    /**
     * Zero passes INTEGER_VALIDATOR above, which rejects only negatives.
     */
    @JvmField val DEFAULT_INTEGER_VALUE: ValueExpression<Long> = ConstantExpressions.of(0L)
    @JvmField val DEFAULT_FRACTION: ValueExpression<Fraction> = ConstantExpressions.of(Fraction.WHOLE)
    @JvmField val FRACTION_TYPE_HELPER = enumType<Fraction>()
    /**
     * This default is PERCENT, while the type helper on the next line takes DECIMAL, the first
     * constant, as its own default.
     */
    @JvmField val DEFAULT_FRACTION_KIND: ValueExpression<FractionKind> = ConstantExpressions.of(FractionKind.PERCENT)
    @JvmField val FRACTION_KIND_TYPE_HELPER = enumType<FractionKind>()
    @JvmField val DEFAULT_BOOLEAN_VALUE: ValueExpression<Boolean> = ConstantExpressions.of(false)
}
