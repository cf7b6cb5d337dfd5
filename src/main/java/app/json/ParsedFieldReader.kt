/*
 * Each nested object is a three-argument function that takes a key, a JSON object and a parse
 * context, reads the value under that key with one JsonParserHelpers call, and returns the result
 * as Any?. All readers pass the context's logger to the helper. Object and list readers also pass
 * the whole context, which the nested creator receives. Readers differ in their converter,
 * validator, parser mode or type, and default. A reader that has a default applies it twice: once
 * inside the helper and again through an elvis, so a null from the helper also becomes that
 * default.
 */
package app.json

import parsing.ParseContext
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import parsing.JsonParserHelpers
import parsing.ParserMode

/** Readers that parse one property stored under the given key of a JSON object. */
sealed class ParsedFieldReader : Lambda<Any?>(3), Function3<String, JSONObject, ParseContext, Any?> {
    /**
     * This is the only reader that calls readExpression. It passes no default and has no elvis, so
     * its result is whatever that helper returns for the key under TextValidator.REQUIRED_TEXT.
     */
    object REQUIRED_TEXT : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readExpression(json, key, TextValidator.REQUIRED_TEXT, env.logger, ParserMode.STRING) }
    /**
     * The string is converted to a color in COLOR mode. DETAILS_PATTERN_DEFAULT is passed in and
     * also used when the helper returns null.
     */
    object DETAILS_PATTERN : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readConvertedExpressionOrDefault(json, key, JsonConverters.STRING_TO_COLOR, env.logger, InputSpecs.DETAILS_PATTERN_DEFAULT, ParserMode.COLOR) ?: InputSpecs.DETAILS_PATTERN_DEFAULT }
    /**
     * This reader uses the DisplayMode converter, with a type from InputSpecs in place of a
     * ParserMode. It has no default, so the result may be null.
     */
    object VIDEO_LOCAL_TOKEN : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalConvertedExpression(json, key, DisplayMode.Companion.converter(), env.logger, InputSpecs.VIDEO_LOCAL_TOKEN_TYPE) }
    object META_COLLECTION_ACTION : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readConvertedExpressionOrDefault(json, key, JsonConverters.STRING_TO_COLOR, env.logger, InputSpecs.META_COLLECTION_ACTION_DEFAULT, ParserMode.COLOR) ?: InputSpecs.META_COLLECTION_ACTION_DEFAULT }
    /**
     * The number is converted to Long and then checked by BOUNDED_SIZE_VALIDATOR.
     * BOUNDED_SIZE_DEFAULT covers both a null from the helper and the helper's own fallback.
     */
    object BOUNDED_SIZE : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readValidatedExpressionOrDefault(json, key, JsonConverters.NUMBER_TO_LONG, InputSpecs.BOUNDED_SIZE_VALIDATOR, env.logger, InputSpecs.BOUNDED_SIZE_DEFAULT, ParserMode.INT) ?: InputSpecs.BOUNDED_SIZE_DEFAULT }
    /**
     * The AudioMode converter is paired with the type AUDIO_AUDIO_TYPE, and AUDIO_AUDIO_DEFAULT is
     * the fallback.
     */
    object AUDIO_AUDIO : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readConvertedExpressionOrDefault(json, key, AudioMode.Companion.converter(), env.logger, InputSpecs.AUDIO_AUDIO_DEFAULT, InputSpecs.AUDIO_AUDIO_TYPE) ?: InputSpecs.AUDIO_AUDIO_DEFAULT }
    /**
     * Stays nullable, as no default is applied.
     */
    object META_ICON : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalObject(json, key, IconSpec.Companion.creator(), env.logger, env) }
    /**
     * This reader has the same converter and mode as BOUNDED_COUNT below, but it uses the optional
     * helper and no default, so the result can be null.
     */
    object OPTIONAL_COUNT : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalValidatedExpression(json, key, JsonConverters.NUMBER_TO_LONG, InputSpecs.OPTIONAL_COUNT_VALIDATOR, env.logger, ParserMode.INT) }
    /**
     * This is the optional text read, checked by OPTIONAL_TEXT_VALIDATOR, with no default.
     */
    object OPTIONAL_TEXT : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalExpression(json, key, InputSpecs.OPTIONAL_TEXT_VALIDATOR, env.logger, ParserMode.STRING) }
    object BOUNDED_COUNT : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readValidatedExpressionOrDefault(json, key, JsonConverters.NUMBER_TO_LONG, InputSpecs.BOUNDED_COUNT_VALIDATOR, env.logger, InputSpecs.BOUNDED_COUNT_DEFAULT, ParserMode.INT) ?: InputSpecs.BOUNDED_COUNT_DEFAULT }
    /**
     * The TranscriptMode converter works here the same way as AUDIO_AUDIO, falling back to
     * AUDIO_TRANSCRIPT_DEFAULT.
     */
    object AUDIO_TRANSCRIPT : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readConvertedExpressionOrDefault(json, key, TranscriptMode.Companion.converter(), env.logger, InputSpecs.AUDIO_TRANSCRIPT_DEFAULT, InputSpecs.AUDIO_TRANSCRIPT_TYPE) ?: InputSpecs.AUDIO_TRANSCRIPT_DEFAULT }
    /**
     * The DisplayMode converter is used as in VIDEO_LOCAL_TOKEN, but this reader falls back to
     * BUTTON_LABEL_DEFAULT instead of returning null.
     */
    object BUTTON_LABEL : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readConvertedExpressionOrDefault(json, key, DisplayMode.Companion.converter(), env.logger, InputSpecs.BUTTON_LABEL_DEFAULT, InputSpecs.BUTTON_LABEL_TYPE) ?: InputSpecs.BUTTON_LABEL_DEFAULT }
    /**
     * The value is read as a color through STRING_TO_COLOR in COLOR mode. It has no default, so it
     * may be null.
     */
    object DETAILS_CUSTOM_REGEX : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalConvertedExpression(json, key, JsonConverters.STRING_TO_COLOR, env.logger, ParserMode.COLOR) }
    /**
     * The value is converted through the DisplayMode converter with DETAILS_MAX_LENGTH_TYPE, not
     * as a number, and it may be null.
     */
    object DETAILS_MAX_LENGTH : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalConvertedExpression(json, key, DisplayMode.Companion.converter(), env.logger, InputSpecs.DETAILS_MAX_LENGTH_TYPE) }
    /**
     * This reader follows the same color-with-default path as DETAILS_PATTERN, using
     * META_TITLE_DEFAULT.
     */
    object META_TITLE : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readConvertedExpressionOrDefault(json, key, JsonConverters.STRING_TO_COLOR, env.logger, InputSpecs.META_TITLE_DEFAULT, ParserMode.COLOR) ?: InputSpecs.META_TITLE_DEFAULT }
    /**
     * The value is a Long checked by BOUNDED_SPAN_VALIDATOR, with BOUNDED_SPAN_DEFAULT as the
     * fallback. Compare OPTIONAL_SPAN, which has no fallback.
     */
    object BOUNDED_SPAN : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readValidatedExpressionOrDefault(json, key, JsonConverters.NUMBER_TO_LONG, InputSpecs.BOUNDED_SPAN_VALIDATOR, env.logger, InputSpecs.BOUNDED_SPAN_DEFAULT, ParserMode.INT) ?: InputSpecs.BOUNDED_SPAN_DEFAULT }
    /**
     * The value is converted to Double in DOUBLE mode. No validator is applied, only the
     * SPACING_DEFAULT fallback.
     */
    object SPACING : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readConvertedExpressionOrDefault(json, key, JsonConverters.NUMBER_TO_DOUBLE, env.logger, InputSpecs.SPACING_DEFAULT, ParserMode.DOUBLE) ?: InputSpecs.SPACING_DEFAULT }
    /**
     * This is the nullable counterpart of BOUNDED_SPAN, using OPTIONAL_SPAN_VALIDATOR.
     */
    object OPTIONAL_SPAN : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalValidatedExpression(json, key, JsonConverters.NUMBER_TO_LONG, InputSpecs.OPTIONAL_SPAN_VALIDATOR, env.logger, ParserMode.INT) }
    /**
     * A missing object falls back to VIDEO_FONT_DEFAULT instead of null.
     */
    object VIDEO_FONT : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalObject(json, key, Font.FontParser.creator(), env.logger, env) ?: InputSpecs.VIDEO_FONT_DEFAULT }
    /**
     * The Long value is checked by VersionValidator.VERSION. There is no default, so the result
     * may be null.
     */
    object VERSION : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalValidatedExpression(json, key, JsonConverters.NUMBER_TO_LONG, VersionValidator.VERSION, env.logger, ParserMode.INT) }
    /**
     * The nested object is built by RecordButtonSpec's creator from the context. There is no
     * fallback, unlike RECORD_STOP.
     */
    object RECORD_BUTTON : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalObject(json, key, RecordButtonSpec.Companion.creator(), env.logger, env) }
    /**
     * An absent section object yields MediaSpecs.SECTION_LIST_DEFAULT, so the result is never
     * null.
     */
    object SECTION_LIST : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalObject(json, key, SectionSpec.Companion.creator(), env.logger, env) ?: MediaSpecs.SECTION_LIST_DEFAULT }
    /**
     * The list helper builds each element with the FloatParser creator, and
     * MediaSpecs.VIDEO_MAX_VIEWERS_VALIDATOR is passed alongside them. The result may be null.
     */
    object VIDEO_MAX_VIEWERS : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalList(json, key, FloatValidator.FloatParser.creator(), MediaSpecs.VIDEO_MAX_VIEWERS_VALIDATOR, env.logger, env) }
    /**
     * Same default pattern as SECTION_LIST, falling back to RECORD_STOP_DEFAULT.
     */
    object RECORD_STOP : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalObject(json, key, RecordStopSpec.Companion.creator(), env.logger, env) ?: MediaSpecs.RECORD_STOP_DEFAULT }
    /**
     * This reader uses the same FloatParser creator as VIDEO_MAX_VIEWERS, but it reads a single
     * object instead of a list, with no fallback.
     */
    object VIDEO_PAYLOAD : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalObject(json, key, FloatValidator.FloatParser.creator(), env.logger, env) }
    /**
     * The converter comes from PropertyParserAFactory, and the type is
     * MediaSpecs.AUDIO_ON_CHANGE_TYPE. The result is nullable.
     */
    object AUDIO_ON_CHANGE : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalConvertedExpression(json, key, PropertyParserA.PropertyParserAFactory.converter(), env.logger, MediaSpecs.AUDIO_ON_CHANGE_TYPE) }
    /**
     * This reader mirrors AUDIO_ON_CHANGE, but uses the converter from
     * GlobalEventActionParser.PropertyParserBFactory.
     */
    object AUDIO_ON_START : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalConvertedExpression(json, key, GlobalEventActionParser.PropertyParserBFactory.converter(), env.logger, MediaSpecs.AUDIO_ON_START_TYPE) }
    /**
     * The value is a Double checked by REGEX_STYLE_VALIDATOR. Its default comes from MediaSpecs,
     * not InputSpecs.
     */
    object REGEX_STYLE : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readValidatedExpressionOrDefault(json, key, JsonConverters.NUMBER_TO_DOUBLE, MediaSpecs.REGEX_STYLE_VALIDATOR, env.logger, MediaSpecs.REGEX_STYLE_DEFAULT, ParserMode.DOUBLE) ?: MediaSpecs.REGEX_STYLE_DEFAULT }
    /**
     * The value is converted by ANY_TO_BOOLEAN in BOOLEAN mode. It has no default, so it may be
     * null.
     */
    object REGEX_REGEX_COLOR : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalConvertedExpression(json, key, JsonConverters.ANY_TO_BOOLEAN, env.logger, ParserMode.BOOLEAN) }
    /**
     * Each list item is built by WheelItem's creator, and WHEEL_VALIDATOR is passed with them.
     * There is no default, so the result may be null.
     */
    object WHEEL : ParsedFieldReader() { override fun invoke(key: String, json: JSONObject, env: ParseContext) = JsonParserHelpers.readOptionalList(json, key, WheelItem.Companion.creator(), MediaSpecs.WHEEL_VALIDATOR, env.logger, env) }
}
