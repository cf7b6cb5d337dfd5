/*
 * Builds a class descriptor by letting a caller's action fill a DescriptorBuilder. The builder's
 * element names, element descriptors and annotations are then copied into a ClassDescriptor.
 */
package builders

import schema.ClassDescriptor
import schema.Descriptor
import schema.DescriptorBuilder

object DescriptorFactory {
    /** Builds the descriptor [serialName] of [kind]: [builderAction] adds its elements and annotations. */
    @JvmStatic
    fun build(
        serialName: String,
        kind: Any,
        typeParameters: Array<Descriptor>,
        builderAction: (DescriptorBuilder) -> Any?,
    ): Descriptor {
        val builder = DescriptorBuilder(serialName)
        // The action has to run before ClassDescriptor is made, because the builder's lists are
        // read only afterwards. Its return value is ignored.
        builderAction(builder)
        return ClassDescriptor(
            serialName, kind, builder.elementNames.toTypedArray(), builder.elementDescriptors.toTypedArray(),
            builder.annotations,
        )
    }
}
