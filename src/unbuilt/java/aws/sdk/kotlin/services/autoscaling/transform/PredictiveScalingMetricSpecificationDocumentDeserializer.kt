/*
 * Turns an XML element into a PredictiveScalingMetricSpecification by describing seven fields, six
 * nested structures and one double, then walking the element's children and filling a builder.
 * Each nested child is handed to its own document deserializer with the same Deserializer, so that
 * call consumes the whole child before the loop asks for the next field. Unrecognized children are
 * skipped, and the builder is built once the element ends.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PredictiveScalingMetricSpecification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

public fun deserializePredictiveScalingMetricSpecificationDocument(deserializer: Deserializer): PredictiveScalingMetricSpecification {
    val builder = PredictiveScalingMetricSpecification.Builder()
    // The six Struct descriptors are not read here; their index only selects which nested document
    // deserializer takes over the child element.
    val customizedCapacityMetricSpecificationDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CustomizedCapacityMetricSpecification"))
    val customizedLoadMetricSpecificationDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CustomizedLoadMetricSpecification"))
    val customizedScalingMetricSpecificationDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("CustomizedScalingMetricSpecification"))
    val predefinedLoadMetricSpecificationDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("PredefinedLoadMetricSpecification"))
    val predefinedMetricPairSpecificationDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("PredefinedMetricPairSpecification"))
    val predefinedScalingMetricSpecificationDescriptor = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("PredefinedScalingMetricSpecification"))
    // TargetValue is the only scalar field and is read in place with deserializeDouble.
    val targetValueDescriptor = SdkFieldDescriptor(SerialKind.Double, XmlSerialName("TargetValue"))

    // Every descriptor must be registered here, since the deserializer maps child names to these
    // fields when reporting indexes to the loop below.
    val objDescriptor = SdkObjectDescriptor.build {
        trait(XmlSerialName("PredictiveScalingMetricSpecification"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(customizedCapacityMetricSpecificationDescriptor)
        field(customizedLoadMetricSpecificationDescriptor)
        field(customizedScalingMetricSpecificationDescriptor)
        field(predefinedLoadMetricSpecificationDescriptor)
        field(predefinedMetricPairSpecificationDescriptor)
        field(predefinedScalingMetricSpecificationDescriptor)
        field(targetValueDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            // Children may arrive in any order and any may be absent; each branch sets one builder
            // property, so a child that occurs twice keeps only its last value.
            when (findNextFieldIndex()) {
                customizedCapacityMetricSpecificationDescriptor.index -> builder.customizedCapacityMetricSpecification = deserializePredictiveScalingCustomizedCapacityMetricDocument(deserializer)
                customizedLoadMetricSpecificationDescriptor.index -> builder.customizedLoadMetricSpecification = deserializePredictiveScalingCustomizedLoadMetricDocument(deserializer)
                // This branch reuses the list-reading function for the customized scaling metric,
                // so nil entries in its MetricDataQueries are dropped.
                customizedScalingMetricSpecificationDescriptor.index -> builder.customizedScalingMetricSpecification = deserializePredictiveScalingCustomizedScalingMetricDocument(deserializer)
                predefinedLoadMetricSpecificationDescriptor.index -> builder.predefinedLoadMetricSpecification = deserializePredictiveScalingPredefinedLoadMetricDocument(deserializer)
                predefinedMetricPairSpecificationDescriptor.index -> builder.predefinedMetricPairSpecification = deserializePredictiveScalingPredefinedMetricPairDocument(deserializer)
                predefinedScalingMetricSpecificationDescriptor.index -> builder.predefinedScalingMetricSpecification = deserializePredictiveScalingPredefinedScalingMetricDocument(deserializer)
                targetValueDescriptor.index -> builder.targetValue = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields whose children never appeared are left unset on the builder.
    return builder.build()
}
