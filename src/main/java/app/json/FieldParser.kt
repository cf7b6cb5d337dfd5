/*
 * Picks one way of reading a single keyed property from a JSONObject through JsonParserHelpers,
 * chosen by the integer variant, so that one class can serve as many three-argument parser
 * functions. Callers pass a key, a JSON object and a ParseContext to invoke. invoke casts them,
 * then either reads the property inline or forwards to a typed read method that switches on the
 * same variant again. Most reads pass the context's logger, and block and list reads also pass the
 * context and a CREATOR for the target type. Some variants put a value from Defaults or
 * FallbackDefaults in place of a null result, while others return null.
 */
package app.json

import parsing.JsonParserHelpers
import parsing.ParserMode
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import parsing.ParseContext
import expressions.ValueExpression as Expression
import parsing.ParserFunction

/**
 * Reads one property from JSON. The variant picks the property type, the parser call
 * and the default used when the property is missing.
 */
class FieldParser(@JvmField val variant: Int) : Lambda<Any?>(3), ParserFunction {

    /**
     * Variants 18 and 19 reach this method from invoke. Both branches make the same optional
     * ContentBlock read, so the result is the parsed block or null, with no default put in its
     * place.
     */
    fun readContent(key: String, json: JSONObject, env: ParseContext): ContentBlock? = when (variant) {
        18 -> JsonParserHelpers.readOptional(
            json,
            key,
            ContentBlock.CREATOR,
            env.logger,
            env
        ) as ContentBlock?

        else -> JsonParserHelpers.readOptional(
            json,
            key,
            ContentBlock.CREATOR,
            env.logger,
            env
        ) as ContentBlock?
    }

    /**
     * Reached from invoke for variants 5, 8, 11, 12, 14 and 15, and for any variant that invoke
     * does not list, such as 29. Variants 5, 11, 12 and the else branch do an optional read whose
     * result may be null. Variants 8, 14 and 15 take the read path instead.
     */
    fun readMeasure(key: String, json: JSONObject, env: ParseContext): MeasureBlock? = when (variant) {
        5 -> JsonParserHelpers.readOptional(
            json,
            key,
            MeasureBlock.CREATOR,
            env.logger,
            env
        ) as MeasureBlock?

        8 -> {
            // Calls read rather than readOptional and passes no logger, so read alone decides what
            // happens when the key is absent or malformed; variants 14 and 15 make this same call.
            JsonParserHelpers.read(json, key, MeasureBlock.CREATOR, env)
        }

        11 -> JsonParserHelpers.readOptional(
            json,
            key,
            MeasureBlock.CREATOR,
            env.logger,
            env
        ) as MeasureBlock?

        12 -> JsonParserHelpers.readOptional(
            json,
            key,
            MeasureBlock.CREATOR,
            env.logger,
            env
        ) as MeasureBlock?

        14 -> {
            JsonParserHelpers.read(json, key, MeasureBlock.CREATOR, env)
        }

        15 -> {
            JsonParserHelpers.read(json, key, MeasureBlock.CREATOR, env)
        }

        else -> JsonParserHelpers.readOptional(
            json,
            key,
            MeasureBlock.CREATOR,
            env.logger,
            env
        ) as MeasureBlock?
    }

    /**
     * Never returns null, because of the declared non-null type and the elvis in each branch.
     * invoke routes only 0 and 27 here, and both make the identical optional read. When that read
     * gives null, variant 0 returns Defaults.DEFAULT_STATE and variant 27 returns
     * FallbackDefaults.DEFAULT_STATE.
     */
    fun readState(key: String, json: JSONObject, env: ParseContext): JsonToMapState = when (variant) {
        0 -> {
            val state = JsonParserHelpers.readOptional(
                json,
                key,
                JsonToMapState.CREATOR,
                env.logger,
                env
            ) as JsonToMapState?
            state ?: Defaults.DEFAULT_STATE
        }

        else -> {
            val state = JsonParserHelpers.readOptional(
                json,
                key,
                JsonToMapState.CREATOR,
                env.logger,
                env
            ) as JsonToMapState?
            state ?: FallbackDefaults.DEFAULT_STATE
        }
    }

