package app.factory

/** The pair of values a PairFactory builds its entry from. */
class ValuePair(val first: Any?, val second: Any?)
