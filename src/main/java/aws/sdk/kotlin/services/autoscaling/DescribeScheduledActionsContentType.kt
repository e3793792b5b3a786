/*
 * Given mutable headers, it calls setIfMissing so Content-Type becomes form-urlencoded only if not
 * yet present.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.smithy.kotlin.runtime.http.middleware.MutateHeaders

internal object DescribeScheduledActionsContentType : (MutateHeaders) -> Unit {
    override fun invoke(headers: MutateHeaders) {
        headers.setIfMissing("Content-Type", "application/x-www-form-urlencoded")
    }
}
