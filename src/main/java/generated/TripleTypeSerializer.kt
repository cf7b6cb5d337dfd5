package generated

import serializers.BaseSerializer

/** Serializes a Triple with a serializer for each of its parts. */
class TripleTypeSerializer(
    val firstSerializer: BaseSerializer,
    val secondSerializer: BaseSerializer,
    val thirdSerializer: BaseSerializer,
)
