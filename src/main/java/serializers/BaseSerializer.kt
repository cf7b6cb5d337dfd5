package serializers

import schema.Descriptor

/** A serializer; [descriptor] describes the serial form it writes. */
interface BaseSerializer {
    /**
     * Implementations supply this; its serialName names the type in descriptions.
     */
    val descriptor: Descriptor
}
