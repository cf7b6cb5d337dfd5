package parsing

import validation.TypeHelper
import validation.TypeHelpers

/** The type a read expression value must have. */
object ParserMode {
    @JvmField val STRING: TypeHelper = TypeHelpers.STRING
    /** A whole number, as JsonConverters.NUMBER_TO_LONG makes it. */
    @JvmField val NUMBER: TypeHelper = TypeHelpers.NUMBER
    /**
     * INT and INTEGER are aliases of NUMBER, so they accept a Long and reject an Integer.
     */
    @JvmField val INT = NUMBER
    @JvmField val INTEGER = NUMBER
    @JvmField val DOUBLE: TypeHelper = TypeHelpers.DIMENSION_VALUE
    /**
     * The default passed to TypeHelper is never read; only the check decides.
     */
    @JvmField val BOOLEAN = TypeHelper(false) { it is Boolean }
    /** A colour int, as JsonConverters.STRING_TO_COLOR makes it. */
    @JvmField val COLOR = TypeHelper(0) { it is Int }
    @JvmField val URI = TypeHelper(android.net.Uri.EMPTY) { it is android.net.Uri }
}
