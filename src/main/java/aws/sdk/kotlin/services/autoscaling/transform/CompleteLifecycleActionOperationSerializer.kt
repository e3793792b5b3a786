/*
 * Builds the HTTP request for a CompleteLifecycleAction call: a POST to the root path whose body
 * is the request's fields, form-url-encoded. The serializer class sets the method and path, then
 * calls serializeCompleteLifecycleActionOperationBody for the bytes and wraps them as the body.
 * The body function declares one descriptor per field and groups them under an object descriptor
 * that carries the Action and Version literals. It then writes only the members that are set.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.CompleteLifecycleActionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CompleteLifecycleActionOperationSerializer : HttpSerialize<CompleteLifecycleActionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CompleteLifecycleActionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeCompleteLifecycleActionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already set on the builder and fills it in only
            // when it is absent.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Builds the form-urlencoded body. Action and Version are always sent; null members are left out.
 */
internal fun serializeCompleteLifecycleActionOperationBody(context: ExecutionContext, input: CompleteLifecycleActionRequest): ByteArray {
    val serializer = FormUrlSerializer()

    // Descriptors are rebuilt on every call. Each FormUrlSerialName sets the key written into the
    // form, for example InstanceId=<value>.
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("AutoScalingGroupName"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("InstanceId"))
    val LIFECYCLEACTIONRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LifecycleActionResult"))
    val LIFECYCLEACTIONTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LifecycleActionToken"))
    val LIFECYCLEHOOKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LifecycleHookName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CompleteLifecycleActionType"))
        // These literals name the operation and the API version. They come from the object
        // descriptor rather than from the input, so they do not depend on which members are set.
        trait(QueryLiteral("Action", "CompleteLifecycleAction"))
        trait(QueryLiteral("Version", "2011-01-01"))

        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(LIFECYCLEACTIONRESULT_DESCRIPTOR)
        field(LIFECYCLEACTIONTOKEN_DESCRIPTOR)
        field(LIFECYCLEHOOKNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each ?.let skips a null member. For example, a request with only instanceId set produces
        // a form holding just Action, Version and InstanceId.
        input.autoScalingGroupName?.let { field(AUTOSCALINGGROUPNAME_DESCRIPTOR, it) }
        input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it) }
        input.lifecycleActionResult?.let { field(LIFECYCLEACTIONRESULT_DESCRIPTOR, it) }
        input.lifecycleActionToken?.let { field(LIFECYCLEACTIONTOKEN_DESCRIPTOR, it) }
        input.lifecycleHookName?.let { field(LIFECYCLEHOOKNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
