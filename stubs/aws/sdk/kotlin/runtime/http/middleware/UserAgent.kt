// Stand-in written for this project: replaces the runtime package
// aws.sdk.kotlin.runtime.http.middleware that the operation layer imports.
package aws.sdk.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Names a service and the version of its API.
 */
public data class ApiMetadata(val serviceId: String, val version: String)

/**
 * Puts the configured metadata into a request's User-Agent header.
 */
public class UserAgent(private val config: Config) {
    public class Config {
        public var staticMetadata: ApiMetadata? = null
    }

    public fun install(request: HttpRequestBuilder) {
        // This stub writes only serviceId/version, while the SDK's middleware adds further
        // metadata.
        config.staticMetadata?.let { request.headers["User-Agent"] = "${it.serviceId}/${it.version}" }
    }
}
