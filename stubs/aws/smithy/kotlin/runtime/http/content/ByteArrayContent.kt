// Stand-in written for this project: replaces the runtime package
// aws.smithy.kotlin.runtime.http.content that the operation layer imports.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

public class ByteArrayContent(private val content: ByteArray) : HttpBody.Bytes() {
    override fun bytes(): ByteArray = content
}
