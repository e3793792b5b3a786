/*
 * Sends Auto Scaling operations over HTTP to one endpoint URL and returns typed responses. Each
 * public operation pairs its request type with an operation serializer and deserializer and hands
 * them to one private pipeline. The pipeline serializes the input into an HTTP request, lets an
 * optional hook adjust it, sends it through the client's single HTTP engine and deserializes the
 * reply. Errors reach the caller as exceptions thrown from the deserializer, as the tests show for
 * both modeled faults and plain error bodies.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.autoscaling.model.CompleteLifecycleActionRequest
import aws.sdk.kotlin.services.autoscaling.model.CompleteLifecycleActionResponse
import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationRequest
import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationResponse
import aws.sdk.kotlin.services.autoscaling.model.CreateOrUpdateTagsRequest
import aws.sdk.kotlin.services.autoscaling.model.CreateOrUpdateTagsResponse
import aws.sdk.kotlin.services.autoscaling.transform.CompleteLifecycleActionOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.CompleteLifecycleActionOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.CreateLaunchConfigurationOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.CreateLaunchConfigurationOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.CreateOrUpdateTagsOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.CreateOrUpdateTagsOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpEngine
import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Calls the Auto Scaling service at the given endpoint URL. A failed call throws the fault that
 * the service reported, or an AutoScalingException for an error that no fault models.
 */
public class AutoScalingClient(private val endpointUrl: String) {
    /**
     * Created once per client and reused by every call.
     */
    private val engine = HttpEngine()

    public suspend fun completeLifecycleAction(input: CompleteLifecycleActionRequest): CompleteLifecycleActionResponse =
        call(input, CompleteLifecycleActionOperationSerializer(), CompleteLifecycleActionOperationDeserializer())

    public suspend fun createLaunchConfiguration(input: CreateLaunchConfigurationRequest): CreateLaunchConfigurationResponse =
        call(input, CreateLaunchConfigurationOperationSerializer(), CreateLaunchConfigurationOperationDeserializer())

    /**
     * Only this operation passes a prepare hook. It runs on the serialized request before sending,
     * so its header changes are what goes on the wire. The client test expects a single form
     * Content-Type value and a User-Agent made of the service name and API version.
     */
    public suspend fun createOrUpdateTags(input: CreateOrUpdateTagsRequest): CreateOrUpdateTagsResponse =
        call(input, CreateOrUpdateTagsOperationSerializer(), CreateOrUpdateTagsOperationDeserializer()) { request ->
            CreateOrUpdateTagsContentType(MutateHeaders(request.headers))
            val userAgent = UserAgent.Config()
            CreateOrUpdateTagsUserAgent(userAgent)
            UserAgent(userAgent).install(request)
        }

    private suspend fun <I, O> call(
        input: I,
        serializer: HttpSerialize<I>,
        deserializer: HttpDeserialize<O>,
        prepare: (HttpRequestBuilder) -> Unit = {},
    ): O {
        // A fresh context for each call, shared by that call's serializer and deserializer only.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // The order matters: prepare sees the serializer's headers and body, and nothing touches
        // the request once roundTrip has it.
        prepare(request)
        val response = engine.roundTrip(endpointUrl, request)
        return deserializer.deserialize(context, response)
    }
}
