package generated

import schema.Descriptor

/** Holds the descriptor of String, a primitive with no elements. */
object StringDescriptorHolder {
    @JvmField
    val descriptor: Descriptor = object : Descriptor {
        override val serialName = "kotlin.String"
    }
}
