package restaurant.guru.domain

import java.lang.reflect.Proxy

/** An interface whose named methods return the given values; any other call fails the test. */
inline fun <reified T : Any> stub(vararg answers: Pair<String, Any?>): T {
    val map = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when {
            method.name in map -> map[method.name]
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "toString" -> T::class.java.simpleName
            else -> throw AssertionError("unexpected call ${method.name}")
        }
    } as T
}
