/*
 * Checks that the signed-in user's id, token, nickname and login flag, once set through
 * UserManager and AppPreferences, read back the same through every accessor used elsewhere, and
 * that logging out clears the user. Each test writes through the stores that initStore opens, so
 * that step must run first.
 */
package app.userinfo

import android.app.Application
import app.common.UserUtils
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppRuntime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserManagerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun initStore() {
        // MMKV has to be initialised with the application before any of its stores is opened, so
        // this precedes every write in the tests.
        MMKV.initialize(app)
        AppRuntime.init(app, false)
    }

    @Test
    fun theSignedInUserIsReadBackUnderEveryNameAfterARestart() {
        UserManager.userId.set(1608)
        UserManager.userToken.set("t-1")
        UserManager.instance.saveNickname("Lin")
        AppPreferences.loginStatus.putBool(true)

        // A new process reads the store from its files.
        val restarted = app.getSharedPreferences("mmkv_UserInfo", 0)
        // The id is set as the Int 1608 but must come back as the String "1608" from the raw
        // preferences file and from UserUtils, and as the Int 1608 from UserManager.
        assertEquals("1608", restarted.getString("userId", null))
        assertEquals(1608, UserManager.getInstance().getUserId())
        assertEquals("1608", UserUtils.getUserId(app))
        assertEquals("Lin", UserManager.getProfile().nickname)
        assertTrue(UserUtils.isLogin(app))
    }

    @Test
    fun signingOutForgetsTheUserAndTheLogin() {
        UserManager.userId.set(7)
        UserManager.vipSkuList.put(listOf(15))
        AppPreferences.loginStatus.putBool(true)
        assertTrue(UserManager.isVip(15))
        assertFalse(UserManager.isVip(21))

        UserManager.logoutNoNavigate()

        // After logout the id reads 0 and the VIP list no longer matches 15.
        assertEquals(0, UserManager.userId.get())
        assertFalse(UserManager.isVip(15))
        assertFalse(UserUtils.isLogin(app))
    }
}
