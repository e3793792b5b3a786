package aws.sdk.kotlin.services.autoscaling

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

/**
 * Sets the 'Content-Type' header to the form-urlencoded type unless the request already has one.
 */
internal object SuspendProcessesHeadersMiddleware : (MutateHeaders) -> Unit {
    /**
     * Uses setIfMissing, so a Content-Type already on the request is kept rather than replaced.
     */
    override fun invoke(mutableHeaders: MutateHeaders) {
        mutableHeaders.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
