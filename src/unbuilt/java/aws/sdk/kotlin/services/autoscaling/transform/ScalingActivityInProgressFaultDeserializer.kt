/*
 * Reads an Auto Scaling XML error payload into a ScalingActivityInProgressFault builder that the
 * caller supplies, setting only its message. The caller still owns the builder and builds it
 * afterwards.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ScalingActivityInProgressFault
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlDeserializer
import aws.smithy.kotlin.runtime.serde.xml.XmlError
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

internal fun deserializeScalingActivityInProgressFaultError(builder: ScalingActivityInProgressFault.Builder, payload: ByteArray) {
    val deserializer = XmlDeserializer(payload)
    // The loop below matches on this descriptor's index, so the descriptor must also be registered
    // with field() in OBJ_DESCRIPTOR.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("Error"))
        trait(XmlError)
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))

        field(MESSAGE_DESCRIPTOR)
    }

    // Reads child elements until findNextFieldIndex returns null. Any element other than message
    // is skipped, and a repeated message overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
