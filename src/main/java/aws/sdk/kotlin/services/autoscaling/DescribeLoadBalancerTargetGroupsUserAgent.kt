/*
 * Passed as a function value, it assigns the shared awsUserAgentMetadata to the user-agent
 * config's staticMetadata.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object DescribeLoadBalancerTargetGroupsUserAgent : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
