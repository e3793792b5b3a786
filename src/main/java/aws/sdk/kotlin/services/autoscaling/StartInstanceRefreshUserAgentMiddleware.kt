package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

/**
 * Sets the service's static user agent metadata.
 */
internal object StartInstanceRefreshUserAgentMiddleware : (Config) -> Unit {
    /**
     * The metadata comes from the shared awsUserAgentMetadata value, not built per call.
     */
    override fun invoke(mutableUserAgent: Config) {
        mutableUserAgent.staticMetadata = awsUserAgentMetadata
    }
}
