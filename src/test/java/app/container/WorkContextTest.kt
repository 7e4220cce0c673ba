/*
 * Checks the community choices that WorkContext builds from the signed-in user's organizations,
 * using the app's value store under Robolectric. c-1 appears in both organizations but is listed
 * once. The choices are sorted by name, so Ayaviri (c-2) comes first and is current while nothing
 * has been chosen. Selecting the second choice, Pucará, makes c-1 current on the next read of
 * communities.
 */
package app.container

import app.api.ApiClient
import app.api.User
import app.text.AuthSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.AppTestRunner
import org.lordalix.mobile_app.LordalixApp
import org.robolectric.RuntimeEnvironment

/** The work community's choices: each community once, by name; the chosen one, else the first. */
@RunWith(AppTestRunner::class)
class WorkContextTest {
    @Test
    fun eachCommunityOnceByNameAndTheChosenOneElseTheFirst() = runBlocking {
        val values = (RuntimeEnvironment.getApplication() as LordalixApp).container.database.valueStore()
        val user = ApiClient.json.decodeFromString(User.Companion.serializer(), """{"id":"u-1","username":"promotora","name":"Rosa",
            "organizations":[{"id":"o-1","name":"A","communities":[{"id":"c-1","name":"Pucará"},{"id":"c-2","name":"Ayaviri"}]},
                             {"id":"o-2","name":"B","communities":[{"id":"c-1","name":"Pucará"}]}]}""")
        // The session flow holds one fixed value for the whole test.
        val work = WorkContext(MutableStateFlow(AuthSession("https://app.example", "t", user)), values)
        val state = work.communities.first()
        assertEquals(listOf("Ayaviri", "Pucará"), state.choices.map { it.name })
        assertEquals("c-2", state.current.id)
        work.select(state.choices[1])
        assertEquals("c-1", work.communities.first().current.id)
    }
}
