/*
 * Describes one enabled metric as two optional strings: a granularity and a metric name. It is
 * built through a nested Builder in the same way as the request types. The companion invoke runs a
 * block on a new Builder, while copy starts from a Builder filled from an existing instance.
 * Equality, hashing and the text form all use both fields.
 */
package aws.sdk.kotlin.services.autoscaling.model

// <p>Describes an enabled metric.</p>
public class EnabledMetric private constructor(builder: Builder) {
    // <p>The granularity of the metric.</p>
    val granularity: kotlin.String? = builder.granularity
    // <p>The name of the metric.</p>
    val metric: kotlin.String? = builder.metric

    companion object {
        operator fun invoke(block: Builder.() -> Unit): EnabledMetric = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EnabledMetric(")
        append("granularity=$granularity,")
        append("metric=$metric)")
    }

    override fun hashCode(): kotlin.Int {
        var result = granularity?.hashCode() ?: 0
        // With granularity null, the result starts at 0 and becomes 31 * 0 plus the metric's hash,
        // which is just the metric's hash.
        result = 31 * result + (metric?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EnabledMetric

        if (granularity != other.granularity) return false
        if (metric != other.metric) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): EnabledMetric = Builder(this).apply(block).build()

    class Builder {
        // <p>The granularity of the metric.</p>
        var granularity: kotlin.String? = null
        // <p>The name of the metric.</p>
        var metric: kotlin.String? = null

        constructor()
        @PublishedApi
        internal constructor(x: EnabledMetric) : this() {
            this.granularity = x.granularity
            this.metric = x.metric
        }

        // Internal but published, so the inline invoke and copy can reach it when they are inlined
        // into callers.
        @PublishedApi
        internal fun build(): EnabledMetric = EnabledMetric(this)
    }
}
