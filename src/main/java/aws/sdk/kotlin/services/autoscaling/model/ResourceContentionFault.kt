package aws.sdk.kotlin.services.autoscaling.model

// <p>Another update to the same resource is still pending.</p>
public class ResourceContentionFault private constructor(builder: Builder) : AutoScalingException(builder.message) {

    /**
     * Thrown when the error Code is ResourceContention. The message comes from the envelope's
     * Message element.
     */
    companion object {
        operator fun invoke(block: Builder.() -> Unit): ResourceContentionFault = Builder().apply(block).build()
    }

    class Builder {
        // <p>Another update to the same resource is still pending.</p>
        var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): ResourceContentionFault = ResourceContentionFault(this)
    }
}
