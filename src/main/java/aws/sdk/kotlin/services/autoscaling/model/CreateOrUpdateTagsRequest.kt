package aws.sdk.kotlin.services.autoscaling.model

/**
 * When tags is null, no Tags pairs are sent. List order sets the member numbers, and 51 tags on
 * one resource draws a LimitExceededFault.
 */
public class CreateOrUpdateTagsRequest private constructor(builder: Builder) {
    // <p>The tags to create or update.</p>
    val tags: List<Tag>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateOrUpdateTagsRequest = Builder().apply(block).build()
    }

    class Builder {
        // <p>The tags to create or update.</p>
        var tags: List<Tag>? = null

        @PublishedApi
        internal fun build(): CreateOrUpdateTagsRequest = CreateOrUpdateTagsRequest(this)
    }
}
