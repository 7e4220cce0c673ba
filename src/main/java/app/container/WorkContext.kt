package app.container

import app.api.Community
import app.api.Organization
import app.store.ValueStore
import app.sync2.SortKeyComparator
import app.sync2.State
import app.text.AuthSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The community the user works in: chosen among the communities of the user's organizations and
 * kept under "work_community": each community once, ordered by name, and the chosen one, else the
 * first.
 */
class WorkContext(session: StateFlow<AuthSession?>, private val values: ValueStore) {
    val communities: Flow<State> = combine(session, values.section("work_community")) { current, id ->
        val choices = current?.user?.organizations.orEmpty().flatMap { (it as Organization).communities.filterIsInstance<Community>() }
            .distinctBy { it.id }.sortedWith(SortKeyComparator(3))
        State(choices, choices.firstOrNull { it.id == id } ?: choices.firstOrNull())
    }

    suspend fun select(community: Community) = values.put("work_community", community.id)
}
