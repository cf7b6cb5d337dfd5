package serializers

import kotlin.reflect.KClass

/**
 * Serializes subclasses of [baseClass] as a type name and a value;
 * [annotations] belong to its descriptor.
 */
class PolymorphicTypeSerializer(val baseClass: KClass<*>, val annotations: List<Annotation>)
