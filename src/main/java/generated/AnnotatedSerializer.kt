package generated

/** A serializer whose descriptor carries [annotations]. */
class AnnotatedSerializer(val annotations: List<Annotation>)
