package schema

/** Describes the serial form of a type known by [serialName]. */
interface Descriptor {
    /**
     * Element descriptions show this name after the element's own, as "first: A".
     */
    val serialName: String
}
