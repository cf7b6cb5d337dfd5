package data

/** A variable known by [name]. */
open class Variable(val name: String)
