package parsing

/** What the property readers run in: its logger takes rejected values, and nested objects are built with it. */
interface ParseContext : ParsingEnv
