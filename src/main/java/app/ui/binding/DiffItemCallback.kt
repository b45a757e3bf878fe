package app.ui.binding

/***
 * 列表数据去重回调
 */
interface DiffItemCallback {
    /***
     * 判断list的同一个位置上的两个数据是否是同一个对象
     * @param oldItem 数据源之前的数据
     * @param newItem 即将添加进数据源的数据
     */
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Both default checks fall back to equals, so items without their own equals compare by
        // reference.
        return oldItem == newItem
    }

    /***
     * 判断同一个对象两个数据内的数据是否相同
     * @param oldItem 数据源之前的数据
     * @param newItem 即将添加进数据源的数据
     */
    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    /***
     * 返回同一个对象两个数据差异部分的onPayload
     * @param oldItem 数据源之前的数据
     * @param newItem 即将添加进数据源的数据
     */
    fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return null
    }

    /**
     * 默认更新回调
     */
    companion object DEFAULT : DiffItemCallback
}
