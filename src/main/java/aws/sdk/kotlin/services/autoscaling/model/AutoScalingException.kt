package aws.sdk.kotlin.services.autoscaling.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * Base class for the errors that Auto Scaling reports.
 */
public open class AutoScalingException : AwsServiceException {
    /**
     * The faults use the message-only constructor. errorCode may be null, as it is for an
     * unparsable error body.
     */
    constructor() : super()
    constructor(message: kotlin.String?) : super(message)
    constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
