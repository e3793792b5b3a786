/*
 * Has no fields and is built from an empty builder. toString prints only the class name with empty
 * parentheses, which is what the example prints after a successful create.
 */
package aws.sdk.kotlin.services.autoscaling.model

public class CreateLaunchConfigurationResponse private constructor(builder: Builder) {

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateLaunchConfigurationResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = "CreateLaunchConfigurationResponse()"

    class Builder {

        @PublishedApi
        internal fun build(): CreateLaunchConfigurationResponse = CreateLaunchConfigurationResponse(this)
    }
}
