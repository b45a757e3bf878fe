package common

/**
 * Checks the patch file path entered on the settings screen: a file name that ends with "_temp",
 * before its extension (for example /data/path01_temp.jar).
 */
object PatchUtils {
    @JvmStatic
    fun isValidPath(path: String): Boolean {
        val name = path.substringAfterLast('/').substringBeforeLast('.')
        return name.endsWith("_temp")
    }
}
