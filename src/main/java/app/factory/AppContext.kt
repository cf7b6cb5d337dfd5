package app.factory

/** The pair of values a PairFactory builds its entry from. */
class AppContext(val first: Any?, val second: Any?)
