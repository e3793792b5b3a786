// Stand-in written for this project: replaces the runtime package aws.smithy.kotlin.runtime.http
// that the operation layer imports.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

public enum class HttpMethod { GET, POST }

@JvmInline
public value class HttpStatusCode(public val value: Int)

/**
 * True for the 2xx statuses.
 */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

public sealed class HttpBody {
    public object Empty : HttpBody()

    /**
     * A body held in memory, so it can be read any number of times.
     */
    public abstract class Bytes : HttpBody() {
        public abstract fun bytes(): ByteArray
    }
}

/**
 * The whole body, or null when there is none.
 */
public suspend fun HttpBody.readAll(): ByteArray? = when (this) {
    is HttpBody.Empty -> null
    is HttpBody.Bytes -> bytes()
}

/**
 * Header names compare without regard to case, as HTTP defines them.
 */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public operator fun get(name: String): String? = values[name]

    /**
     * Replaces any earlier value for the name; the runtime's headers keep several values per name.
     */
    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }

    public fun entries(): Set<Map.Entry<String, String>> = values.entries
}
