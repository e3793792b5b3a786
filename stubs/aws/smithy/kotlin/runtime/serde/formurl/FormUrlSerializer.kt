// Stand-in written for this project: replaces the runtime package
// aws.smithy.kotlin.runtime.serde.formurl that the operation layer imports.
package aws.smithy.kotlin.runtime.serde.formurl

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import java.net.URLEncoder

public class FormUrlSerialName(public val name: String) : FieldTrait

/**
 * A constant key and value that the request carries whatever its input holds.
 */
public class QueryLiteral(public val key: String, public val value: String) : FieldTrait

/**
 * Writes a request as query-protocol form parameters: a member of a nested structure as
 * `Name.Inner`, a list element as `Name.member.1`, `Name.member.2`, ..., an empty list as `Name=`.
 */
public class FormUrlSerializer private constructor(private val params: MutableList<Pair<String, String>>, private val prefix: String) : Serializer {
    public constructor() : this(mutableListOf(), "")

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        // The literals (Action, Version) belong to the request itself, not to nested structures.
        if (prefix.isEmpty()) {
            descriptor.traits.filterIsInstance<QueryLiteral>().forEach { params += it.key to it.value }
        }
        return StructWriter()
    }

    public fun toByteArray(): ByteArray =
        params.joinToString("&") { (key, value) -> "${encode(key)}=${encode(value)}" }.encodeToByteArray()

    private fun keyOf(descriptor: SdkFieldDescriptor): String =
        prefix + descriptor.traits.filterIsInstance<FormUrlSerialName>().single().name

    private inner class StructWriter : StructSerializer {
        override fun field(descriptor: SdkFieldDescriptor, value: String) {
            params += keyOf(descriptor) to value
        }

        override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
            params += keyOf(descriptor) to value.toString()
        }

        override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
            val list = ListWriter(keyOf(descriptor)).apply(block)
            if (list.count == 0) params += list.name to ""
        }

        override fun endStruct() {}
    }

    private inner class ListWriter(val name: String) : ListSerializer {
        var count = 0

        /**
         * Always the member form; the runtime also writes flattened lists as Name.1, Name.2.
         */
        private fun nextKey(): String = "$name.member.${++count}"

        override fun serializeString(value: String) {
            params += nextKey() to value
        }

        override fun serializeSdkSerializable(value: SdkSerializable) {
            value.serialize(FormUrlSerializer(params, nextKey() + "."))
        }
    }

    private companion object {
        // URLEncoder writes a space as '+'; the percent form is the one every reader takes.
        fun encode(text: String): String = URLEncoder.encode(text, Charsets.UTF_8).replace("+", "%20")
    }
}
