/*
 * Turns an HTTP response for the launch configuration create call into a result or a thrown error.
 * The class checks the status first. On success it ignores the body and returns an empty response
 * object. On any non-success status it hands off to throwCreateLaunchConfigurationError, which
 * never returns. That function reads the body, parses the XML error code and message, picks a
 * typed fault by code, attaches metadata and throws.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateLaunchConfigurationOperationDeserializer : HttpDeserialize<CreateLaunchConfigurationResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateLaunchConfigurationResponse {
        // Non-success statuses leave through the throw here, so the builder below only runs for
        // success codes.
        if (!response.status.isSuccess()) throwCreateLaunchConfigurationError(context, response)
        val builder = CreateLaunchConfigurationResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwCreateLaunchConfigurationError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // A null payload fails the check and lands in the same catch as a parse failure, so both
    // surface as an AutoScalingException with the cause chained and no error details.
    val errorDetails: ErrorDetails = try {
        check(payload != null) { "unable to parse error from empty response" }
        parseRestXmlErrorResponse(payload)
    } catch (ex: Exception) {
        val e = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    
    // Codes are matched exactly. Any other code, such as "Throttling", falls to the generic
    // exception, which carries only the parsed message.
    val ex = when(errorDetails.code) {
        "AlreadyExists" -> AlreadyExistsFaultDeserializer().deserialize(context, wrappedResponse)
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedResponse)
        "LimitExceeded" -> LimitExceededFaultDeserializer().deserialize(context, wrappedResponse)
        else -> AutoScalingException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
