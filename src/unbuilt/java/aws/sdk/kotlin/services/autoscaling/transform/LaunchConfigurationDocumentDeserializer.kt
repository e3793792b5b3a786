/*
 * Reads one LaunchConfiguration element from an XML response through a smithy Deserializer and
 * returns the built model. It creates a field descriptor for each known child element on every
 * call and registers them all on an object descriptor that also carries the element name and
 * namespace. deserializeStruct then walks the child fields by index and copies each value into a
 * single builder. Nested structures and block device mappings are handed to other document
 * deserializers that share the same deserializer, and unknown elements are skipped. The loop stops
 * when no field remains, and the builder is built only after that.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.BlockDeviceMapping
import aws.sdk.kotlin.services.autoscaling.model.LaunchConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName
import aws.smithy.kotlin.runtime.time.Instant

// A deserializer for LaunchConfiguration
    internal fun deserializeLaunchConfigurationDocument(deserializer: Deserializer): LaunchConfiguration {
        // Collects values as fields arrive in any order; a field absent from the input keeps the
        // builder's default.
        val builder = LaunchConfiguration.Builder()
        // Registering a descriptor with field() in OBJ_DESCRIPTOR is what gives it the index that
        // the when below matches, so a new field needs a descriptor, a field() call and a branch.
        val ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("AssociatePublicIpAddress"))
        val BLOCKDEVICEMAPPINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("BlockDeviceMappings"))
        val CLASSICLINKVPCID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ClassicLinkVPCId"))
        val CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("ClassicLinkVPCSecurityGroups"))
        // Declared as Timestamp, but the value is read as text and parsed in the CREATEDTIME
        // branch below.
        val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, XmlSerialName("CreatedTime"))
        val EBSOPTIMIZED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("EbsOptimized"))
        val IAMINSTANCEPROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("IamInstanceProfile"))
        val IMAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("ImageId"))
        val INSTANCEMONITORING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("InstanceMonitoring"))
        val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("InstanceType"))
        val KERNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KernelId"))
        val KEYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("KeyName"))
        val LAUNCHCONFIGURATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchConfigurationARN"))
        val LAUNCHCONFIGURATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LaunchConfigurationName"))
        val METADATAOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MetadataOptions"))
        val PLACEMENTTENANCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("PlacementTenancy"))
        val RAMDISKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("RamdiskId"))
        val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("SecurityGroups"))
        val SPOTPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("SpotPrice"))
        val USERDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("UserData"))
        // The name and namespace traits tell the XML deserializer which element and namespace this
        // struct belongs to; the field list lets it map child element names to indices.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            trait(XmlSerialName("LaunchConfiguration"))
            trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
                    field(ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR)
                    field(BLOCKDEVICEMAPPINGS_DESCRIPTOR)
                    field(CLASSICLINKVPCID_DESCRIPTOR)
                    field(CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR)
                    field(CREATEDTIME_DESCRIPTOR)
                    field(EBSOPTIMIZED_DESCRIPTOR)
                    field(IAMINSTANCEPROFILE_DESCRIPTOR)
                    field(IMAGEID_DESCRIPTOR)
                    field(INSTANCEMONITORING_DESCRIPTOR)
                    field(INSTANCETYPE_DESCRIPTOR)
                    field(KERNELID_DESCRIPTOR)
                    field(KEYNAME_DESCRIPTOR)
                    field(LAUNCHCONFIGURATIONARN_DESCRIPTOR)
                    field(LAUNCHCONFIGURATIONNAME_DESCRIPTOR)
                    field(METADATAOPTIONS_DESCRIPTOR)
                    field(PLACEMENTTENANCY_DESCRIPTOR)
                    field(RAMDISKID_DESCRIPTOR)
                    field(SECURITYGROUPS_DESCRIPTOR)
                    field(SPOTPRICE_DESCRIPTOR)
                    field(USERDATA_DESCRIPTOR)
        }

        // Calls inside this block run on the field iterator that deserializeStruct supplies, not
        // on the outer deserializer.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // A null index means the struct has no more fields and ends the loop; an index
                // matching no descriptor falls to skipValue, so an unknown element is consumed and
                // parsing goes on.
                when(findNextFieldIndex()) {
                    ASSOCIATEPUBLICIPADDRESS_DESCRIPTOR.index -> builder.associatePublicIpAddress = deserializeBoolean()
                    // Elements are read until hasNextElement is false; a nil element is consumed
                    // by deserializeNull and skipped with continue, so three entries with a nil
                    // middle one give a list of two. Each entry is read by the BlockDeviceMapping
                    // deserializer, which reads from the outer deserializer.
                    BLOCKDEVICEMAPPINGS_DESCRIPTOR.index -> builder.blockDeviceMappings = deserializeList(BLOCKDEVICEMAPPINGS_DESCRIPTOR) {
                            val col0 = mutableListOf<BlockDeviceMapping>()
                            while(hasNextElement()) {
                                val el0 = if (nextHasValue()) {
                            deserializeBlockDeviceMappingDocument(deserializer)
                        } else {
                            deserializeNull()
                            continue
                        }
                                col0.add(el0)
                            }
                            col0
                    }
                    CLASSICLINKVPCID_DESCRIPTOR.index -> builder.classicLinkVpcId = deserializeString()
                    // Same pattern as the block device list: nil entries are consumed and dropped,
                    // so the list holds only non-null strings.
                    CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR.index -> builder.classicLinkVpcSecurityGroups = deserializeList(CLASSICLINKVPCSECURITYGROUPS_DESCRIPTOR) {
                            val col0 = mutableListOf<String>()
                            while(hasNextElement()) {
                                val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            continue
                        }
                                col0.add(el0)
                            }
                            col0
                    }
                    // The element text is parsed with Instant.fromIso8601, so the builder receives
                    // an Instant rather than the raw string.
                    CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = deserializeString().let { Instant.fromIso8601(it) }
                    EBSOPTIMIZED_DESCRIPTOR.index -> builder.ebsOptimized = deserializeBoolean()
                    IAMINSTANCEPROFILE_DESCRIPTOR.index -> builder.iamInstanceProfile = deserializeString()
                    IMAGEID_DESCRIPTOR.index -> builder.imageId = deserializeString()
                    // The nested struct is read by its own deserializer, which continues from the
                    // current position of the shared deserializer and returns the finished value.
                    INSTANCEMONITORING_DESCRIPTOR.index -> builder.instanceMonitoring = deserializeInstanceMonitoringDocument(deserializer)
                    INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                    KERNELID_DESCRIPTOR.index -> builder.kernelId = deserializeString()
                    KEYNAME_DESCRIPTOR.index -> builder.keyName = deserializeString()
                    LAUNCHCONFIGURATIONARN_DESCRIPTOR.index -> builder.launchConfigurationArn = deserializeString()
                    LAUNCHCONFIGURATIONNAME_DESCRIPTOR.index -> builder.launchConfigurationName = deserializeString()
                    // Handled the same way as InstanceMonitoring: the nested deserializer reads
                    // the whole element before the loop asks for the next field.
                    METADATAOPTIONS_DESCRIPTOR.index -> builder.metadataOptions = deserializeInstanceMetadataOptionsDocument(deserializer)
                    PLACEMENTTENANCY_DESCRIPTOR.index -> builder.placementTenancy = deserializeString()
                    RAMDISKID_DESCRIPTOR.index -> builder.ramdiskId = deserializeString()
                    // Same null-dropping list read as the ClassicLink groups, so a nil entry never
                    // appears in securityGroups.
                    SECURITYGROUPS_DESCRIPTOR.index -> builder.securityGroups = deserializeList(SECURITYGROUPS_DESCRIPTOR) {
                            val col0 = mutableListOf<String>()
                            while(hasNextElement()) {
                                val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            continue
                        }
                                col0.add(el0)
                            }
                            col0
                    }
                    SPOTPRICE_DESCRIPTOR.index -> builder.spotPrice = deserializeString()
                    USERDATA_DESCRIPTOR.index -> builder.userData = deserializeString()
                    // The labelled break is the only exit from the otherwise endless loop, and it
                    // leaves the when and the while together.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }

        // Runs only after the struct has been fully consumed, so every field present in the input
        // has been copied into the builder.
        return builder.build()
    }
