/*
 * Four network choices: AUTO, NONE, WIFI and MOBILE.
 */
package app.common

/**
 * 网络类型
 */

enum class NetworkType {
    AUTO, NONE, WIFI, MOBILE
}
