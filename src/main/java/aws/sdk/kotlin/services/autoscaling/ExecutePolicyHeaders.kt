/*
 * Sets Content-Type to form-urlencoded when the header is missing and leaves an already present
 * value alone.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

private object ExecutePolicyHeaders : (MutateHeaders) -> Unit {
    override fun invoke(builder: MutateHeaders) {
        builder.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
