/*
 * Turns an error reply into a ResourceContentionFault whose message comes from the reply's XML
 * Error element. The class reads the whole body and passes it to the helper function. The helper
 * fills the builder that the class then builds. An empty body still yields a fault, with a null
 * message. The helper sets only the message.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal class ResourceContentionFaultDeserializer : HttpDeserialize<ResourceContentionFault> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceContentionFault {
        val builder = ResourceContentionFault.Builder()
        // An empty body leaves the message unset.
        response.body.readAll()?.let { deserializeResourceContentionFaultError(builder, it) }
        return builder.build()
    }
}

/**
 * Fills the caller's builder from the Message element of the error envelope.
 */
internal fun deserializeResourceContentionFaultError(builder: ResourceContentionFault.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))

        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // The descriptors are rebuilt on every call. For Type Sender, Code ResourceContention
            // and Message "update pending", the loop skips Type and Code and sets the message to
            // "update pending". If Message repeats, the last one wins.
            when(findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
