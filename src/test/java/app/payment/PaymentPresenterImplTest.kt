/*
 * Drives the payment presenter over a stub server and a pay screen that records what it shows.
 * load asks for order O1001's checkout, then pumps the main looper until the screen has at least
 * two entries or ten seconds pass. The stored checkout answer shows as loading, info and loaded,
 * and its amounts are read back from the presenter. An answer whose code is not 1 shows loading
 * and then error, and the total reads zero.
 */
package app.payment

import android.app.Application
import android.content.Context
import android.os.Looper
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.core.bean.PaymentEntity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentPresenterImplTest {
    private lateinit var server: StubServer

    /** The pay screen as the presenter sees it. */
    class PayScreen : PaymentView {
        val shown = ArrayList<String>()
        override fun showPaymentInfo(entity: PaymentEntity) { shown.add("info ${entity.itemTitle}") }
        override fun showLoadError() { shown.add("error") }
        override fun showLoading() { shown.add("loading") }
        override fun hideLoading() { shown.add("loaded") }
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
    }

    @Before
    fun startTheApp() {
        // The stub server starts first, then the app's config, runtime and MMKV store are set up,
        // before each test.
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun load(screen: PayScreen): PaymentPresenterImpl {
        val presenter = PaymentPresenterImpl(screen)
        presenter.loadCheckout("O1001")
        val end = System.currentTimeMillis() + 10000
        // The loop stops at two entries, the count an error answer ends with; idleFor moves the
        // main looper's clock forward so posted results run.
        while (screen.shown.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return presenter
    }

    @Test
    fun loadsTheOrdersCheckoutAndShowsItsAmounts() {
        val screen = PayScreen()
        val presenter = load(screen)

        assertEquals(listOf("loading", "info 书法精品课", "loaded"), screen.shown)
        // The amount still to pay, 1499, and the amount paid, 500, are read from the presenter
        // after the answer is shown.
        assertEquals(1499.0, presenter.getWaitPaidAmount(), 0.0)
        assertEquals(500.0, presenter.getPaidUpAmount(), 0.0)
        val sent = server.lastRequest("userApi/trade/loadCheckout").params()
        assertEquals("O1001", sent["orderNumber"])
        // Besides the order number, the request carries APP_LOAN as extraInfo.
        assertEquals("APP_LOAN", sent["extraInfo"])
    }

    @Test
    fun anAnswerWhoseCodeIsNotOneIsAnError() {
        // code here is the string "200", not 1, so the presenter treats the answer as an error
        // even though it carries data.
        server.answer("userApi/trade/loadCheckout", """{"code":"200","msg":"","data":{"totalAmount":1.0}}""")
        val screen = PayScreen()
        val presenter = load(screen)

        assertEquals(listOf("loading", "error"), screen.shown)
        // After the error, the total reads 0.0.
        assertEquals(0.0, presenter.getTotalAmount(), 0.0)
    }
}
