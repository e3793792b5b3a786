/*
 * Builds the HTTP request for the launch configuration create call as a form-urlencoded POST to
 * the root path. The serializer class sets the method, path and body, taking the bytes from
 * serializeCreateLaunchConfigurationOperationBody. That function describes each request field with
 * a descriptor and registers them on an object descriptor along with fixed Action and Version
 * pairs. It then writes every non-null input field through a FormUrlSerializer. No state is shared
 * between calls, and the descriptors are rebuilt on each call.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.CreateLaunchConfigurationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateLaunchConfigurationOperationSerializer : HttpSerialize<CreateLaunchConfigurationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateLaunchConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The whole form is serialized into memory before the request builder is returned.
        builder.body = ByteArrayContent(serializeCreateLaunchConfigurationOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder untouched and only adds
            // the form type when none is set.
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Builds the form-urlencoded body. Security groups go out as SecurityGroups.member.1, .2, ...
 */
internal fun serializeCreateLaunchConfigurationOperationBody(context: ExecutionContext, input: CreateLaunchConfigurationRequest): ByteArray {
    val serializer = FormUrlSerializer()

    // Each descriptor pairs a value kind with the form key it is written under. Only
    // SecurityGroups is a list, so it is written through listField rather than field.
    val IMAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ImageId"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("InstanceId"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("InstanceType"))
    val KEYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("KeyName"))
    val LAUNCHCONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("LaunchConfigurationName"))
    val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("SecurityGroups"))
    val USERDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("UserData"))

    // The QueryLiteral traits add fixed Action and Version pairs to the body, independent of what
    // the input holds.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateLaunchConfigurationType"))
        trait(QueryLiteral("Action", "CreateLaunchConfiguration"))
        trait(QueryLiteral("Version", "2011-01-01"))

        field(IMAGEID_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(KEYNAME_DESCRIPTOR)
        field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR)
        field(SECURITYGROUPS_DESCRIPTOR)
        field(USERDATA_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are skipped, so their key is absent rather than sent empty. For example,
        // imageId "ami-1" and securityGroups ["a","b"] with everything else null give a body
        // holding Action, Version, ImageId=ami-1, SecurityGroups.member.1=a and
        // SecurityGroups.member.2=b.
        input.imageId?.let { field(IMAGEID_DESCRIPTOR, it) }
        input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it) }
        input.instanceType?.let { field(INSTANCETYPE_DESCRIPTOR, it) }
        input.keyName?.let { field(KEYNAME_DESCRIPTOR, it) }
        input.launchConfigurationName?.let { field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR, it) }
        // A null list leaves SecurityGroups out; an empty one is sent as "SecurityGroups=".
        if (input.securityGroups != null) {
            listField(SECURITYGROUPS_DESCRIPTOR) {
                for (el0 in input.securityGroups) {
                    // Elements are numbered in list order, so the order of input.securityGroups
                    // decides which index each group gets, and a duplicate group is written twice.
                    serializeString(el0)
                }
            }
        }
        input.userData?.let { field(USERDATA_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
