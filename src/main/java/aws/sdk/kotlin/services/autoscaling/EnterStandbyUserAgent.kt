/*
 * Assigns the package-level awsUserAgentMetadata to the config's static metadata, replacing any
 * earlier value.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

private object EnterStandbyUserAgent : (Config) -> Unit {
    override fun invoke(builder: Config) {
        builder.staticMetadata = awsUserAgentMetadata
    }
}