    /**
     * Variants 6 and 9 arrive here, and both branches make the same optional StyleBlock read. The
     * result is null when nothing is read.
     */
    fun readStyle(key: String, json: JSONObject, env: ParseContext): StyleBlock? = when (variant) {
        6 -> JsonParserHelpers.readOptional(
            json,
            key,
            StyleBlock.CREATOR,
            env.logger,
            env
        ) as StyleBlock?

        else -> JsonParserHelpers.readOptional(
            json,
            key,
            StyleBlock.CREATOR,
            env.logger,
            env
        ) as StyleBlock?
    }

    /**
     * Variant 7 checks the value with Defaults.STRING_VALIDATOR and variant 10 with
     * Defaults.ALT_STRING_VALIDATOR, and both report through the context logger. Any other
     * variant, which from invoke means 21, uses readValue with ALWAYS_VALID and no logger, so env
     * goes unused on that path.
     */
    fun readString(key: String, json: JSONObject, env: ParseContext): String? = when (variant) {
        7 -> {
            val validator = Defaults.STRING_VALIDATOR
            val logger = env.logger
            JsonParserHelpers.readOptionalValidated(
                json,
                key,
                JsonParserHelpers.AS_IS,
                validator,
                logger
            ) as String?
        }

        10 -> {
            val validator = Defaults.ALT_STRING_VALIDATOR
            val logger = env.logger
            JsonParserHelpers.readOptionalValidated(
                json,
                key,
                JsonParserHelpers.AS_IS,
                validator,
                logger
            ) as String?
        }

        else -> JsonParserHelpers.readValue(
            json,
            key,
            JsonParserHelpers.AS_IS,
            JsonParserHelpers.ALWAYS_VALID
        ) as String?
    }

    /**
     * Each variant picks its element CREATOR and list validator: 1 EntryItem, 4 ListItem, 13
     * ChildItem, 20 Selector, and the else branch, reached from invoke as 22, RecordItem. Only
     * variant 20 calls readList instead of readOptionalList, and it passes the logger but not the
     * context.
     */
    fun readList(key: String, json: JSONObject, env: ParseContext): List<*>? = when (variant) {
        1 -> JsonParserHelpers.readOptionalList(
            json,
            key,
            EntryItem.CREATOR,
            Defaults.ENTRY_LIST_VALIDATOR,
            env.logger,
            env
        )

        4 -> JsonParserHelpers.readOptionalList(
            json,
            key,
            ListItem.CREATOR,
            Defaults.ITEM_LIST_VALIDATOR,
            env.logger,
            env
        )

        13 -> JsonParserHelpers.readOptionalList(
            json,
            key,
            ChildItem.CREATOR,
            Defaults.CHILD_LIST_VALIDATOR,
            env.logger,
            env
        )

        20 -> JsonParserHelpers.readList(
            json,
            key,
            Selector.CREATOR,
            Defaults.SELECTOR_LIST_VALIDATOR,
            env.logger
        )

        else -> JsonParserHelpers.readOptionalList(
            json,
            key,
            RecordItem.CREATOR,
            Defaults.RECORD_LIST_VALIDATOR,
            env.logger,
            env
        )
    }

