package app.json

import expressions.ValueExpression
import org.json.JSONObject
import validation.TypeHelper
import values.ConstantExpressions
import parsing.ParseContext

/* What the property readers build, check and fall back to. The blocks, items and specs hold the JSON object they are built from. */

/** A CREATOR that keeps the property's JSON object in the holder [make] makes. */
internal fun <T> creator(make: (JSONObject) -> T): (ParseContext, JSONObject) -> T = { _, json -> make(json) }

/** The converter from a JSON string to the constant of E whose name it is in lower case; null for any other string. */
internal inline fun <reified E : Enum<E>> fromString(): (String) -> E? = { string -> enumValues<E>().firstOrNull { it.name.lowercase() == string } }

/** The type helper of an enum: its first constant as default, the check that a value is one of its constants. */
internal inline fun <reified E : Enum<E>> enumType() = TypeHelper(enumValues<E>()[0]) { it is E }

/**
 * Shared checks. The validators below are aliases of these, so each alias is the same object.
 */
internal val NON_EMPTY_LIST: (List<*>) -> Boolean = { it.isNotEmpty() }
internal val NON_EMPTY_TEXT: (String) -> Boolean = { it.isNotEmpty() }
/**
 * Zero passes here but fails POSITIVE.
 */
internal val NON_NEGATIVE: (Long) -> Boolean = { it >= 0 }
internal val POSITIVE: (Long) -> Boolean = { it > 0 }
internal val NON_NEGATIVE_DOUBLE: (Double) -> Boolean = { it >= 0.0 }

/**
 * Each holder keeps its JSON object; the ParseContext given to CREATOR is dropped.
 */
class ContentBlock(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::ContentBlock) } }
class MeasureBlock(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::MeasureBlock) } }
class JsonToMapState(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::JsonToMapState) } }
class StyleBlock(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::StyleBlock) } }
class LayoutBlock(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::LayoutBlock) } }
class OptionsBlock(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::OptionsBlock) } }
class ExtensionBlock(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::ExtensionBlock) } }
class SettingsBlock(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::SettingsBlock) } }
class EntryItem(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::EntryItem) } }
class ListItem(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::ListItem) } }
class ChildItem(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::ChildItem) } }
class RecordItem(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR = creator(::RecordItem) } }

/** Built from its JSON object alone: its readers hand on no environment. */
class Selector(@JvmField val json: JSONObject) { companion object { @JvmField val CREATOR: (JSONObject) -> Selector = ::Selector } }

/**
 * FROM_STRING maps "default" and "custom". "DEFAULT" or any other string gives null.
 */
enum class ResolverFactory { DEFAULT, CUSTOM; companion object { @JvmField val FROM_STRING = fromString<ResolverFactory>() } }

object Defaults {
    /**
     * Each default wraps its own new empty JSONObject and is not shared with FallbackDefaults.
     */
    @JvmField val DEFAULT_STATE = JsonToMapState(JSONObject())
    @JvmField val DEFAULT_LAYOUT = LayoutBlock(JSONObject())
    @JvmField val DEFAULT_OPTIONS = OptionsBlock(JSONObject())
    @JvmField val DEFAULT_SETTINGS = SettingsBlock(JSONObject())
    @JvmField val STRING_VALIDATOR = NON_EMPTY_TEXT
    /**
     * Stricter than STRING_VALIDATOR: a string of spaces passes that check but fails this one.
     */
    @JvmField val ALT_STRING_VALIDATOR: (String) -> Boolean = { it.isNotBlank() }
    @JvmField val ENTRY_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val ITEM_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val CHILD_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val SELECTOR_LIST_VALIDATOR = NON_EMPTY_LIST
    @JvmField val RECORD_LIST_VALIDATOR = NON_EMPTY_LIST
    /**
     * A Long check: zero and above pass.
     */
    @JvmField val EXPRESSION_VALIDATOR = NON_NEGATIVE
    /**
     * Matches EXPRESSION_TYPE_HELPER, whose default is also DEFAULT, the first constant.
     */
    @JvmField val DEFAULT_EXPRESSION: ValueExpression<ResolverFactory> = ConstantExpressions.of(ResolverFactory.DEFAULT)
    @JvmField val EXPRESSION_TYPE_HELPER = enumType<ResolverFactory>()
}

object FallbackDefaults {
    /**
     * A separate object from Defaults.DEFAULT_STATE, though both wrap an empty JSONObject.
     */
    @JvmField val DEFAULT_STATE = JsonToMapState(JSONObject())
}
