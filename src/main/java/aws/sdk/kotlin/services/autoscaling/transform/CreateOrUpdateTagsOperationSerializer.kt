/*
 * Turns a CreateOrUpdateTagsRequest into a POST to the path / with a form-urlencoded body. The
 * body names the action and API version, then lists the tags. The serializer class sets the
 * method, path and body. The body function walks the tags in list order and hands each one to
 * serializeTagDocument, which writes that tag's own fields.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.CreateOrUpdateTagsRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerializer
import aws.smithy.kotlin.runtime.serde.formurl.QueryLiteral
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateOrUpdateTagsOperationSerializer : HttpSerialize<CreateOrUpdateTagsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateOrUpdateTagsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeCreateOrUpdateTagsOperationBody(context, input))
        // setMissing keeps any Content-Type already on the builder instead of replacing it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-www-form-urlencoded")
        }
        return builder
    }
}

/**
 * Builds the form-urlencoded body. Each tag's members go out under Tags.member.N.
 */
internal fun serializeCreateOrUpdateTagsOperationBody(context: ExecutionContext, input: CreateOrUpdateTagsRequest): ByteArray {
    val serializer = FormUrlSerializer()

    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, FormUrlSerialName("Tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("CreateOrUpdateTagsType"))
        // These two literals come before the tag fields in the body, so the test's expected output
        // starts with Action=CreateOrUpdateTags followed by the Version pair.
        trait(QueryLiteral("Action", "CreateOrUpdateTags"))
        trait(QueryLiteral("Version", "2011-01-01"))

        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list writes no Tags fields, which leaves a body of only Action and Version.
        // Elements are numbered from 1 in list order, so two tags give Tags.member.1 fields, then
        // Tags.member.2 fields.
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in input.tags) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