    /**
     * The converter from JsonConverters.NUMBER_TO_LONG is fetched once and shared by variants 2, 26
     * and the else branch; variant 24 uses ResolverFactory.FROM_STRING instead.
     */
    fun readExpression(key: String, json: JSONObject, env: ParseContext): Expression<*>? {
        val converter = JsonConverters.NUMBER_TO_LONG
        return when (variant) {
            // Variant 2 is the only expression variant that applies a validator,
            // Defaults.EXPRESSION_VALIDATOR, on top of converting in NUMBER mode.
            2 -> JsonParserHelpers.readOptionalExpression(
                json,
                key,
                converter,
                Defaults.EXPRESSION_VALIDATOR,
                env.logger,
                ParserMode.NUMBER
            )

            // Variant 24 converts through ResolverFactory.FROM_STRING rather than the shared
            // converter. It also hands Defaults.DEFAULT_EXPRESSION to the reader as its default,
            // together with Defaults.EXPRESSION_TYPE_HELPER.
            24 -> {
                val fromString = ResolverFactory.FROM_STRING
                val logger = env.logger
                val fallback = Defaults.DEFAULT_EXPRESSION
                val expression = JsonParserHelpers.readExpressionWithDefault(
                    json,
                    key,
                    fromString,
                    logger,
                    fallback,
                    Defaults.EXPRESSION_TYPE_HELPER
                )
                // However the reader treats its default, a null coming back from it is replaced
                // here by that same Defaults.DEFAULT_EXPRESSION.
                expression ?: fallback
            }

            // Variants 26 and 28 (28 via else) convert with the shared converter in NUMBER mode
            // but pass no validator. Whatever the converter and reader accept is returned, or
            // null.
            26 -> JsonParserHelpers.readOptionalExpressionUnvalidated(
                json,
                key,
                converter,
                env.logger,
                ParserMode.NUMBER
            )

            else -> JsonParserHelpers.readOptionalExpressionUnvalidated(
                json,
                key,
                converter,
                env.logger,
                ParserMode.NUMBER
            )
        }
    }

    /**
     * The three-argument invoke of the Lambda of arity 3 that is dispatched for the
     * ParserFunction. Each argument is cast to String, JSONObject or ParseContext, so a null or
     * wrongly typed argument makes the cast throw before any JSON is read. Most variants delegate
     * to a typed method that switches on the variant again, while 3, 16, 17, 23 and 25 read
     * inline.
     */
    override fun invoke(key: Any?, json: Any?, env: Any?): Any? = when (variant) {
        0 -> readState(key as String, json as JSONObject, env as ParseContext)
        1 -> readList(key as String, json as JSONObject, env as ParseContext)
        2 -> readExpression(key as String, json as JSONObject, env as ParseContext)
        // Variants 3, 16 and 25 put Defaults.DEFAULT_LAYOUT, DEFAULT_OPTIONS and DEFAULT_SETTINGS
        // in place of a null optional read. Variants 17 and 23 have no such fallback.
        3 -> {
            val name = key as String
            val obj = json as JSONObject
            val context = env as ParseContext
            val layout = JsonParserHelpers.readOptional(
                obj,
                name,
                LayoutBlock.CREATOR,
                context.logger,
                context
            ) as LayoutBlock?
            layout ?: Defaults.DEFAULT_LAYOUT
        }

        4 -> readList(key as String, json as JSONObject, env as ParseContext)
        5 -> readMeasure(key as String, json as JSONObject, env as ParseContext)
        6 -> readStyle(key as String, json as JSONObject, env as ParseContext)
        7 -> readString(key as String, json as JSONObject, env as ParseContext)
        8 -> readMeasure(key as String, json as JSONObject, env as ParseContext)
        9 -> readStyle(key as String, json as JSONObject, env as ParseContext)
        10 -> readString(key as String, json as JSONObject, env as ParseContext)
        11 -> readMeasure(key as String, json as JSONObject, env as ParseContext)
        12 -> readMeasure(key as String, json as JSONObject, env as ParseContext)
        13 -> readList(key as String, json as JSONObject, env as ParseContext)
        14 -> readMeasure(key as String, json as JSONObject, env as ParseContext)
        15 -> readMeasure(key as String, json as JSONObject, env as ParseContext)
        16 -> {
            val name = key as String
            val obj = json as JSONObject
            val context = env as ParseContext
            val options = JsonParserHelpers.readOptional(
                obj,
                name,
                OptionsBlock.CREATOR,
                context.logger,
                context
            ) as OptionsBlock?
            options ?: Defaults.DEFAULT_OPTIONS
        }

        // Returns whatever readOptional yields for ExtensionBlock, null included, because no
        // default is applied.
        17 -> {
            val name = key as String
            val obj = json as JSONObject
            val context = env as ParseContext
            JsonParserHelpers.readOptional(
                obj,
                name,
                ExtensionBlock.CREATOR,
                context.logger,
                context
            ) as ExtensionBlock?
        }

        18 -> readContent(key as String, json as JSONObject, env as ParseContext)
        19 -> readContent(key as String, json as JSONObject, env as ParseContext)
        20 -> readList(key as String, json as JSONObject, env as ParseContext)
        // Variant 21 lands in readString's else branch, and 22 lands in readList's else branch,
        // which reads RecordItem elements with RECORD_LIST_VALIDATOR.
        21 -> readString(key as String, json as JSONObject, env as ParseContext)
        22 -> readList(key as String, json as JSONObject, env as ParseContext)
        // Reads a single optional RecordItem, whereas variant 22 reads a list of them.
        23 -> {
            val name = key as String
            val obj = json as JSONObject
            val context = env as ParseContext
            JsonParserHelpers.readOptional(
                obj,
                name,
                RecordItem.CREATOR,
                context.logger,
                context
            ) as RecordItem?
        }

        24 -> readExpression(key as String, json as JSONObject, env as ParseContext)
        25 -> {
            val name = key as String
            val obj = json as JSONObject
            val context = env as ParseContext
            val settings = JsonParserHelpers.readOptional(
                obj,
                name,
                SettingsBlock.CREATOR,
                context.logger,
                context
            ) as SettingsBlock?
            settings ?: Defaults.DEFAULT_SETTINGS
        }

        26 -> readExpression(key as String, json as JSONObject, env as ParseContext)
        // Variant 27 shares readState with 0 but falls back to the FallbackDefaults state. Variant
        // 28 shares the unvalidated expression path with 26. Any unlisted variant goes to
        // readMeasure.
        27 -> readState(key as String, json as JSONObject, env as ParseContext)
        28 -> readExpression(key as String, json as JSONObject, env as ParseContext)
        else -> readMeasure(key as String, json as JSONObject, env as ParseContext)
    }

