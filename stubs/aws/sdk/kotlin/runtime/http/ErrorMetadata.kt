// Stand-in written for this project: replaces the runtime package aws.sdk.kotlin.runtime.http that
// the operation layer imports.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * What an error response says of itself.
 */
public data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/**
 * The same response with the given bytes as its body, which can be read again.
 */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

/**
 * Keeps the parsed error's code, message and request id on the exception; null details leave them
 * unset.
 */
public fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    // This stub ignores response, while the SDK also keeps it on the exception's metadata.
    errorCode = errorDetails?.code
    errorMessage = errorDetails?.message
    requestId = errorDetails?.requestId
}
