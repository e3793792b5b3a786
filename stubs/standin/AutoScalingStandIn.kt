// Stand-in for the Auto Scaling service, written for this project: the real service commands other
// machines and is not rebuilt. A plain HTTP server on this machine that answers the three
// operations the client offers from state it keeps in memory, for the example and the tests.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

public class AutoScalingStandIn(port: Int = 0) {
    private class Fault(val code: String, override val message: String) : Exception(message)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val launchConfigurations = mutableMapOf<String, Map<String, String>>()

    // resource id -> tag key -> the tag's parameters
    private val tags = mutableMapOf<String, MutableMap<String, Map<String, String>>>()

    /**
     * The headers of every request received, oldest first, their names compared without case.
     */
    public val receivedHeaders: List<Map<String, List<String>>> get() = received
    private val received = CopyOnWriteArrayList<Map<String, List<String>>>()

    public val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    public fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        received += TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply { putAll(exchange.requestHeaders) }
        val requestId = UUID.randomUUID().toString()
        val (status, body) = try {
            val action = answer(exchange)
            200 to "<${action}Response xmlns=\"$NAMESPACE\"><${action}Result/>" +
                "<ResponseMetadata><RequestId>$requestId</RequestId></ResponseMetadata></${action}Response>"
        } catch (fault: Fault) {
            400 to "<ErrorResponse xmlns=\"$NAMESPACE\"><Error><Type>Sender</Type><Code>${fault.code}</Code>" +
                "<Message>${escape(fault.message)}</Message></Error><RequestId>$requestId</RequestId></ErrorResponse>"
        }
        val bytes = body.encodeToByteArray()
        exchange.responseHeaders["Content-Type"] = "text/xml"
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * Carries out the request and returns its Action, or throws the Fault to answer with.
     */
    private fun answer(exchange: HttpExchange): String {
        // No signature or credentials are checked here, unlike the real service, which rejects
        // requests that are not signed.
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!contentType.startsWith("application/x-www-form-urlencoded")) {
            throw Fault("MalformedQueryString", "The body must be application/x-www-form-urlencoded")
        }
        val params = exchange.requestBody.readBytes().decodeToString().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2).map { part -> URLDecoder.decode(part, Charsets.UTF_8) }
            key to value
        }
        val action = params["Action"].orEmpty()
        // Only these three actions are answered. Any other Action, including a missing one, gives
        // a 400 InvalidAction fault, whereas the real Auto Scaling service offers many more
        // operations.
        when (action) {
            "CreateLaunchConfiguration" -> createLaunchConfiguration(params)
            "CompleteLifecycleAction" -> completeLifecycleAction(params)
            "CreateOrUpdateTags" -> createOrUpdateTags(params)
            else -> throw Fault("InvalidAction", "Could not find operation $action")
        }
        return action
    }

    private fun createLaunchConfiguration(params: Map<String, String>) {
        val name = params["LaunchConfigurationName"] ?: throw Fault("ValidationError", "LaunchConfigurationName is required")
        if (name in launchConfigurations) throw Fault("AlreadyExists", "Launch configuration $name already exists")
        launchConfigurations[name] = params
    }

    private fun completeLifecycleAction(params: Map<String, String>) {
        for (required in listOf("AutoScalingGroupName", "LifecycleHookName")) {
            if (params[required] == null) throw Fault("ValidationError", "$required is required")
        }
        val result = params["LifecycleActionResult"]
        if (result != "CONTINUE" && result != "ABANDON") {
            throw Fault("ValidationError", "LifecycleActionResult must be CONTINUE or ABANDON, not $result")
        }
    }

    private fun createOrUpdateTags(params: Map<String, String>) {
        val updated = tags.mapValuesTo(mutableMapOf()) { (_, byKey) -> byKey.toMutableMap() }
        var n = 1
        while (params.keys.any { it.startsWith("Tags.member.$n.") }) {
            val prefix = "Tags.member.$n."
            val tag = params.filterKeys { it.startsWith(prefix) }.mapKeys { it.key.removePrefix(prefix) }
            val resourceId = tag["ResourceId"] ?: throw Fault("ValidationError", "Tag $n has no ResourceId")
            val key = tag["Key"] ?: throw Fault("ValidationError", "Tag $n has no Key")
            val resourceTags = updated.getOrPut(resourceId) { mutableMapOf() }
            resourceTags[key] = tag
            if (resourceTags.size > MAX_TAGS) {
                throw Fault("LimitExceeded", "Resource $resourceId would hold more than $MAX_TAGS tags")
            }
            n++
        }
        tags.clear()
        tags.putAll(updated)
    }

    private companion object {
        const val NAMESPACE = "http://autoscaling.amazonaws.com/doc/2011-01-01/"
        const val MAX_TAGS = 50

        fun escape(text: String): String = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    }
}
