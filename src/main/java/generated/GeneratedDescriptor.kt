package generated

import schema.Descriptor
import serializers.BaseSerializer

/**
 * The descriptor of a generated serializer: the element [elementNames] are described by the
 * descriptors of [childSerializers], in the same order.
 */
class GeneratedDescriptor(
    override val serialName: String,
    val elementNames: Array<String>,
    private val childSerializers: Array<BaseSerializer>,
) : Descriptor {
    /**
     * index must be below childSerializers.size and matches the same index in elementNames.
     */
    fun getElementDescriptor(index: Int): Descriptor = childSerializers[index].descriptor
}
