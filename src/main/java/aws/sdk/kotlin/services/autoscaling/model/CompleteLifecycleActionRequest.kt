package aws.sdk.kotlin.services.autoscaling.model

/**
 * Every field is nullable and nothing is checked at build. The service does the validating: a
 * lifecycleActionResult of "RETRY" comes back as a ValidationError.
 */
public class CompleteLifecycleActionRequest private constructor(builder: Builder) {
    // <p>The name of the Auto Scaling group.</p>
    val autoScalingGroupName: kotlin.String? = builder.autoScalingGroupName
    // <p>The ID of the instance.</p>
    val instanceId: kotlin.String? = builder.instanceId
    // <p>The action to take: <code>CONTINUE</code> or <code>ABANDON</code>.</p>
    val lifecycleActionResult: kotlin.String? = builder.lifecycleActionResult
    // <p>The token that identifies the lifecycle action.</p>
    val lifecycleActionToken: kotlin.String? = builder.lifecycleActionToken
    // <p>The name of the lifecycle hook.</p>
    val lifecycleHookName: kotlin.String? = builder.lifecycleHookName

    companion object {
        /**
         * The builder's values are read once, into read-only properties, when the request is
         * constructed.
         */
        operator fun invoke(block: Builder.() -> Unit): CompleteLifecycleActionRequest = Builder().apply(block).build()
    }

    class Builder {
        // <p>The name of the Auto Scaling group.</p>
        var autoScalingGroupName: kotlin.String? = null
        // <p>The ID of the instance.</p>
        var instanceId: kotlin.String? = null
        // <p>The action to take: <code>CONTINUE</code> or <code>ABANDON</code>.</p>
        var lifecycleActionResult: kotlin.String? = null
        // <p>The token that identifies the lifecycle action.</p>
        var lifecycleActionToken: kotlin.String? = null
        // <p>The name of the lifecycle hook.</p>
        var lifecycleHookName: kotlin.String? = null

        @PublishedApi
        internal fun build(): CompleteLifecycleActionRequest = CompleteLifecycleActionRequest(this)
    }
}
