package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateLaunchConfigurationOperationDeserializer : HttpDeserialize<CreateLaunchConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateLaunchConfigurationResponse {
        // Any non-success status throws here, since the error helper returns Nothing; only success
        // responses reach the builder below.
        if (!response.status.isSuccess()) throwCreateLaunchConfigurationError(context, response)
        val builder = CreateLaunchConfigurationResponse.Builder()
        // A success response carries no fields, so the body is never read.
        return builder.build()
    }
}
