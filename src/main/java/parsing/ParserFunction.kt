package parsing

/** A property reader called as (key, json, env) with untyped arguments. */
interface ParserFunction : Function3<Any?, Any?, Any?, Any?>
