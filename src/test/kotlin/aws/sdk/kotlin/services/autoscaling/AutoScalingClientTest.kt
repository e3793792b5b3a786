/*
 * Exercises AutoScalingClient end to end against an AutoScalingStandIn. It covers a successful
 * lifecycle action, a duplicate launch configuration, the headers the tag operation sends, and
 * error replies that map to a modeled fault or to the plain exception. JUnit makes a new instance
 * for each test by default, so each test gets its own service and client. stopService shuts that
 * service down after each test.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.AlreadyExistsFault
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.CompleteLifecycleActionRequest
import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationRequest
import aws.sdk.kotlin.services.autoscaling.model.CreateOrUpdateTagsRequest
import aws.sdk.kotlin.services.autoscaling.model.LimitExceededFault
import aws.sdk.kotlin.services.autoscaling.model.Tag
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.AutoScalingStandIn

class AutoScalingClientTest {
    private val service = AutoScalingStandIn()
    private val client = AutoScalingClient(service.url)

    @AfterEach
    fun stopService() = service.stop()

    /**
     * Builds count tags on resource web with keys k1 to kcount and matching values, so tags(2)
     * gives k1=v1 and k2=v2.
     */
    private fun tags(count: Int) = CreateOrUpdateTagsRequest {
        tags = (1..count).map { n -> Tag { resourceId = "web"; key = "k$n"; value = "v$n" } }
    }

    @Test
    fun completeLifecycleActionContinues() = runBlocking {
        val response = client.completeLifecycleAction(CompleteLifecycleActionRequest {
            autoScalingGroupName = "web"
            lifecycleHookName = "hook"
            lifecycleActionResult = "CONTINUE"
        })
        assertNotNull(response)
        Unit
    }

    @Test
    fun createLaunchConfigurationThenSameNameIsAlreadyExists() = runBlocking {
        val input = CreateLaunchConfigurationRequest { launchConfigurationName = "cfg"; imageId = "ami-1" }
        client.createLaunchConfiguration(input)
        // assertThrows takes a non-suspending block, so the call runs in its own runBlocking. The
        // first create, just above, is what makes this second one fail.
        val fault = assertThrows<AlreadyExistsFault> { runBlocking { client.createLaunchConfiguration(input) } }
        assertEquals("Launch configuration cfg already exists", fault.message)
        assertEquals("AlreadyExists", fault.errorCode)
        assertNotNull(fault.requestId)
    }

    @Test
    fun createOrUpdateTagsSendsFormContentTypeAndUserAgent() = runBlocking {
        client.createOrUpdateTags(tags(2))
        // Holds the headers of the most recent request. Each header maps to a list, so comparing
        // with a one-element list also rules out a repeated header.
        val headers = service.receivedHeaders.last()
        assertEquals(listOf("application/x-www-form-urlencoded"), headers["Content-Type"])
        assertEquals(listOf("autoscaling/2011-01-01"), headers["User-Agent"])
    }

    @Test
    fun serviceErrorsBecomeFaultsOrPlainExceptions() = runBlocking {
        val invalid = assertThrows<AutoScalingException> {
            runBlocking {
                client.completeLifecycleAction(CompleteLifecycleActionRequest {
                    autoScalingGroupName = "web"
                    lifecycleHookName = "hook"
                    lifecycleActionResult = "RETRY"
                })
            }
        }
        // assertThrows also accepts subclasses, so this line pins the exact class: a
        // ValidationError has no modeled fault.
        assertEquals(AutoScalingException::class, invalid::class)
        assertEquals("ValidationError", invalid.errorCode)
        assertEquals("LifecycleActionResult must be CONTINUE or ABANDON, not RETRY", invalid.message)

        // Fifty-one tags on one resource is one more than the 50 named in the service's message,
        // so the reply maps to LimitExceededFault.
        val limit = assertThrows<LimitExceededFault> { runBlocking { client.createOrUpdateTags(tags(51)) } }
        assertEquals("LimitExceeded", limit.errorCode)
        assertEquals("Resource web would hold more than 50 tags", limit.message)
    }
}
