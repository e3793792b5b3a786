package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.CreateOrUpdateTagsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateOrUpdateTagsOperationDeserializer : HttpDeserialize<CreateOrUpdateTagsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateOrUpdateTagsResponse {
        // Non-success statuses always throw here; a success response has no fields, so its body is
        // not read.
        if (!response.status.isSuccess()) throwCreateOrUpdateTagsError(context, response)
        val builder = CreateOrUpdateTagsResponse.Builder()
        return builder.build()
    }
}
