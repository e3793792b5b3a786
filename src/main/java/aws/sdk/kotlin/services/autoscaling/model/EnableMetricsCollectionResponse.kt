/*
 * Represents a result that carries no fields, so its Builder has nothing to set and build only
 * wraps the private constructor.
 */
package aws.sdk.kotlin.services.autoscaling.model

public class EnableMetricsCollectionResponse private constructor(builder: Builder) {

    companion object {
        operator fun invoke(block: Builder.() -> Unit): EnableMetricsCollectionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EnableMetricsCollectionResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Every instance hashes to its class's hash, and equals compares only runtime classes, so
        // any two instances are equal.
        return this::class.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EnableMetricsCollectionResponse


        return true
    }

    class Builder {

        constructor()
        @PublishedApi
        internal constructor(x: EnableMetricsCollectionResponse) : this() {
        }

        @PublishedApi
        internal fun build(): EnableMetricsCollectionResponse = EnableMetricsCollectionResponse(this)
    }
}
