/*
 * When invoked, sets the user-agent config's static metadata to the shared awsUserAgentMetadata
 * value.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DeleteLaunchConfigurationUserAgent : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
