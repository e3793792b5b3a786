// Stand-in written for this project: replaces the runtime package
// aws.smithy.kotlin.runtime.http.middleware that the operation layer imports.
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.Headers

/**
 * Changes the headers of a request before it is sent.
 */
public class MutateHeaders(private val headers: Headers) {
    public fun setIfMissing(name: String, value: String) {
        headers.setMissing(name, value)
    }
}
