// Stand-in written for this project: replaces the runtime package
// aws.smithy.kotlin.runtime.serde.xml that the operation layer imports, handing the parsing on to
// the JDK's XML parser.
package aws.smithy.kotlin.runtime.serde.xml

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import org.w3c.dom.Element
import org.xml.sax.helpers.DefaultHandler
import javax.xml.parsers.DocumentBuilderFactory

public class XmlSerialName(public val name: String) : FieldTrait

/**
 * Marks a structure that is read from the `<Error>` element of an `<ErrorResponse>` envelope.
 */
public object XmlError : FieldTrait

public class XmlNamespace(public val uri: String) : FieldTrait

/**
 * The root element of the document; throws when the bytes are not XML.
 */
internal fun parseXml(payload: ByteArray): Element {
    val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
    // DefaultHandler throws on a fatal error instead of also printing it to standard error.
    val builder = factory.newDocumentBuilder().apply { setErrorHandler(DefaultHandler()) }
    return builder.parse(payload.inputStream()).documentElement
}

internal fun Element.childElements(): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

public class XmlDeserializer(private val payload: ByteArray) : Deserializer {
    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        // Always starts from the document root, so a nested structure cannot be read, unlike the
        // runtime's reader.
        val root = parseXml(payload)
        val struct = if (XmlError in descriptor.traits) root.childElements().first { it.localName == "Error" } else root
        return ElementIterator(descriptor, struct.childElements().iterator())
    }

    private class ElementIterator(private val descriptor: SdkObjectDescriptor, private val children: Iterator<Element>) : Deserializer.FieldIterator {
        private var current: Element? = null

        override fun findNextFieldIndex(): Int? {
            val element = if (children.hasNext()) children.next() else return null
            current = element
            val field = descriptor.fields.find { field ->
                field.traits.filterIsInstance<XmlSerialName>().any { it.name == element.localName }
            }
            // Past the last index, so an element no field names matches no branch.
            return field?.index ?: descriptor.fields.size
        }

        override fun deserializeString(): String = checkNotNull(current) { "no field to read" }.textContent

        override fun skipValue() {
            current = null
        }
    }
}
