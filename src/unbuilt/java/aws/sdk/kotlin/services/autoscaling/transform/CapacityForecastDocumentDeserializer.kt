/*
 * Reads a CapacityForecast structure from an XML deserializer and returns a built
 * CapacityForecast. A field loop asks for the next known field index, fills timestamps from
 * ISO-8601 strings and values from doubles, and skips unknown elements. The loop stops at the end
 * of the struct, after which the builder is built. Fields absent from the input stay unset on the
 * builder.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.CapacityForecast
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeCapacityForecastDocument(deserializer: Deserializer): CapacityForecast {
    val builder = CapacityForecast.Builder()
    val TIMESTAMPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Timestamps"))

    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Values"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("CapacityForecast"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))

        field(TIMESTAMPS_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Field order in the XML does not matter, because each pass handles whichever known field
        // comes next. A field that appears twice replaces the earlier list, since the builder
        // property is assigned rather than appended to.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TIMESTAMPS_DESCRIPTOR.index -> builder.timestamps = buildList {
                        deserializer.deserializeList(TIMESTAMPS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // Null entries are consumed with deserializeNull and then dropped.
                                // For example, three entries of which one is null give a
                                // two-element list.
                                val col0 = if (nextHasValue()) {
                                    // Each string is parsed with Instant.fromIso8601, and a
                                    // malformed timestamp is not caught here.
                                    Instant.fromIso8601(deserializeString())
                                    
                                } else {
                                    deserializeNull()
                                    null
                                }
                                col0?.let { add(it) }
                            }
                        }
                    }
                VALUES_DESCRIPTOR.index -> builder.values = buildList {
                        deserializer.deserializeList(VALUES_DESCRIPTOR) {
                            while (hasNextElement()) {
                                val col0 = if (nextHasValue()) {
                                    deserializeDouble()
                                    
                                } else {
                                    deserializeNull()
                                    null
                                }
                                col0?.let { add(it) }
                            }
                        }
                    }
                // A null index means no fields remain, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
