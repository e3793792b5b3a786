package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.runtime.http.middleware.ApiMetadata

/**
 * The user-agent metadata that every operation's user-agent object sets: this service and its API
 * version.
 */
internal val awsUserAgentMetadata: ApiMetadata = ApiMetadata("autoscaling", "2011-01-01")
