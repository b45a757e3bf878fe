/*
 * Each call builds a new ImageShareTopicDialog with the same fixed prompt string.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.zenvetia.calligraphy.ui.bbs.painting.frame.ImageShareTopicDialog

internal object ShareDialogFactory : () -> ImageShareTopicDialog {
    override fun invoke(): ImageShareTopicDialog {
        return ImageShareTopicDialog.newInstance("发发作品，说说看法...")
    }
}
