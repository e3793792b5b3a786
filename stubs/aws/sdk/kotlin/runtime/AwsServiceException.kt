// Stand-in written for this project: replaces the runtime package aws.sdk.kotlin.runtime that the
// operation layer imports.
package aws.sdk.kotlin.runtime

/**
 * The base of the exceptions a service reports. The error's code, message and request id are set
 * once the response has been read.
 */
public open class AwsServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public constructor() : this(null, null)
    public constructor(message: String?) : this(message, null)

    public var errorCode: String? = null
        internal set
    public var errorMessage: String? = null
        internal set
    public var requestId: String? = null
        internal set
}
