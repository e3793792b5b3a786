/*
 * Reads one InstanceRequirements XML structure into an InstanceRequirements model by walking its
 * child elements through the smithy serde Deserializer. The single function builds a field
 * descriptor per child element and registers them all in one object descriptor. It then loops over
 * the fields the deserializer finds and routes each to a matching branch. Scalars and enum strings
 * are read inline, repeated elements are collected into lists, and nested range structures go to
 * their own Document deserializers. Every value lands in a builder, which is turned into the
 * result only after the struct is fully consumed.
 */
package aws.sdk.kotlin.services.autoscaling.transform

import aws.sdk.kotlin.services.autoscaling.model.AcceleratorManufacturer
import aws.sdk.kotlin.services.autoscaling.model.AcceleratorName
import aws.sdk.kotlin.services.autoscaling.model.AcceleratorType
import aws.sdk.kotlin.services.autoscaling.model.BareMetal
import aws.sdk.kotlin.services.autoscaling.model.BurstablePerformance
import aws.sdk.kotlin.services.autoscaling.model.CpuManufacturer
import aws.sdk.kotlin.services.autoscaling.model.InstanceGeneration
import aws.sdk.kotlin.services.autoscaling.model.InstanceRequirements
import aws.sdk.kotlin.services.autoscaling.model.LocalStorage
import aws.sdk.kotlin.services.autoscaling.model.LocalStorageType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.xml.XmlNamespace
import aws.smithy.kotlin.runtime.serde.xml.XmlSerialName

/**
 * Expects the deserializer to sit at the InstanceRequirements element. Nested helpers receive this
 * same deserializer, so they read from the shared stream position and return once their
 * sub-element is consumed.
 */
