package gift.overlay

import android.app.Application
import android.widget.LinearLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity
import image.ImagePipeline
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftOverlayTest {

    @After
    fun release() = GiftOverlay.release()

    /**
     * A sent gift shows on the live room's gift layer; the same user sending the same gift again
     * counts up on that one view instead of adding another.
     */
    @Test
    fun aRepeatedGiftCountsUpOnItsOneView() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(app)
        val layer = LinearLayout(app).apply { orientation = LinearLayout.VERTICAL }
        GiftOverlay.attach(app, layer)

        val rose = GiftMessageEntity(id = 3, userId = "u2", userName = "小红", name = "鲜花")
        GiftOverlay.enqueueGift(rose)
        GiftOverlay.enqueueGift(GiftMessageEntity(id = 3, userId = "u2", userName = "小红", name = "鲜花"))

        assertEquals(1, layer.childCount)
        assertEquals(2, GiftOverlay.getGiftCount(rose))
    }
}
