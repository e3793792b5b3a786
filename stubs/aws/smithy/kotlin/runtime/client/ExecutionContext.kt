// Stand-in written for this project: replaces the runtime package aws.smithy.kotlin.runtime.client
// that the operation layer imports. Nothing the operations call reads from the context yet.
package aws.smithy.kotlin.runtime.client

/**
 * The per-call context that the client hands to an operation's serializer and deserializer.
 */
public class ExecutionContext
