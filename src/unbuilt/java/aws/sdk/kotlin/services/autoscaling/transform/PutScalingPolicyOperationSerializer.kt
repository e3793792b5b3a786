/*
 * Turns a PutScalingPolicyRequest into a form-url-encoded request body. The one function first
 * builds a field descriptor for each request property, pairing a serial kind with its wire name.
 * It then groups them in an object descriptor that also carries the Action and Version query
 * literals. Next it walks the request in a fixed order and writes only the properties that are
 * non-null, passing nested structures and list elements to their matching document serializer
 * functions. The finished serializer output is returned as bytes.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.PutScalingPolicyRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutScalingPolicyOperationBody(context: ExecutionContext, input: PutScalingPolicyRequest): ByteArray {
    // A new serializer is made on each call, so no state is shared between requests; every write
    // below goes into it before toByteArray reads it out.
    val serializer = FormUrlSerializer()
    // The SerialKind tells the serializer how to encode the value, and the FormUrlSerialName gives
    // the key used in the body, such as AdjustmentType.
    val ADJUSTMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AdjustmentType"))
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val COOLDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("Cooldown"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, FormUrlSerialName("Enabled"))
    val ESTIMATEDINSTANCEWARMUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("EstimatedInstanceWarmup"))
    val METRICAGGREGATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("MetricAggregationType"))
    val MINADJUSTMENTMAGNITUDE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MinAdjustmentMagnitude"))
    val MINADJUSTMENTSTEP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MinAdjustmentStep"))
    val POLICYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("PolicyName"))
    val POLICYTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("PolicyType"))
    val PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("PredictiveScalingConfiguration"))
    val SCALINGADJUSTMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("ScalingAdjustment"))
    val STEPADJUSTMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("StepAdjustments"))
    val TARGETTRACKINGCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, FormUrlSerialName("TargetTrackingConfiguration"))
    // The object descriptor registers each field descriptor declared above, and its traits name
    // the structure and attach the Action and Version literals sent with the fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("PutScalingPolicyType"))
        trait(QueryLiteral("Action", "PutScalingPolicy"))
        trait(QueryLiteral("Version", "2011-01-01"))
        field(ADJUSTMENTTYPE_DESCRIPTOR)
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(COOLDOWN_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(ESTIMATEDINSTANCEWARMUP_DESCRIPTOR)
        field(METRICAGGREGATIONTYPE_DESCRIPTOR)
        field(MINADJUSTMENTMAGNITUDE_DESCRIPTOR)
        field(MINADJUSTMENTSTEP_DESCRIPTOR)
        field(POLICYNAME_DESCRIPTOR)
        field(POLICYTYPE_DESCRIPTOR)
        field(PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR)
        field(SCALINGADJUSTMENT_DESCRIPTOR)
        field(STEPADJUSTMENTS_DESCRIPTOR)
        field(TARGETTRACKINGCONFIGURATION_DESCRIPTOR)
    }
    // Fields are written in the order of these calls, and each ?.let skips a null property, so
    // that key is left out of the body rather than written with an empty value.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.adjustmentType?.let { field(ADJUSTMENTTYPE_DESCRIPTOR, it) }
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.cooldown?.let { field(COOLDOWN_DESCRIPTOR, it) }
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        input.estimatedInstanceWarmup?.let { field(ESTIMATEDINSTANCEWARMUP_DESCRIPTOR, it) }
        input.metricAggregationType?.let { field(METRICAGGREGATIONTYPE_DESCRIPTOR, it) }
        input.minAdjustmentMagnitude?.let { field(MINADJUSTMENTMAGNITUDE_DESCRIPTOR, it) }
        input.minAdjustmentStep?.let { field(MINADJUSTMENTSTEP_DESCRIPTOR, it) }
        input.policyName?.let { field(POLICYNAME_DESCRIPTOR, it) }
        input.policyType?.let { field(POLICYTYPE_DESCRIPTOR, it) }
        // Nested structures pass through a member reference to their own document serializer,
        // which receives the value and writes its members.
        input.predictiveScalingConfiguration?.let { field(PREDICTIVESCALINGCONFIGURATION_DESCRIPTOR, it, ::serializePredictiveScalingConfigurationDocument) }
        input.scalingAdjustment?.let { field(SCALINGADJUSTMENT_DESCRIPTOR, it) }
        // A null list writes nothing, while an empty but non-null list still opens the
        // StepAdjustments list field and then loops zero times.
        if (input.stepAdjustments != null) {listField(STEPADJUSTMENTS_DESCRIPTOR) {
            for (el0 in input.stepAdjustments) {
                // Each element is wrapped by asSdkSerializable so the list can write it through
                // serializeStepAdjustmentDocument, giving one entry per element in list order.
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeStepAdjustmentDocument))
            }
        } }
        input.targetTrackingConfiguration?.let { field(TARGETTRACKINGCONFIGURATION_DESCRIPTOR, it, ::serializeTargetTrackingConfigurationDocument) }
    }
    // This runs only after serializeStruct returns, so the bytes include every field written
    // above.
    return serializer.toByteArray()
}
