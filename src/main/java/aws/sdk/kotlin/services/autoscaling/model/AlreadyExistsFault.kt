package aws.sdk.kotlin.services.autoscaling.model

// <p>A resource with the requested name already exists.</p>
public class AlreadyExistsFault private constructor(builder: Builder) : AutoScalingException(builder.message) {

    /**
     * The constructor is private, so this builder block is the only way to create the fault. The
     * message becomes the exception message.
     */
    companion object {
        operator fun invoke(block: Builder.() -> Unit): AlreadyExistsFault = Builder().apply(block).build()
    }

    class Builder {
        // <p>A resource with the requested name already exists.</p>
        var message: kotlin.String? = null

        @PublishedApi
        internal fun build(): AlreadyExistsFault = AlreadyExistsFault(this)
    }
}
