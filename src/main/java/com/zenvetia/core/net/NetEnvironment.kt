package com.zenvetia.core.net

/**
 * The backend an app build talks to, with the host its requests go to.
 */
enum class NetEnvironment(val host: String) {
    RELEASE("http://api-prod.example")
}
