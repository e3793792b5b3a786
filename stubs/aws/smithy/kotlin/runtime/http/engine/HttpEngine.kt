// Stand-in written for this project: replaces the runtime's HTTP engine, handing the work on to
// the JDK's java.net.http client.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

public class HttpEngine {
    private val client = HttpClient.newHttpClient()

    /**
     * Sends the request to the endpoint URL, with the request's path after it, and returns the
     * whole response.
     */
    public suspend fun roundTrip(endpoint: String, request: HttpRequestBuilder): HttpResponse {
        val payload = request.body.readAll()
        val outgoing = HttpRequest.newBuilder(URI.create(endpoint.trimEnd('/') + request.url.path))
            .method(request.method.name, payload?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        request.headers.entries().forEach { (name, value) -> outgoing.header(name, value) }
        val response = client.sendAsync(outgoing.build(), BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        // Repeated response headers are joined with commas into one value, where the runtime keeps
        // each value.
        response.headers().map().forEach { (name, values) -> headers[name] = values.joinToString(",") }
        val body = response.body()
        return HttpResponse(HttpStatusCode(response.statusCode()), headers, if (body.isEmpty()) HttpBody.Empty else ByteArrayContent(body))
    }
}
