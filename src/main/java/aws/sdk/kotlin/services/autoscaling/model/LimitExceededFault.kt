package aws.sdk.kotlin.services.autoscaling.model

// <p>The request would take a resource past one of the account's limits.</p>
public class LimitExceededFault private constructor(builder: Builder) : AutoScalingException(builder.message) {

    /**
     * Thrown when the error Code is LimitExceeded. For example: "Resource web would hold more than
     * 50 tags".
     */
    companion object {
        operator fun invoke(block: Builder.() -> Unit): LimitExceededFault = Builder().apply(block).build()
    }

    class Builder {
        // <p>The request would take a resource past one of the account's limits.</p>
        var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): LimitExceededFault = LimitExceededFault(this)
    }
}
