package com.zenvetia.course.ui.video.fragvideo.sell

import android.content.Context
import com.zenvetia.course.ui.video.ChatAdapter

/** The free live room's chat list, which the free chat page creates in place of the plain one. */
class FreeChatAdapter(context: Context) : ChatAdapter(context)
