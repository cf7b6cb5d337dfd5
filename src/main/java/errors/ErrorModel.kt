package errors

/**
 * What the error view shows: the counter badge with [counterText], or with [showDetails] the
 * details of the errors and warnings.
 */
data class ErrorModel(
    val showDetails: Boolean = false,
    val errorCount: Int = 0,
    val warningCount: Int = 0,
    val errorDetails: String = "",
    val warningDetails: String = "",
    val counterText: String = "",
)
