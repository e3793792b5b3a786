/*
 * Reads one ScheduledUpdateGroupAction from an XML struct. Each field descriptor pairs an XML
 * element name with a value kind, and the object descriptor registers all of them under the
 * element name and namespace. The struct loop then maps each field index it finds onto a builder
 * setter, and the builder is built once the loop ends. Unknown elements are skipped, elements
 * missing from the input leave their properties unset, and the three timestamps arrive as text
 * that is parsed as ISO 8601.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.ScheduledUpdateGroupAction
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeScheduledUpdateGroupActionDocument(deserializer: Deserializer): ScheduledUpdateGroupAction {
    // The builder collects values in whatever order the elements appear, so the input's element
    // order does not matter.
    val builder = ScheduledUpdateGroupAction.Builder()
    
    val AUTOSCALINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("AutoScalingGroupName"))
    
    val DESIREDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("DesiredCapacity"))
    
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("EndTime"))
    
    val MAXSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MaxSize"))
    
    val MINSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("MinSize"))
    
    val RECURRENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("Recurrence"))
    
    val SCHEDULEDACTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ScheduledActionARN"))
    
    val SCHEDULEDACTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ScheduledActionName"))
    
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("StartTime"))
    
    val TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("Time"))
    
    val TIMEZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("TimeZone"))
    
    // The when below matches findNextFieldIndex() against each descriptor's index, so every
    // descriptor it tests is registered here alongside the struct's own name and namespace traits.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        
        trait(XmlSerialName("ScheduledUpdateGroupAction"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(AUTOSCALINGGROUPNAME_DESCRIPTOR)
        field(DESIREDCAPACITY_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(MAXSIZE_DESCRIPTOR)
        field(MINSIZE_DESCRIPTOR)
        field(RECURRENCE_DESCRIPTOR)
        field(SCHEDULEDACTIONARN_DESCRIPTOR)
        field(SCHEDULEDACTIONNAME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(TIME_DESCRIPTOR)
        field(TIMEZONE_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one element; if an element appears twice, the later value overwrites the
        // earlier one because each branch simply assigns.
        loop@ while(true) {
            when(findNextFieldIndex()) {
                AUTOSCALINGGROUPNAME_DESCRIPTOR.index -> builder.autoScalingGroupName = deserializeString()
                DESIREDCAPACITY_DESCRIPTOR.index -> builder.desiredCapacity = deserializeInt()
                // EndTime, StartTime and Time are all read as strings and converted with
                // Instant.fromIso8601, not read with a timestamp call.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeString().let { Instant.fromIso8601(it) }
                MAXSIZE_DESCRIPTOR.index -> builder.maxSize = deserializeInt()
                MINSIZE_DESCRIPTOR.index -> builder.minSize = deserializeInt()
                RECURRENCE_DESCRIPTOR.index -> builder.recurrence = deserializeString()
                SCHEDULEDACTIONARN_DESCRIPTOR.index -> builder.scheduledActionArn = deserializeString()
                SCHEDULEDACTIONNAME_DESCRIPTOR.index -> builder.scheduledActionName = deserializeString()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeString().let { Instant.fromIso8601(it) }
                TIME_DESCRIPTOR.index -> builder.time = deserializeString().let { Instant.fromIso8601(it) }
                TIMEZONE_DESCRIPTOR.index -> builder.timeZone = deserializeString()
                // A null index means the struct has no more elements. Any other unmatched index
                // falls to skipValue, which discards that element's value so that reading can go
                // on with the next element.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Properties whose elements never appeared keep whatever the builder held before, which is its
    // initial state.
    return builder.build()
}