internal fun deserializeInstanceRequirementsDocument(deserializer: Deserializer): InstanceRequirements {
    // Holds values as they are decoded. A property whose element never appears is not assigned
    // here and keeps whatever the builder starts with.
    val builder = InstanceRequirements.Builder()
    // Each descriptor pairs a serial kind with the XML element name it matches. Its index, which
    // the branches below compare against, comes from its registration in OBJ_DESCRIPTOR. These are
    // local vals, so they are rebuilt on every call.
    val ACCELERATORCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("AcceleratorCount"))
    val ACCELERATORMANUFACTURERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AcceleratorManufacturers"))
    val ACCELERATORNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AcceleratorNames"))
    val ACCELERATORTOTALMEMORYMIB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("AcceleratorTotalMemoryMiB"))
    val ACCELERATORTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("AcceleratorTypes"))
    val BAREMETAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("BareMetal"))
    val BASELINEEBSBANDWIDTHMBPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("BaselineEbsBandwidthMbps"))
    val BURSTABLEPERFORMANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("BurstablePerformance"))
    val CPUMANUFACTURERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("CpuManufacturers"))
    val EXCLUDEDINSTANCETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("ExcludedInstanceTypes"))
    val INSTANCEGENERATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("InstanceGenerations"))
    val LOCALSTORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, XmlSerialName("LocalStorage"))
    val LOCALSTORAGETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, XmlSerialName("LocalStorageTypes"))
    val MEMORYGIBPERVCPU_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MemoryGiBPerVCpu"))
    val MEMORYMIB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("MemoryMiB"))
    val NETWORKINTERFACECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("NetworkInterfaceCount"))
    val ONDEMANDMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("OnDemandMaxPricePercentageOverLowestPrice"))
    val REQUIREHIBERNATESUPPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, XmlSerialName("RequireHibernateSupport"))
    val SPOTMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, XmlSerialName("SpotMaxPricePercentageOverLowestPrice"))
    val TOTALLOCALSTORAGEGB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("TotalLocalStorageGB"))
    val VCPUCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, XmlSerialName("VCpuCount"))

    // Registers every field descriptor with the struct's name and namespace traits. Each
    // descriptor must be registered here, or its index never matches findNextFieldIndex and its
    // branch is unreachable.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(XmlSerialName("InstanceRequirements"))
        trait(XmlNamespace("http://autoscaling.amazonaws.com/doc/2011-01-01/"))
        field(ACCELERATORCOUNT_DESCRIPTOR)
        field(ACCELERATORMANUFACTURERS_DESCRIPTOR)
        field(ACCELERATORNAMES_DESCRIPTOR)
        field(ACCELERATORTOTALMEMORYMIB_DESCRIPTOR)
        field(ACCELERATORTYPES_DESCRIPTOR)
        field(BAREMETAL_DESCRIPTOR)
        field(BASELINEEBSBANDWIDTHMBPS_DESCRIPTOR)
        field(BURSTABLEPERFORMANCE_DESCRIPTOR)
        field(CPUMANUFACTURERS_DESCRIPTOR)
        field(EXCLUDEDINSTANCETYPES_DESCRIPTOR)
        field(INSTANCEGENERATIONS_DESCRIPTOR)
        field(LOCALSTORAGE_DESCRIPTOR)
        field(LOCALSTORAGETYPES_DESCRIPTOR)
        field(MEMORYGIBPERVCPU_DESCRIPTOR)
        field(MEMORYMIB_DESCRIPTOR)
        field(NETWORKINTERFACECOUNT_DESCRIPTOR)
        field(ONDEMANDMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR)
        field(REQUIREHIBERNATESUPPORT_DESCRIPTOR)
        field(SPOTMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR)
        field(TOTALLOCALSTORAGEGB_DESCRIPTOR)
        field(VCPUCOUNT_DESCRIPTOR)
    }

    // Each findNextFieldIndex call advances to the next child element and returns the index of the
    // descriptor it matches. A child is read only by the branch that handles its index.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Struct-kind fields are handed to a dedicated deserializer that returns a
                // finished nested object. If the same element appears twice, the later value
                // overwrites the earlier one. List fields behave the same way: a second occurrence
                // replaces the list rather than appending to it.
                ACCELERATORCOUNT_DESCRIPTOR.index -> builder.acceleratorCount = deserializeAcceleratorCountRequestDocument(deserializer)
                // buildList collects the decoded members, and the list is assigned to the builder
                // only after the whole XML list has been read.
                ACCELERATORMANUFACTURERS_DESCRIPTOR.index -> builder.acceleratorManufacturers = buildList {
                    deserializer.deserializeList(ACCELERATORMANUFACTURERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // nextHasValue separates present members from nil ones. A nil member
                            // is consumed with deserializeNull, and continue then moves the inner
                            // while to the next element, so no null is added. For example, members
                            // "a", nil, "b" produce a two-element list.
                            val el0 = if (nextHasValue()) {
                                // Each member string is converted to an AcceleratorManufacturer
                                // through fromValue before being added.
                                AcceleratorManufacturer.fromValue(deserializeString())
                            } else { deserializeNull(); continue }
                            add(el0)
                        }
                    }
                }
                ACCELERATORNAMES_DESCRIPTOR.index -> builder.acceleratorNames = buildList {
                    deserializer.deserializeList(ACCELERATORNAMES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                AcceleratorName.fromValue(deserializeString())
                            } else { deserializeNull(); continue }
                            add(el0)
                        }
                    }
                }
                ACCELERATORTOTALMEMORYMIB_DESCRIPTOR.index -> builder.acceleratorTotalMemoryMib = deserializeAcceleratorTotalMemoryMiBRequestDocument(deserializer)
                // Same member handling as the lists above, converting each string to
                // AcceleratorType.
                ACCELERATORTYPES_DESCRIPTOR.index -> builder.acceleratorTypes = buildList {
                    deserializer.deserializeList(ACCELERATORTYPES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                AcceleratorType.fromValue(deserializeString())
                            } else { deserializeNull(); continue }
                            add(el0)
                        }
                    }
                }
                // Single-valued enum fields are read as one string and converted with the enum's
                // fromValue. There is no list loop and no nil check.
                BAREMETAL_DESCRIPTOR.index -> builder.bareMetal = BareMetal.fromValue(deserializeString())
                BASELINEEBSBANDWIDTHMBPS_DESCRIPTOR.index -> builder.baselineEbsBandwidthMbps = deserializeBaselineEbsBandwidthMbpsRequestDocument(deserializer)
                BURSTABLEPERFORMANCE_DESCRIPTOR.index -> builder.burstablePerformance = BurstablePerformance.fromValue(deserializeString())
                CPUMANUFACTURERS_DESCRIPTOR.index -> builder.cpuManufacturers = buildList {
                    deserializer.deserializeList(CPUMANUFACTURERS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                CpuManufacturer.fromValue(deserializeString())
                            } else { deserializeNull(); continue }
                            add(el0)
                        }
                    }
                }
                // Unlike the other lists, excluded instance types stay as raw strings with no enum
                // conversion. Nil members are still skipped.
                EXCLUDEDINSTANCETYPES_DESCRIPTOR.index -> builder.excludedInstanceTypes = buildList {
                    deserializer.deserializeList(EXCLUDEDINSTANCETYPES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else { deserializeNull(); continue }
                            add(el0)
                        }
                    }
                }
                // Converts each non-nil member to InstanceGeneration.
                INSTANCEGENERATIONS_DESCRIPTOR.index -> builder.instanceGenerations = buildList {
                    deserializer.deserializeList(INSTANCEGENERATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                InstanceGeneration.fromValue(deserializeString())
                            } else { deserializeNull(); continue }
                            add(el0)
                        }
                    }
                }
                LOCALSTORAGE_DESCRIPTOR.index -> builder.localStorage = LocalStorage.fromValue(deserializeString())
                // Converts each non-nil member to LocalStorageType. This is separate from the
                // single LocalStorage value in the previous branch.
                LOCALSTORAGETYPES_DESCRIPTOR.index -> builder.localStorageTypes = buildList {
                    deserializer.deserializeList(LOCALSTORAGETYPES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                LocalStorageType.fromValue(deserializeString())
                            } else { deserializeNull(); continue }
                            add(el0)
                        }
                    }
                }
                // The memory, interface-count and storage ranges each have their own nested
                // deserializer, following the same delegation as AcceleratorCount.
                MEMORYGIBPERVCPU_DESCRIPTOR.index -> builder.memoryGiBPerVCpu = deserializeMemoryGiBPerVCpuRequestDocument(deserializer)
                MEMORYMIB_DESCRIPTOR.index -> builder.memoryMib = deserializeMemoryMiBRequestDocument(deserializer)
                NETWORKINTERFACECOUNT_DESCRIPTOR.index -> builder.networkInterfaceCount = deserializeNetworkInterfaceCountRequestDocument(deserializer)
                // Both price percentages are plain integers read with deserializeInt. Any range
                // limits are not checked here.
                ONDEMANDMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR.index -> builder.onDemandMaxPricePercentageOverLowestPrice = deserializeInt()
                // Read as a boolean from the element's text.
                REQUIREHIBERNATESUPPORT_DESCRIPTOR.index -> builder.requireHibernateSupport = deserializeBoolean()
                SPOTMAXPRICEPERCENTAGEOVERLOWESTPRICE_DESCRIPTOR.index -> builder.spotMaxPricePercentageOverLowestPrice = deserializeInt()
                TOTALLOCALSTORAGEGB_DESCRIPTOR.index -> builder.totalLocalStorageGb = deserializeTotalLocalStorageGbRequestDocument(deserializer)
                VCPUCOUNT_DESCRIPTOR.index -> builder.vCpuCount = deserializeVCpuCountRequestDocument(deserializer)
                // A null index means the struct has no more fields, so the labelled break exits
                // the outer while rather than just the when. Any other unmatched index falls to
                // the else branch, which skips that element's value so unrecognised elements do
                // not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Builds only after the loop ends, so the model reflects every field read, including last-wins
    // overwrites of repeated elements.
    return builder.build()
}
