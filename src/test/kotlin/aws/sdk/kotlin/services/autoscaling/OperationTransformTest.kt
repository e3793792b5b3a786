/*
 * Tests the operation transforms without a network: error bodies go straight to a deserializer,
 * and request bodies are read back from serializers. errorResponse wraps a body in a 400 response
 * with no headers. deserializeError runs CompleteLifecycleActionOperationDeserializer on that
 * response and returns the AutoScalingException, or subclass, that it throws.
 */
package aws.sdk.kotlin.services.autoscaling

import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationRequest
import aws.sdk.kotlin.services.autoscaling.model.CreateOrUpdateTagsRequest
import aws.sdk.kotlin.services.autoscaling.model.ResourceContentionFault
import aws.sdk.kotlin.services.autoscaling.model.Tag
import aws.sdk.kotlin.services.autoscaling.transform.CompleteLifecycleActionOperationDeserializer
import aws.sdk.kotlin.services.autoscaling.transform.CreateLaunchConfigurationOperationSerializer
import aws.sdk.kotlin.services.autoscaling.transform.CreateOrUpdateTagsOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class OperationTransformTest {
    private fun errorResponse(body: String) =
        HttpResponse(HttpStatusCode(400), Headers(), ByteArrayContent(body.encodeToByteArray()))

    /**
     * The expected type is inferred from the return type, so any AutoScalingException subclass
     * passes here, and each caller checks the exact class itself.
     */
    private fun deserializeError(body: String): AutoScalingException = assertThrows {
        runBlocking { CompleteLifecycleActionOperationDeserializer().deserialize(ExecutionContext(), errorResponse(body)) }
    }

    @Test
    fun errorBodies() {
        // A body that is not XML still yields an exception: the plain class, a parse-failure
        // message, the parser's error as its cause, and no error code.
        val unparsable = deserializeError("Service Unavailable")
        assertEquals(AutoScalingException::class, unparsable::class)
        assertEquals("Failed to parse response as 'awsQuery' error", unparsable.message)
        assertNotNull(unparsable.cause)
        assertNull(unparsable.errorCode)

        // The Code element selects the fault class, Message becomes its message and RequestId its
        // requestId. The Type element is not checked.
        val contention = deserializeError(
            "<ErrorResponse><Error><Type>Sender</Type><Code>ResourceContention</Code>" +
                "<Message>update pending</Message></Error><RequestId>r-1</RequestId></ErrorResponse>",
        )
        assertEquals(ResourceContentionFault::class, contention::class)
        assertEquals("update pending", contention.message)
        assertEquals("r-1", contention.requestId)
    }

    @Test
    fun formBodies() = runBlocking {
        // imageId and the other unset members are null, so they are absent from the body.
        val launch = CreateLaunchConfigurationOperationSerializer().serialize(ExecutionContext(), CreateLaunchConfigurationRequest {
            launchConfigurationName = "cfg"
            securityGroups = listOf("sg-a", "sg-b")
            userData = "echo a&b=c"
        })
        assertEquals("application/x-www-form-urlencoded", launch.headers["Content-Type"])
        // Form encoding turns the space, ampersand and equals sign in the user data into %20, %26
        // and %3D, so they cannot split the pairs. List members are numbered from 1.
        assertEquals(
            "Action=CreateLaunchConfiguration&Version=2011-01-01&LaunchConfigurationName=cfg" +
                "&SecurityGroups.member.1=sg-a&SecurityGroups.member.2=sg-b&UserData=echo%20a%26b%3Dc",
            launch.body.readAll()!!.decodeToString(),
        )

        // The second tag has no propagateAtLaunch, so its fields go straight from Key to
        // ResourceId.
        val tags = CreateOrUpdateTagsOperationSerializer().serialize(ExecutionContext(), CreateOrUpdateTagsRequest {
            tags = listOf(
                Tag { resourceId = "web"; key = "team"; propagateAtLaunch = true },
                Tag { resourceId = "web"; key = "stage" },
            )
        })
        assertEquals(
            "Action=CreateOrUpdateTags&Version=2011-01-01&Tags.member.1.Key=team&Tags.member.1.PropagateAtLaunch=true" +
                "&Tags.member.1.ResourceId=web&Tags.member.2.Key=stage&Tags.member.2.ResourceId=web",
            tags.body.readAll()!!.decodeToString(),
        )
    }
}