    /**
     * Prebuilt instances, each carrying only its variant. Variant 21 has no entry here. Variant 29
     * is not listed in invoke, so MEASURE_READER_4 passes through invoke's else and then
     * readMeasure's else, ending in the same optional MeasureBlock read as variant 5.
     */
    companion object {
        @JvmField val STATE_READER = FieldParser(0)
        @JvmField val ENTRY_LIST_READER = FieldParser(1)
        @JvmField val EXPRESSION_READER = FieldParser(2)
        @JvmField val LAYOUT_READER = FieldParser(3)
        @JvmField val ITEM_LIST_READER = FieldParser(4)
        @JvmField val MEASURE_READER = FieldParser(5)
        @JvmField val STYLE_READER = FieldParser(6)
        @JvmField val STRING_READER = FieldParser(7)
        @JvmField val REQUIRED_MEASURE_READER = FieldParser(8)
        @JvmField val STYLE_READER_2 = FieldParser(9)
        @JvmField val ALT_STRING_READER = FieldParser(10)
        @JvmField val MEASURE_READER_2 = FieldParser(11)
        @JvmField val MEASURE_READER_3 = FieldParser(12)
        @JvmField val CHILD_LIST_READER = FieldParser(13)
        @JvmField val REQUIRED_MEASURE_READER_2 = FieldParser(14)
        @JvmField val REQUIRED_MEASURE_READER_3 = FieldParser(15)
        @JvmField val OPTIONS_READER = FieldParser(16)
        @JvmField val EXTENSION_READER = FieldParser(17)
        @JvmField val CONTENT_READER = FieldParser(18)
        @JvmField val CONTENT_READER_2 = FieldParser(19)
        @JvmField val SELECTOR_LIST_READER = FieldParser(20)
        @JvmField val RECORD_LIST_READER = FieldParser(22)
        @JvmField val RECORD_READER = FieldParser(23)
        @JvmField val EXPRESSION_WITH_DEFAULT_READER = FieldParser(24)
        @JvmField val SETTINGS_READER = FieldParser(25)
        @JvmField val UNVALIDATED_EXPRESSION_READER = FieldParser(26)
        @JvmField val FALLBACK_STATE_READER = FieldParser(27)
        @JvmField val UNVALIDATED_EXPRESSION_READER_2 = FieldParser(28)
        @JvmField val MEASURE_READER_4 = FieldParser(29)
    }
}
