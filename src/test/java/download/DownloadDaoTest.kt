/*
 * Tests DownloadDao against VodDownLoadMyEntity records built by record(). That builder fixes the
 * provider and a subjectId of 7 and varies only the download id and status. Saving and updating go
 * through one DAO instance, while reading back goes through a new instance. This shows the records
 * live in the store, not in the DAO object.
 */
package download

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadDaoTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun record(id: String, status: Int) = VodDownLoadMyEntity().apply {
        downLoadId = id
        liveProvider = "melsanor"
        subjectId = 7
        nStatus = status
    }

    /** The download buttons read a lesson's state by its live id; a new save replaces the old one. */
    @Test
    fun aSavedRecordIsFoundByItsIdAndASecondSaveReplacesIt() {
        // Records 9001 with status 3, then updates it to status 4 with a local path.
        val dao = DownloadDao(context)
        dao.save(record("9001", 3))
        dao.updateVodEntity(record("9001", 4).apply { localPath = "/videos/9001" })

        // A fresh DownloadDao finds the updated record, so the update replaced the first save
        // instead of being held only in memory.
        val found = DownloadDao(context).queryByWebcastId("9001")!!
        assertEquals(4, found.nStatus)
        assertEquals("/videos/9001", found.localPath)
        assertEquals(7, found.subjectId)
        // An id that was never saved yields null rather than an exception.
        assertNull(dao.findByUuid("9002"))
    }

    /** My downloads: status 4 is done, every other status still downloading. */
    @Test
    fun doneAndUndoneListsSplitOnTheDoneStatus() {
        val dao = DownloadDao(context)
        dao.save(record("1", 4))
        dao.save(record("2", 2))
        dao.save(record("3", 5))

        // Only status 4 counts as done, so only record 1 is listed.
        assertEquals(listOf("1"), dao.getDoneVideoList().map { it.downLoadId })
        // Statuses 2 and 5 both count as undone. The list assert also expects them in the order
        // they were saved.
        assertEquals(listOf("2", "3"), dao.getUndoneVideoList().map { it.downLoadId })
    }
}
