/*
 * Holds the optional inputs of an enable-metrics-collection call as read-only properties, filled
 * through the nested mutable Builder. Callers write EnableMetricsCollectionRequest { ... }, which
 * runs the block on a fresh Builder and hands it to the private constructor. copy follows the same
 * path but starts from a Builder seeded with this instance's values. equals, hashCode and toString
 * all read the same three fields, so requests with equal fields compare equal and hash alike.
 */
package aws.sdk.kotlin.services.autoscaling.model

public class EnableMetricsCollectionRequest private constructor(builder: Builder) {
    // <p>The name of the Auto Scaling group.</p>
    val autoScalingGroupName: kotlin.String? = builder.autoScalingGroupName
    // <p>The granularity to associate with the metric.</p>
    val granularity: kotlin.String? = builder.granularity
    // <p>The metrics to enable.</p>
    val metrics: List<String>? = builder.metrics

    companion object {
        /**
         * Any field the block leaves unset stays null, because build performs no check that values
         * are present.
         */
        operator fun invoke(block: Builder.() -> Unit): EnableMetricsCollectionRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EnableMetricsCollectionRequest(")
        append("autoScalingGroupName=$autoScalingGroupName,")
        append("granularity=$granularity,")
        append("metrics=$metrics)")
    }

    override fun hashCode(): kotlin.Int {
        // A null field adds 0, and each step multiplies by 31 before adding the next field, so
        // swapped values give different hashes; with all fields null the result is 0.
        var result = autoScalingGroupName?.hashCode() ?: 0
        result = 31 * result + (granularity?.hashCode() ?: 0)
        result = 31 * result + (metrics?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing exact runtime classes, rather than using an is check, keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as EnableMetricsCollectionRequest

        if (autoScalingGroupName != other.autoScalingGroupName) return false
        if (granularity != other.granularity) return false
        if (metrics != other.metrics) return false

        return true
    }

    /**
     * The default empty block yields a new instance equal to this one, and the same metrics list
     * reference is carried over.
     */
    inline fun copy(block: Builder.() -> Unit = {}): EnableMetricsCollectionRequest = Builder(this).apply(block).build()

    class Builder {
        // <p>The name of the Auto Scaling group.</p>
        var autoScalingGroupName: kotlin.String? = null
        // <p>The granularity to associate with the metric.</p>
        var granularity: kotlin.String? = null
        // <p>The metrics to enable.</p>
        var metrics: List<String>? = null

        constructor()
        // Published so the public inline copy can call this internal constructor once it is
        // inlined into other modules.
        @PublishedApi
        internal constructor(x: EnableMetricsCollectionRequest) : this() {
            this.autoScalingGroupName = x.autoScalingGroupName
            this.granularity = x.granularity
            this.metrics = x.metrics
        }

        @PublishedApi
        internal fun build(): EnableMetricsCollectionRequest = EnableMetricsCollectionRequest(this)
    }
}
