/*
 * Encodes a CancelInstanceRefresh request as a form-url-encoded byte array holding the Action and
 * Version literals and the optional AutoScalingGroupName field.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.CancelInstanceRefreshRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral

internal fun serializeCancelInstanceRefreshOperationBody(context: ExecutionContext, input: CancelInstanceRefreshRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CancelInstanceRefreshType"))
        trait(QueryLiteral("Action", "CancelInstanceRefresh"))
        trait(QueryLiteral("Version", "2011-01-01"))

        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
    }
    // The struct is opened, filled inside apply and closed with endStruct before toByteArray reads
    // the bytes. A null group name leaves only the two literals in the form.
    serializer.beginStruct(OBJ_DESCRIPTOR)
        .apply {
            input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        }
        .endStruct()
    return serializer.toByteArray()
}
