// Stand-in written for this project: replaces the runtime package
// aws.smithy.kotlin.runtime.http.request that the operation layer imports.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

/**
 * A request still being put together; the engine sends it to an endpoint.
 */
public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public var body: HttpBody = HttpBody.Empty
    public val headers: Headers = Headers()
    public val url: UrlBuilder = UrlBuilder()
}

/**
 * The part of the URL that an operation sets; the endpoint supplies the rest.
 */
public class UrlBuilder {
    /**
     * Only the path; the runtime's UrlBuilder also holds host and query.
     */
    public var path: String = "/"
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}
