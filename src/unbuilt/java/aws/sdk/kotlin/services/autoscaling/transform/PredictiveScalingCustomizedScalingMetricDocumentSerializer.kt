/*
 * Writes a PredictiveScalingCustomizedScalingMetric through a Serializer using form-URL key names,
 * mirroring the XML reader in structure but with no namespace trait. Its only field,
 * MetricDataQueries, is written as a list whose items are each serialized by
 * serializeMetricDataQueryDocument.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingCustomizedScalingMetric
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializePredictiveScalingCustomizedScalingMetricDocument(serializer: Serializer, input: PredictiveScalingCustomizedScalingMetric) {
        val metricDataQueriesDescriptor = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("MetricDataQueries"))
        val objDescriptor = SdkObjectDescriptor.build {
            trait(FormUrlSerialName("PredictiveScalingCustomizedScalingMetric"))
            field(metricDataQueriesDescriptor)
        }

        serializer.serializeStruct(objDescriptor) {
            // A null list leaves the key out of the output altogether rather than writing an empty
            // list.
            if (input.metricDataQueries != null) {
                listField(metricDataQueriesDescriptor) {
                    for (el0 in input.metricDataQueries) {
                        // Items are written in list order, each wrapped by asSdkSerializable so
                        // the nested serializer writes its own fields inside the list entry.
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeMetricDataQueryDocument))
                    }
                }
            }
        }
}
