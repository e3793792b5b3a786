/*
 * Turns the HTTP reply to a CompleteLifecycleAction call into a response object or a thrown
 * exception. A success status yields an empty CompleteLifecycleActionResponse, because no body
 * fields are read. Any other status goes to throwCompleteLifecycleActionError. That function reads
 * the body once, parses the XML error envelope and throws either a ResourceContention fault or a
 * generic AutoScalingException, with error metadata attached to either one.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.xml.parseRestXmlErrorResponse
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.CompleteLifecycleActionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CompleteLifecycleActionOperationDeserializer : HttpDeserialize<CompleteLifecycleActionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CompleteLifecycleActionResponse {
        // A non-success status never reaches the builder, because the error path returns Nothing
        // and so always throws.
        if (!response.status.isSuccess()) {
            throwCompleteLifecycleActionError(context, response)
        }
        val builder = CompleteLifecycleActionResponse.Builder()
        return builder.build()
    }
}

internal suspend fun throwCompleteLifecycleActionError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read in full once and rewrapped, so the modeled fault deserializer and the
    // metadata step can both read the payload again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails
    try {
        // parse the raw error envelope
        errorDetails = if (payload != null) {
            parseRestXmlErrorResponse(payload)
        } else error("unable to parse error from empty response")
    } catch (ex: Exception) {
        // An empty body or a parse failure still surfaces as a service exception that keeps the
        // cause. Its metadata gets null details because none were parsed.
        val exception = AutoScalingException("Failed to parse response as 'awsQuery' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }

    // based on the error code throw the appropriate service exception which may include service modeled fields
    val exception = when (errorDetails.code) {
        "ResourceContention" -> ResourceContentionFaultDeserializer().deserialize(context, wrappedResponse)
        // fallback to generic service exception if error code doesn't match a modeled exception
        else -> AutoScalingException(errorDetails.message)
    }

    // set AwsErrorMetadata with parsed details
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    
    throw exception
}
