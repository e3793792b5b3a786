// Stand-in written for this project: replaces the runtime package aws.smithy.kotlin.runtime.serde
// that the operation layer imports.
package aws.smithy.kotlin.runtime.serde

/**
 * Three kinds only; the runtime's SerialKind also covers numbers, maps and structures.
 */
public enum class SerialKind { Boolean, String, List }

/**
 * A fact about a field or object, such as its name in one format.
 */
public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()

    /**
     * The field's place in its object descriptor, given when the field is added to one.
     */
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(public val traits: List<FieldTrait>, public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val traits = mutableListOf<FieldTrait>()
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun trait(trait: FieldTrait) {
            traits += trait
        }

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }

        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(traits.toList(), fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun endStruct()
}

public interface ListSerializer {
    public fun serializeString(value: String)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

/**
 * A value that knows how to write itself, such as a list element that is a structure.
 */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun <T> asSdkSerializable(input: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializer -> serializeFn(serializer, input) }

public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

public interface Deserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    /**
     * Walks the fields of one structure in the order they arrive.
     */
    public interface FieldIterator {
        /**
         * The index of the next field's descriptor; for a field the descriptor does not name, a
         * number no descriptor holds; null once the structure has no more fields.
         */
        public fun findNextFieldIndex(): Int?
        public fun deserializeString(): String
        public fun skipValue()
    }
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()
