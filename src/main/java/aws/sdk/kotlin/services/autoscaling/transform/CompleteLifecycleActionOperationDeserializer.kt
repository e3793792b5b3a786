package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.CompleteLifecycleActionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CompleteLifecycleActionOperationDeserializer : HttpDeserialize<CompleteLifecycleActionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CompleteLifecycleActionResponse {
        // The error path returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) {
            throwCompleteLifecycleActionError(context, response)
        }
        // A successful response has no modeled fields, so the body is never read.
        val builder = CompleteLifecycleActionResponse.Builder()
        return builder.build()
    }
}
