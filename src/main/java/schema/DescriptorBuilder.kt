package schema

/** Collects a descriptor's elements and annotations. */
class DescriptorBuilder(val serialName: String) {
    val elementNames = ArrayList<String>()
    val elementDescriptors = ArrayList<Descriptor>()
    var annotations: List<Annotation> = emptyList()

    companion object {
        /** Adds the element [name], described by [descriptor], after the builder's other elements. */
        @JvmStatic
        fun addElement(builder: DescriptorBuilder, name: String, descriptor: Descriptor) {
            // Both lists grow together, so index i pairs a name with its descriptor. Duplicate
            // names are not rejected.
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
