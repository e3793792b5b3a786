/*
 * Turns an XML element into a PredictiveScalingCustomizedScalingMetric by describing its single
 * list field, walking the element's children and filling a builder. Each child matched to
 * MetricDataQueries is read as a list whose items are handed to
 * deserializeMetricDataQueryDocument. Children with other names are skipped, and the builder is
 * built once the element ends.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.MetricDataQuery
import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingCustomizedScalingMetric
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializePredictiveScalingCustomizedScalingMetricDocument(deserializer: Deserializer): PredictiveScalingCustomizedScalingMetric {
    val builder = PredictiveScalingCustomizedScalingMetric.Builder()
    // The descriptor's index is the value findNextFieldIndex reports when it meets a
    // MetricDataQueries child, so the same instance must be used both in the object descriptor and
    // in the when branch below.
    val metricDataQueriesDescriptor = SdkFieldDescriptor(SerialKind.List, XmlSerialName("MetricDataQueries"))

    val objDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("PredictiveScalingCustomizedScalingMetric"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(metricDataQueriesDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            // Null means the element has no more children and ends the loop; any other unmatched
            // index is skipped so the reader stays positioned on the next child.
            when (findNextFieldIndex()) {
                metricDataQueriesDescriptor.index -> {
                    builder.metricDataQueries = deserializer.deserializeList(metricDataQueriesDescriptor) {
                        val col0 = mutableListOf<MetricDataQuery>()
                        // For example, three entries with the middle one nil yield a list of two
                        // queries, in their original order.
                        while (hasNextElement()) {
                            // null entries are consumed but not added to the list
                            val el0 = if (nextHasValue()) {
                                deserializeMetricDataQueryDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (el0 != null) {
                                col0.add(el0)
                            }
                        }
                        col0
                    }
                }

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
