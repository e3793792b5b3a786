package aws.sdk.kotlin.services.autoscaling.model

/**
 * No field is required at build, so a request with only launchConfigurationName still serializes.
 * securityGroups keeps the caller's list reference as it was given.
 */
public class CreateLaunchConfigurationRequest private constructor(builder: Builder) {
    // <p>The ID of the machine image to launch from.</p>
    val imageId: kotlin.String? = builder.imageId
    // <p>The ID of an instance whose settings the configuration takes.</p>
    val instanceId: kotlin.String? = builder.instanceId
    // <p>The instance type.</p>
    val instanceType: kotlin.String? = builder.instanceType
    // <p>The name of the key pair.</p>
    val keyName: kotlin.String? = builder.keyName
    // <p>The name of the launch configuration.</p>
    val launchConfigurationName: kotlin.String? = builder.launchConfigurationName
    // <p>The security groups for the instances.</p>
    val securityGroups: List<String>? = builder.securityGroups
    // <p>The user data for the instances.</p>
    val userData: kotlin.String? = builder.userData

    companion object {
        /**
         * securityGroups goes out in list order as SecurityGroups.member.1, .2 and so on. userData
         * is percent-encoded: "echo a&b=c" becomes echo%20a%26b%3Dc.
         */
        operator fun invoke(block: Builder.() -> Unit): CreateLaunchConfigurationRequest = Builder().apply(block).build()
    }

    class Builder {
        // <p>The ID of the machine image to launch from.</p>
        var imageId: kotlin.String? = null
        // <p>The ID of an instance whose settings the configuration takes.</p>
        var instanceId: kotlin.String? = null
        // <p>The instance type.</p>
        var instanceType: kotlin.String? = null
        // <p>The name of the key pair.</p>
        var keyName: kotlin.String? = null
        // <p>The name of the launch configuration.</p>
        var launchConfigurationName: kotlin.String? = null
        // <p>The security groups for the instances.</p>
        var securityGroups: List<String>? = null
        // <p>The user data for the instances.</p>
        var userData: kotlin.String? = null

        @PublishedApi
        internal fun build(): CreateLaunchConfigurationRequest = CreateLaunchConfigurationRequest(this)
    }
}
