/*
 * Passes a caller-built Intent through unchanged to open a post detail screen and turns the extras
 * it returns into an array. The post and position fields are read only when the result arrives, so
 * they have to be set before launch. A result that flags removal, with a callback set and a
 * position of 0 or more, runs the callback and yields an empty array. Otherwise the array is post
 * followed by the bundleDataExt, bundleDataExt1 and bundleDataExt2 values.
 */
package com.zenvetia.calligraphy.ui.bbs.page

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

class PostDetailActivityResultContract(
    var post: PostListViewObject? = null,
    var position: Int? = -1,
    var onResult: ((Int) -> Unit)? = null
) : ActivityResultContract<Intent, Array<Any?>>() {
    fun setViewObject(viewObject: PostListViewObject?) {
        post = viewObject
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    /** What removes the post from its list once the detail screen reports it deleted. */
    fun setOnRemoveCallback(onRemove: (Int) -> Unit) {
        onResult = onRemove
    }

    override fun createIntent(context: Context, input: Intent) = input

    /**
     * A null intent also yields an empty array, so array length alone does not separate it from a
     * handled removal.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Array<Any?> {
        return intent?.let {
            var result0 = it.getIntExtra(
                "bundleDataExt",
                0
            )
            val result1 = it.getBooleanExtra(
                "bundleDataExt1",
                false
            )
            val result2 = it.getIntExtra(
                "bundleDataExt2",
                0
            )
            var result3 = it.getBooleanExtra(
                "bundleDataExt3",
                false
            )
            // For example, bundleDataExt3 true with position 2 and onResult set calls onResult(2).
            // A null or -1 position falls through to the four-element array.
            if (result3 && (position?:-1)>=0) {
                if (null != onResult){
                    onResult?.invoke(position!!)
                    arrayOf<Any?>()
                }else{
                    arrayOf<Any?>(post, result0.toInt(), result1, result2)
                }
            }else{
                arrayOf<Any?>(post, result0.toInt(), result1, result2)
            }
        } ?: arrayOf()
    }
}
