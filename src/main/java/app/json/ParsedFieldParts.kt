/*
 * Declares more JSON-backed spec holders, enum converters that match lowercase names, and the
 * validators, type helpers and defaults that input and media property readers use. Unlike the
 * CREATOR fields elsewhere, each holder here exposes creator() as a function that builds a new
 * wrapper function on every call. The defaults are constant expressions, and the numeric bounds
 * reuse the shared POSITIVE, NON_NEGATIVE and NON_NEGATIVE_DOUBLE checks.
 */
package app.json

import android.graphics.Color
import expressions.ValueExpression
import org.json.JSONObject
import values.ConstantExpressions

class IconSpec(@JvmField val json: JSONObject) { companion object { fun creator() = creator(::IconSpec) } }
class RecordButtonSpec(@JvmField val json: JSONObject) { companion object { fun creator() = creator(::RecordButtonSpec) } }
class SectionSpec(@JvmField val json: JSONObject) { companion object { fun creator() = creator(::SectionSpec) } }
class RecordStopSpec(@JvmField val json: JSONObject) { companion object { fun creator() = creator(::RecordStopSpec) } }
class WheelItem(@JvmField val json: JSONObject) { companion object { fun creator() = creator(::WheelItem) } }
/**
 * FloatValidator's creator sits in a nested FloatParser object, so callers reach it as
 * FloatValidator.FloatParser.creator().
 */
class FloatValidator(@JvmField val json: JSONObject) { object FloatParser { fun creator() = creator(::FloatValidator) } }

/**
 * converter() calls fromString again each time and returns a fresh lambda; "visible" maps to
 * VISIBLE, and any other case or text maps to null.
 */
enum class DisplayMode { VISIBLE, HIDDEN; companion object { fun converter() = fromString<DisplayMode>() } }
enum class AudioMode { ON, OFF; companion object { fun converter() = fromString<AudioMode>() } }
enum class TranscriptMode { NONE, AUTO; companion object { fun converter() = fromString<TranscriptMode>() } }
/**
 * Here the converter lives in a nested factory object, and GlobalEventActionParser's factory is
 * named PropertyParserBFactory.
 */
enum class PropertyParserA { SET, RESET; object PropertyParserAFactory { fun converter() = fromString<PropertyParserA>() } }
enum class GlobalEventActionParser { START, STOP; object PropertyParserBFactory { fun converter() = fromString<GlobalEventActionParser>() } }

object TextValidator { @JvmField val REQUIRED_TEXT = NON_EMPTY_TEXT }
/**
 * POSITIVE rejects 0, so a version must be at least 1.
 */
object VersionValidator { @JvmField val VERSION = POSITIVE }

object InputSpecs {
    @JvmField val OPTIONAL_TEXT_VALIDATOR = NON_EMPTY_TEXT
    /**
     * NON_NEGATIVE allows 0, while the BOUNDED validators below need at least 1, and their
     * defaults of 1 pass that check.
     */
    @JvmField val OPTIONAL_COUNT_VALIDATOR = NON_NEGATIVE
    @JvmField val OPTIONAL_SPAN_VALIDATOR = NON_NEGATIVE
    @JvmField val BOUNDED_SIZE_VALIDATOR = POSITIVE
    @JvmField val BOUNDED_COUNT_VALIDATOR = POSITIVE
    @JvmField val BOUNDED_SPAN_VALIDATOR = POSITIVE
    @JvmField val BOUNDED_SIZE_DEFAULT: ValueExpression<Long> = ConstantExpressions.of(1L)
    @JvmField val BOUNDED_COUNT_DEFAULT: ValueExpression<Long> = ConstantExpressions.of(1L)
    @JvmField val BOUNDED_SPAN_DEFAULT: ValueExpression<Long> = ConstantExpressions.of(1L)
    @JvmField val SPACING_DEFAULT: ValueExpression<Double> = ConstantExpressions.of(0.0)
    /**
     * Color.BLACK is the opaque black colour int, used here as three defaults.
     */
    @JvmField val DETAILS_PATTERN_DEFAULT: ValueExpression<Int> = ConstantExpressions.of(Color.BLACK)
    @JvmField val META_COLLECTION_ACTION_DEFAULT: ValueExpression<Int> = ConstantExpressions.of(Color.BLACK)
    @JvmField val META_TITLE_DEFAULT: ValueExpression<Int> = ConstantExpressions.of(Color.BLACK)
    @JvmField val VIDEO_LOCAL_TOKEN_TYPE = enumType<DisplayMode>()
    /**
     * These two alias the same DisplayMode type helper instance, whose default is VISIBLE, its
     * first constant.
     */
    @JvmField val BUTTON_LABEL_TYPE = VIDEO_LOCAL_TOKEN_TYPE
    @JvmField val DETAILS_MAX_LENGTH_TYPE = VIDEO_LOCAL_TOKEN_TYPE
    @JvmField val BUTTON_LABEL_DEFAULT: ValueExpression<DisplayMode> = ConstantExpressions.of(DisplayMode.VISIBLE)
    @JvmField val AUDIO_AUDIO_TYPE = enumType<AudioMode>()
    @JvmField val AUDIO_AUDIO_DEFAULT: ValueExpression<AudioMode> = ConstantExpressions.of(AudioMode.ON)
    @JvmField val AUDIO_TRANSCRIPT_TYPE = enumType<TranscriptMode>()
    @JvmField val AUDIO_TRANSCRIPT_DEFAULT: ValueExpression<TranscriptMode> = ConstantExpressions.of(TranscriptMode.NONE)
    @JvmField val VIDEO_FONT_DEFAULT = Font(JSONObject())
}

object MediaSpecs {
    @JvmField val SECTION_LIST_DEFAULT = SectionSpec(JSONObject())
    @JvmField val RECORD_STOP_DEFAULT = RecordStopSpec(JSONObject())
    @JvmField val VIDEO_MAX_VIEWERS_VALIDATOR = NON_EMPTY_LIST
    @JvmField val WHEEL_VALIDATOR = NON_EMPTY_LIST
    /**
     * Negative doubles fail; the 0.0 default below passes this check.
     */
    @JvmField val REGEX_STYLE_VALIDATOR = NON_NEGATIVE_DOUBLE
    @JvmField val REGEX_STYLE_DEFAULT: ValueExpression<Double> = ConstantExpressions.of(0.0)
    @JvmField val AUDIO_ON_CHANGE_TYPE = enumType<PropertyParserA>()
    @JvmField val AUDIO_ON_START_TYPE = enumType<GlobalEventActionParser>()
}
