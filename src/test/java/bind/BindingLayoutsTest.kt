package bind

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.qcloud.tuikit.tuichat.databinding.MessageAdapterContentReplyBinding
import com.tencent.qcloud.tuikit.tuigroup.databinding.GroupMemberListItemBinding
import com.zenvetia.appblogic.databinding.FragmentQuestionDetailBinding
import com.zenvetia.bf.databinding.QaSendDialogBinding
import com.zenvetia.course.databinding.ChapterLeftBinding
import com.zenvetia.course.databinding.FragmentHomeVipGvRecommendItemBinding
import com.zenvetia.module.bbs.databinding.DialogHomeworkRecordSoundBinding
import com.zenvetia.module.dailylogic.databinding.ActivityFreeLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * Inflates one binding of each databinding folder through its own inflate() and checks that every
 * view it binds is there, of the very type it names, under the binding's root (included
 * layouts are checked the same way through their own bindings).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    // the screens inflate these in activities of the app's theme
    private val inflater
        get() = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.zenvetia.dailystudy.R.style.AppTheme))

    private fun assertBindsItsViews(binding: ViewBinding, root: View = binding.root) {
        for (field in binding.javaClass.declaredFields) {
            if (!Modifier.isPublic(field.modifiers)) continue
            val value = field.get(binding)
            assertNotNull(field.name, value)
            when (value) {
                is View -> {
                    if (!Modifier.isAbstract(field.type.modifiers)) {
                        assertEquals(field.name, field.type, value.javaClass)
                    }
                    if (value.id != View.NO_ID) assertSame(field.name, value, root.findViewById(value.id))
                }
                is ViewBinding -> {
                    assertSame(field.name, value.root, root.findViewById(value.root.id))
                    assertBindsItsViews(value, root)
                }
            }
        }
    }

    @Test
    fun tuichatAndTuigroupBindingsFindTheirViews() {
        assertBindsItsViews(MessageAdapterContentReplyBinding.inflate(inflater))
        assertBindsItsViews(GroupMemberListItemBinding.inflate(inflater))
    }

    @Test
    fun appBindingsFindTheirViews() {
        assertBindsItsViews(FragmentQuestionDetailBinding.inflate(inflater))
        assertBindsItsViews(QaSendDialogBinding.inflate(inflater))
        assertBindsItsViews(DialogHomeworkRecordSoundBinding.inflate(inflater))
    }

    @Test
    fun includedLayoutsBindThroughTheirOwnBindings() {
        val binding = ActivityFreeLoginBinding.inflate(inflater)
        assertBindsItsViews(binding)
        assertSame(binding.root, binding.tabMergeBinding.root.parent)
    }

    @Test
    fun courseBindingsFindTheirViews() {
        // its no-data view inflates the shared no-network layout into itself
        assertBindsItsViews(ChapterLeftBinding.inflate(inflater))
    }

    @Test
    fun draweeViewsInflateOnceFrescoRunsOnJavaMemory() {
        // Fresco's default native memory chunks need native code that the JVM lacks; the
        // Java-heap chunks need none
        val app = RuntimeEnvironment.getApplication()
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
        assertBindsItsViews(FragmentHomeVipGvRecommendItemBinding.inflate(inflater))
    }
}
