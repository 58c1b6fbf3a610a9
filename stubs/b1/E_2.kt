// Stand-in for AndroidX's saved-state registry: keeps each provider under its key.
package b1

class E_2 {
    val providers = HashMap<String, Any>()

    fun e(key: String, provider: Any) {
        providers[key] = provider
    }
}
