/*
 * Has no fields and is built from an empty builder. toString prints only the class name with empty
 * parentheses, as the example's tag line shows.
 */
package aws.sdk.kotlin.services.autoscaling.model

public class CreateOrUpdateTagsResponse private constructor(builder: Builder) {

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateOrUpdateTagsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = "CreateOrUpdateTagsResponse()"

    class Builder {

        @PublishedApi
        internal fun build(): CreateOrUpdateTagsResponse = CreateOrUpdateTagsResponse(this)
    }
}
