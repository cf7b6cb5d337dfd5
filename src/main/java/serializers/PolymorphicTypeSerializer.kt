package serializers

/**
 * Serializes subclasses of [baseClass] (a kotlin.jvm.internal.e_2) as a type name and a value;
 * [annotations] belong to its descriptor.
 */
class PolymorphicTypeSerializer(val baseClass: Any, val annotations: List<Annotation>)
