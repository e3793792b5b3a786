package aws.sdk.kotlin.services.autoscaling

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

/**
 * Sets the form-urlencoded content type unless the request already carries one.
 */
internal object DeleteScheduledActionContentType : (MutateHeaders) -> Unit {
    override fun invoke(headers: MutateHeaders) {
        // setIfMissing leaves any existing Content-Type untouched; only an absent header receives
        // this form default.
        headers.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
