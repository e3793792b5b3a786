// Stand-in written for this project: replaces the runtime package
// aws.sdk.kotlin.runtime.protocol.xml that the operation layer imports.
package aws.sdk.kotlin.runtime.protocol.xml

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.serde.xml.childElements
import aws.smithy.kotlin.runtime.serde.xml.parseXml
import org.w3c.dom.Element

/**
 * Reads `<ErrorResponse><Error><Code/><Message/></Error><RequestId/></ErrorResponse>`; throws on
 * a body that is not such XML.
 */
public fun parseRestXmlErrorResponse(payload: ByteArray): ErrorDetails {
    val root = parseXml(payload)
    check(root.localName == "ErrorResponse") { "expected an ErrorResponse element, found ${root.localName}" }
    val error = root.childElements().firstOrNull { it.localName == "Error" } ?: error("ErrorResponse holds no Error element")
    fun Element.text(name: String): String? = childElements().firstOrNull { it.localName == name }?.textContent
    return ErrorDetails(error.text("Code"), error.text("Message"), root.text("RequestId"))
}
