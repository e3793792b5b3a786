/*
 * Checks that copy on these model classes keeps every member its block leaves alone, and that
 * equals and hashCode change when any one member differs.
 */
package aws.sdk.kotlin.services.autoscaling.model

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class ModelsTest {
    @Test
    fun copyKeepsUnsetMembersAndEqualityFollowsEveryMember() {
        val request = EnableMetricsCollectionRequest { autoScalingGroupName = "web"; granularity = "1Minute"; metrics = listOf("GroupMaxSize") }
        val copied = request.copy { metrics = listOf("GroupMinSize") }
        assertEquals("web", copied.autoScalingGroupName)
        assertEquals("1Minute", copied.granularity)
        assertNotEquals(request, copied)
        assertEquals(request, request.copy())
        assertEquals(request.hashCode(), request.copy().hashCode())

        val standby = EnterStandbyRequest { autoScalingGroupName = "web"; instanceIds = listOf("i-1") }
        // The block sets only shouldDecrementDesiredCapacity, so instanceIds must carry over while
        // equality and hash both differ.
        val notDecrementing = standby.copy { shouldDecrementDesiredCapacity = false }
        assertEquals(listOf("i-1"), notDecrementing.instanceIds)
        assertNotEquals(standby, notDecrementing)
        assertNotEquals(standby.hashCode(), notDecrementing.hashCode())

        val enabled = EnabledMetric { granularity = "1Minute"; metric = "GroupMaxSize" }
        // Reassigning a member its current value keeps the copy equal; changing it, or setting it
        // to null, does not.
        assertEquals(enabled, enabled.copy { granularity = "1Minute" })
        assertNotEquals(enabled, enabled.copy { metric = "GroupMinSize" })
        assertNotEquals(enabled, enabled.copy { granularity = null })

        // Two responses with no members set must compare and hash equal, so equality cannot rest
        // on identity.
        assertEquals(EnableMetricsCollectionResponse {}, EnableMetricsCollectionResponse {})
        assertEquals(EnableMetricsCollectionResponse {}.hashCode(), EnableMetricsCollectionResponse {}.hashCode())
    }
}
