package aws.sdk.kotlin.services.autoscaling.model

/**
 * Because shouldDecrementDesiredCapacity is a Boolean?, leaving it unset (null) is distinct from
 * false. The two print differently, compare unequal, and hash differently (0 versus the hash of
 * false).
 */
public class EnterStandbyRequest private constructor(builder: Builder) {
    // <p>The name of the Auto Scaling group.</p>
    val autoScalingGroupName: kotlin.String? = builder.autoScalingGroupName
    // <p>The IDs of the instances.</p>
    val instanceIds: List<String>? = builder.instanceIds
    // <p>Indicates whether to decrement the desired capacity of the Auto Scaling group by the number of instances
    // moved to <code>Standby</code> mode.</p>
    val shouldDecrementDesiredCapacity: kotlin.Boolean? = builder.shouldDecrementDesiredCapacity

    companion object {
        operator fun invoke(block: Builder.() -> Unit): EnterStandbyRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EnterStandbyRequest(")
        append("autoScalingGroupName=$autoScalingGroupName,")
        append("instanceIds=$instanceIds,")
        append("shouldDecrementDesiredCapacity=$shouldDecrementDesiredCapacity)")
    }

    override fun hashCode(): kotlin.Int {
        var result = autoScalingGroupName?.hashCode() ?: 0
        // The instanceIds list hashes and compares by content and order. Two requests holding
        // equal IDs in the same order are equal even when the lists are different objects.
        result = 31 * result + (instanceIds?.hashCode() ?: 0)
        result = 31 * result + (shouldDecrementDesiredCapacity?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EnterStandbyRequest

        if (autoScalingGroupName != other.autoScalingGroupName) return false
        if (instanceIds != other.instanceIds) return false
        if (shouldDecrementDesiredCapacity != other.shouldDecrementDesiredCapacity) return false

        return true
    }

    /**
     * The copy shares the instanceIds list reference with this request unless block assigns a new
     * list.
     */
    inline fun copy(block: Builder.() -> Unit = {}): EnterStandbyRequest = Builder(this).apply(block).build()

    class Builder {
        // <p>The name of the Auto Scaling group.</p>
        var autoScalingGroupName: kotlin.String? = null
        // <p>The IDs of the instances.</p>
        var instanceIds: List<String>? = null
        // <p>Indicates whether to decrement the desired capacity of the Auto Scaling group by the number of instances
        // moved to <code>Standby</code> mode.</p>
        var shouldDecrementDesiredCapacity: kotlin.Boolean? = null

        constructor()
        @PublishedApi
        internal constructor(x: EnterStandbyRequest) : this() {
            this.autoScalingGroupName = x.autoScalingGroupName
            this.instanceIds = x.instanceIds
            this.shouldDecrementDesiredCapacity = x.shouldDecrementDesiredCapacity
        }

        @PublishedApi
        internal fun build(): EnterStandbyRequest = EnterStandbyRequest(this)
    }
}
