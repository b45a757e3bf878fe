package app.data.model

/**
 * Every value is nullable, so callers must handle each one being absent.
 */
interface VideoInfo {
	/**
	 * 标签
	 */
	fun videoLabel(): String?

	/**
	 * 观看量
	 */
	fun watchNum(): Int?

	/**
	 * 观看者头像列表
	 */
	fun watchAvatarList(): List<String>?

	/**
	 * 热门值
	 */
	fun hotNum(): Float?

	/**
	 * 视频预览图
	 */
	fun videoPreview(): String?

	/**
	 * 视频标题
	 */
	fun videoTitle(): String?
}
