package push

import android.app.Application
import api.ApiConfig
import api.BuildType
import app.userinfo.UserManager
import com.zenvetia.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The push device's registration with the app's server, in a build that runs it (not a release main process). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushRegistrarTest {
    @get:Rule
    val env = AppRule(images = false)

    @Test
    fun aStoredInvalidUserIdIsReportedOfflineNotRegistered() {
        UserManager.userId.set(-5)
        inADebugBuild { PushRegistrar.reportOfflineIfNeeded(env.app) }
        assertNull(env.server.lastRequest("push/device/saveOrUpdate"))
        assertEquals("-5", env.server.lastRequest("push/device/offLine").params()["userId"])
    }

    @Test
    fun aLoggedInUserIsRegisteredNotReportedOffline() {
        UserManager.userId.set(7)
        inADebugBuild { PushRegistrar.syncDeviceIfNeeded(env.app) }
        assertNull(env.server.lastRequest("push/device/offLine"))
        assertEquals("7", env.server.lastRequest("push/device/saveOrUpdate").params()["userId"])
    }

    /** Runs sync as a debug build, where the registrar works, and waits for its first push request. */
    private fun inADebugBuild(sync: () -> Unit) {
        ApiConfig.setBuildType(BuildType.DEBUG)
        try {
            sync()
            env.waitFor { env.server.requests().any { it.path.contains("push/device/") } }
        } finally {
            ApiConfig.setBuildType(BuildType.RELEASE)
        }
    }
}
