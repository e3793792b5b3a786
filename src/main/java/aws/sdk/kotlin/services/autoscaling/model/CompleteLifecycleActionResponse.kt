/*
 * Has no fields and is built from an empty builder. toString prints only the class name with empty
 * parentheses, which is what the example prints after a call succeeds.
 */
package aws.sdk.kotlin.services.autoscaling.model

public class CompleteLifecycleActionResponse private constructor(builder: Builder) {

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CompleteLifecycleActionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = "CompleteLifecycleActionResponse()"

    class Builder {

        @PublishedApi
        internal fun build(): CompleteLifecycleActionResponse = CompleteLifecycleActionResponse(this)
    }
}
