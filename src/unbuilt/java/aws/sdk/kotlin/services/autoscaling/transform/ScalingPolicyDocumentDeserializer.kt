/*
 * Turns one ScalingPolicy XML element into a ScalingPolicy model. The function builds a field
 * descriptor for each child element, registers them in an object descriptor, then loops over the
 * element's children. Scalars go to the deserializer's primitive readers, while nested structures
 * and list items go to the matching deserialize...Document helpers. Those helpers share the same
 * deserializer, so they all advance one read position. Absent fields keep the builder's defaults,
 * and unknown elements are skipped.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.Alarm
import aws.sdk.kotlin.services.autoscaling.model.ScalingPolicy
import aws.sdk.kotlin.services.autoscaling.model.StepAdjustment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Consumes the struct at the deserializer's current position. It returns a built ScalingPolicy
 * even when no known child appears, and in that case every property is left unset.
 */
internal fun deserializeScalingPolicyDocument(deserializer: Deserializer): ScalingPolicy {
    val builder = ScalingPolicy.Builder()
    val ADJUSTMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AdjustmentType"))
    val ALARMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("Alarms"))
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupName"))
    val COOLDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("Cooldown"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("Enabled"))
    val ESTIMATEDINSTANCEWARMUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("EstimatedInstanceWarmup"))
    val METRICAGGREGATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("MetricAggregationType"))
    val MINADJUSTMENTMAGNITUDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MinAdjustmentMagnitude"))
    val MINADJUSTMENTSTEP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MinAdjustmentStep"))
    val POLICYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PolicyARN"))
    val POLICYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PolicyName"))
    val POLICYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PolicyType"))
    val PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("PredictiveScalingConfiguration"))
    val SCALINGADJUSTMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("ScalingAdjustment"))
    val STEPADJUSTMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("StepAdjustments"))
    val TARGETTRACKINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TargetTrackingConfiguration"))
    // The when below relies on each descriptor's index, which it gets from being registered here.
    // Adding a field therefore needs both a descriptor and a field(...) call.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("ScalingPolicy"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))

        field(ADJUSTMENTTYPE_DESCRIPTOR)
        field(ALARMS_DESCRIPTOR)
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(COOLDOWN_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(ESTIMATEDINSTANCEWARMUP_DESCRIPTOR)
        field(METRICAGGREGATIONTYPE_DESCRIPTOR)
        field(MINADJUSTMENTMAGNITUDE_DESCRIPTOR)
        field(MINADJUSTMENTSTEP_DESCRIPTOR)
        field(POLICYARN_DESCRIPTOR)
        field(POLICYNAME_DESCRIPTOR)
        field(POLICYTYPE_DESCRIPTOR)
        field(PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR)
        field(SCALINGADJUSTMENT_DESCRIPTOR)
        field(STEPADJUSTMENTS_DESCRIPTOR)
        field(TARGETTRACKINGCONFIGURATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Each branch assigns rather than merges, so when an element repeats, the last
            // occurrence wins. For example, two Cooldown elements of 60 and 300 leave cooldown at
            // 300.
            when(findNextFieldIndex()) {
                ADJUSTMENTTYPE_DESCRIPTOR.index -> builder.adjustmentType = deserializeString()
                ALARMS_DESCRIPTOR.index -> {
                    // Items without a value are consumed by deserializeNull and dropped. Three
                    // Alarms members where one has no value yield a two-item list. An empty Alarms
                    // element yields an empty list rather than null.
                    val col0 = mutableListOf<Alarm>()
                    // The list reader opens on the outer deserializer, and
                    // deserializeAlarmDocument reads each item with that same deserializer. The
                    // helper must therefore leave the read position at the end of its member
                    // before hasNextElement is checked again.
                    deserializer.deserializeList(ALARMS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeAlarmDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }

                    builder.alarms = col0
                }
                AUTOSCALINGGROUPNAME_DESCRIPTOR.index -> builder.autoScalingGroupName = deserializeString()
                // deserializeInt parses the element text, so <Cooldown>300</Cooldown> sets
                // cooldown to 300.
                COOLDOWN_DESCRIPTOR.index -> builder.cooldown = deserializeInt()
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                ESTIMATEDINSTANCEWARMUP_DESCRIPTOR.index -> builder.estimatedInstanceWarmup = deserializeInt()
                METRICAGGREGATIONTYPE_DESCRIPTOR.index -> builder.metricAggregationType = deserializeString()
                MINADJUSTMENTMAGNITUDE_DESCRIPTOR.index -> builder.minAdjustmentMagnitude = deserializeInt()
                MINADJUSTMENTSTEP_DESCRIPTOR.index -> builder.minAdjustmentStep = deserializeInt()
                POLICYARN_DESCRIPTOR.index -> builder.policyArn = deserializeString()
                POLICYNAME_DESCRIPTOR.index -> builder.policyName = deserializeString()
                POLICYTYPE_DESCRIPTOR.index -> builder.policyType = deserializeString()
                // Delegates the nested structure with the same deserializer, which continues
                // reading inside this struct's current child element.
                PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR.index -> builder.predictiveScalingConfiguration = deserializePredictiveScalingConfigurationDocument(deserializer)
                SCALINGADJUSTMENT_DESCRIPTOR.index -> builder.scalingAdjustment = deserializeInt()
                STEPADJUSTMENTS_DESCRIPTOR.index -> {
                    // Handled like Alarms: items without a value are dropped, and the finished
                    // list replaces any earlier stepAdjustments value.
                    val col0 = mutableListOf<StepAdjustment>()
                    deserializer.deserializeList(STEPADJUSTMENTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeStepAdjustmentDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }

                    builder.stepAdjustments = col0
                }
                TARGETTRACKINGCONFIGURATION_DESCRIPTOR.index -> builder.targetTrackingConfiguration = deserializeTargetTrackingConfigurationDocument(deserializer)
                // null means no children are left in this ScalingPolicy element, which ends the
                // loop. Elements not described above are skipped, so their content is not taken
                // for the next field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
