/*
 * Drives an AutoScalingClient against an AutoScalingStandIn on this machine and prints one line
 * per call. It completes a lifecycle action, creates a launch configuration twice, adds two tags,
 * and sends a lifecycle action the service rejects. The repeated create throws AlreadyExistsFault,
 * and the RETRY call throws an AutoScalingException; both are caught and printed. Any other
 * exception leaves main, but the finally block stops the service first.
 */
package example

import aws.sdk.kotlin.services.autoscaling.AutoScalingClient
import aws.sdk.kotlin.services.autoscaling.model.AlreadyExistsFault
import aws.sdk.kotlin.services.autoscaling.model.AutoScalingException
import aws.sdk.kotlin.services.autoscaling.model.CompleteLifecycleActionRequest
import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationRequest
import aws.sdk.kotlin.services.autoscaling.model.CreateOrUpdateTagsRequest
import aws.sdk.kotlin.services.autoscaling.model.Tag
import kotlinx.coroutines.runBlocking
import standin.AutoScalingStandIn

/**
 * Runs the client against the service stand-in on this machine, one line per call.
 */
fun main(): Unit = runBlocking {
    val service = AutoScalingStandIn()
    try {
        val client = AutoScalingClient(service.url)

        val completed = client.completeLifecycleAction(CompleteLifecycleActionRequest {
            autoScalingGroupName = "web-group"
            lifecycleHookName = "drain-hook"
            lifecycleActionResult = "CONTINUE"
            instanceId = "i-0123456789abcdef0"
        })
        println("completeLifecycleAction: $completed")

        val launchConfiguration = CreateLaunchConfigurationRequest {
            launchConfigurationName = "web-config"
            imageId = "ami-12345678"
            instanceType = "t3.micro"
            securityGroups = listOf("sg-web", "sg-ssh")
        }
        println("createLaunchConfiguration: ${client.createLaunchConfiguration(launchConfiguration)}")
        // Sending the same request again fails with AlreadyExistsFault because web-config now
        // exists. Only that fault is caught here, so any other error ends the program.
        try {
            client.createLaunchConfiguration(launchConfiguration)
        } catch (e: AlreadyExistsFault) {
            println("createLaunchConfiguration again: AlreadyExistsFault: ${e.message}")
        }

        val tagged = client.createOrUpdateTags(CreateOrUpdateTagsRequest {
            // The lambda parameters are named tagKey and tagValue because parameters named key and
            // value would shadow the builder's properties inside the Tag block.
            tags = listOf("team" to "web", "stage" to "test").map { (tagKey, tagValue) ->
                Tag {
                    resourceId = "web-group"
                    resourceType = "auto-scaling-group"
                    key = tagKey
                    value = tagValue
                    propagateAtLaunch = true
                }
            }
        })
        println("createOrUpdateTags (2 tags): $tagged")

        // RETRY is not one of the results the service accepts, so this call throws. The catch
        // prints the concrete class and the errorCode the service returned.
        try {
            client.completeLifecycleAction(CompleteLifecycleActionRequest {
                autoScalingGroupName = "web-group"
                lifecycleHookName = "drain-hook"
                lifecycleActionResult = "RETRY"
            })
        } catch (e: AutoScalingException) {
            println("completeLifecycleAction with RETRY: ${e::class.simpleName} ${e.errorCode}: ${e.message}")
        }
    } finally {
        // Runs whether or not a call threw, so the service is stopped before any exception leaves
        // main.
        service.stop()
    }
}
