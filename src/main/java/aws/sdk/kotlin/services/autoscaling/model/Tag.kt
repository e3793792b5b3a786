package aws.sdk.kotlin.services.autoscaling.model

// <p>Describes a tag for an Auto Scaling group.</p>
public class Tag private constructor(builder: Builder) {
    // <p>The tag key.</p>
    val key: kotlin.String? = builder.key
    // <p>Whether instances launched in the group get the tag too.</p>
    val propagateAtLaunch: kotlin.Boolean? = builder.propagateAtLaunch
    // <p>The name of the group.</p>
    val resourceId: kotlin.String? = builder.resourceId
    // <p>The type of resource; <code>auto-scaling-group</code>.</p>
    val resourceType: kotlin.String? = builder.resourceType
    // <p>The tag value.</p>
    val value: kotlin.String? = builder.value

    /**
     * Every field is optional. A null field sends no pair at all, so a null propagateAtLaunch
     * sends nothing rather than false.
     */
    companion object {
        operator fun invoke(block: Builder.() -> Unit): Tag = Builder().apply(block).build()
    }

    /**
     * resourceType is "auto-scaling-group" in use, and resourceId holds the group name.
     */
    class Builder {
        // <p>The tag key.</p>
        var key: kotlin.String? = null
        // <p>Whether instances launched in the group get the tag too.</p>
        var propagateAtLaunch: kotlin.Boolean? = null
        // <p>The name of the group.</p>
        var resourceId: kotlin.String? = null
        // <p>The type of resource; <code>auto-scaling-group</code>.</p>
        var resourceType: kotlin.String? = null
        // <p>The tag value.</p>
        var value: kotlin.String? = null

        @PublishedApi
        internal fun build(): Tag = Tag(this)
    }
}
