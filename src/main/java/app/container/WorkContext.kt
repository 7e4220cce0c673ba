package app.container

import app.api.Community
import app.api.Organization
import app.store.ValueStore
import app.sync2.State
import app.text.AuthSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The community the user works in: chosen among the communities of the user's organizations and
 * kept under "work_community". With a single community, that one is the choice.
 */
class WorkContext(session: StateFlow<AuthSession?>, private val values: ValueStore) {
    val communities: Flow<State> = combine(session, values.section("work_community")) { current, id ->
        val choices = current?.user?.organizations.orEmpty().flatMap { (it as Organization).communities.filterIsInstance<Community>() }
        State(choices, choices.firstOrNull { it.id == id } ?: choices.singleOrNull())
    }

    suspend fun select(community: Community) = values.put("work_community", community.id)
}
