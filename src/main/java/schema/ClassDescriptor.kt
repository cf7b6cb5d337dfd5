package schema

/** A descriptor with the elements [elementNames], described in the same order by [elementDescriptors]. */
class ClassDescriptor(
    override val serialName: String,
    val kind: Any,
    val elementNames: Array<String>,
    val elementDescriptors: Array<Descriptor>,
    val annotations: List<Annotation>,
) : Descriptor
