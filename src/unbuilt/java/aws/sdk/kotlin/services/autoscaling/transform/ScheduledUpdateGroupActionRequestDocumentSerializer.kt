/*
 * Writes a ScheduledUpdateGroupActionRequest as form-URL fields. Eight descriptors give each
 * property its form name and kind, and the object descriptor groups them under the request name.
 * serializeStruct then emits only the properties that are non-null, writing timestamps in ISO
 * 8601. Fields are written in the order of the calls inside the struct block, not in their order
 * of registration.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ScheduledUpdateGroupActionRequest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.formurl.FormUrlSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializeScheduledUpdateGroupActionRequestDocument(serializer: Serializer, input: ScheduledUpdateGroupActionRequest) {
    
    val DESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("DesiredCapacity")) 
        
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, FormUrlSerialName("EndTime")) 
        
    val MAXSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MaxSize")) 
        
    val MINSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, FormUrlSerialName("MinSize")) 
        
    val RECURRENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("Recurrence")) 
        
    val SCHEDULEDACTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("ScheduledActionName")) 
        
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, FormUrlSerialName("StartTime")) 
        
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, FormUrlSerialName("TimeZone")) 
        
    // Registration order here is alphabetical. The output order comes from the block below, which
    // starts with ScheduledActionName.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(FormUrlSerialName("ScheduledUpdateGroupActionRequest"))
        field(DESIREDCAPACITY_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(MAXSIZE_DESCRIPTOR)
        field(MINSIZE_DESCRIPTOR)
        field(RECURRENCE_DESCRIPTOR)
        field(SCHEDULEDACTIONNAME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(TIMEZONE_DESCRIPTOR)
    }
    
    // Every property is guarded by ?.let, so a null property is left out entirely. An input whose
    // properties are all null yields a struct with no fields.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.scheduledActionName?.let { field(SCHEDULEDACTIONNAME_DESCRIPTOR, it) }
        // startTime and endTime pass TimestampFormat.ISO_8601 explicitly, which matches the text
        // form the deserializer parses with Instant.fromIso8601.
        input.startTime?.let { field(STARTTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
        input.endTime?.let { field(ENDTIME_DESCRIPTOR, it, TimestampFormat.ISO_8601) }
        input.recurrence?.let { field(RECURRENCE_DESCRIPTOR, it) }
        // Only null is skipped, so a minSize of 0 is still written as a field.
        input.minSize?.let { field(MINSIZE_DESCRIPTOR, it) }
        input.maxSize?.let { field(MAXSIZE_DESCRIPTOR, it) }
        input.desiredCapacity?.let { field(DESIREDCAPACITY_DESCRIPTOR, it) }
        input.timeZone?.let { field(TIMEZONE_DESCRIPTOR, it) }
    }
}
