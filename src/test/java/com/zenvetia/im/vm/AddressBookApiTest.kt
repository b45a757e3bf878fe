/*
 * Calls AddressBookApi.listContacts through ZenvetiaService against a StubServer reply. It checks
 * how each JSON entry maps into entity fields, which fields keep the entity's defaults when a key
 * is absent, and that the userId in the request body reaches the server. The base-URL property is
 * cleared after the test.
 */
package com.zenvetia.im.vm

import android.app.Application
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressBookApiTest {
    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    @Test
    fun theContactListIsReadIntoAddressBookEntries() {
        val server = StubServer.start()
        server.answer(
            "stApi/sartreApp/contacts/list",
            """{"code":200,"msg":"ok","data":[
                {"imGroupId":"g-7","imGroupName":"Calligraphy 3","groupType":2,"unread":4,"showDivider":true},
                {"imUserId":"u-9","rosterName":"Teacher Lin","headImgUrl":"http://h/1.png","activityGroup":false}
            ]}"""
        )

        // runBlocking lets the plain test method wait for the call's result.
        val answer = runBlocking {
            ZenvetiaService.create(AddressBookApi::class.java).listContacts(JsonObject().apply { addProperty("userId", 1608) })
        }

        // Destructuring takes the first two parsed entries, so the reply's order decides which is
        // the group and which is the contact.
        val (group, contact) = answer.value!!
        assertEquals("g-7", group.imGroupId)
        assertEquals("Calligraphy 3", group.imGroupName)
        assertEquals(2, group.groupType)
        assertEquals(4, group.unread)
        assertEquals(true, group.showDivider)
        // keys the reply leaves out keep the entity's defaults
        assertFalse(group.checked)
        assertNull(group.imUserId)
        assertEquals("u-9", contact.imUserId)
        assertEquals("Teacher Lin", contact.rosterName)
        // The second entry has no showDivider key, so it reads false.
        assertFalse(contact.showDivider)
        // The body property userId 1608 shows up as the text "1608" among the recorded request's
        // parameters.
        assertEquals("1608", server.lastRequest("list").params()["userId"])
    }
}
