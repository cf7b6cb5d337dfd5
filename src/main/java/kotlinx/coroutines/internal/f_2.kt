package kotlinx.coroutines.internal

import schema.DescriptorBuilder

/** The builder action that adds nothing, shared as [i]. */
class f_2 private constructor() : (DescriptorBuilder) -> Unit {
    override fun invoke(builder: DescriptorBuilder) {}

    companion object {
        @JvmField
        val i = f_2()
    }
}
