/*
 * Builds a State from a stored UserState and a selected community id. d makes a new instance,
 * stores its first two arguments in that instance's fields, uses the third as its continuation and
 * runs r at once, so each call works on its own copy. r goes from the user to the user's
 * organizations and then to their communities, keeps the first community for each id, sorts the
 * result by name and picks the community whose id matches the query, or else the head of the
 * sorted list.
 */
package app.sync2;

import app.api.Community;
import app.api.Organization;
import app.text.UserState;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Maps the stored user state and the selected community id into a {@link State}:
 * all distinct communities sorted by name, and the selected one or else the first.
 */
public final class BuildStateFunction extends x7.i_2 implements f8.f_2 {

    /**
     * Only d sets these, on the copy it creates, so an instance made by the constructor alone has
     * both null.
     */
    public UserState communities;
    public String query;

    public BuildStateFunction(int arity, v7.c_2 p1) {
        super(arity, p1);
    }

    @Override
    public final java.lang.Object d(java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {
        UserState communities = (UserState) p1;
        String query = (String) p2;
        v7.c_2 continuation = (v7.c_2) p3;
        BuildStateFunction copy = new BuildStateFunction(3, continuation);
        copy.communities = communities;
        copy.query = query;
        return copy.r(r7.y_2.a);
    }

    @Override
    public final java.lang.Object r(java.lang.Object result) {
        UserState communities = this.communities;
        String query = this.query;
        w7.a_2 suspended = w7.a_2.COROUTINE_SUSPENDED;
        i8.a_2.B(result);
        java.lang.Object match = null;
        app.api.User user;
        // A null state, user or organization list makes the loop below iterate s7.s_2.a instead.
        if (communities != null) {
            user = communities.user;
        } else {
            user = null;
        }
        Iterable organizations;
        if (user != null) {
            organizations = user.organizations;
        } else {
            organizations = null;
        }
        if (organizations == null) {
            organizations = s7.s_2.a;
        }
        ArrayList communityList = new ArrayList<>();
        for (Organization organization : (Iterable<Organization>) organizations) {
            s7.q_2.m0(communityList, organization.communities);
        }
        // HashSet.add returns false for an id it already holds, so the first community with each
        // id is kept; for example, ids a, b, a give a and b.
        HashSet seen = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        int size = communityList.size();
        int index = 0;
        while (index < size) {
            java.lang.Object community = communityList.get(index);
            index++;
            if (seen.add(((Community) community).id)) {
                unique.add(community);
            }
        }
        // Kind 3 compares Community.name, and a null name sorts first.
        List sorted = s7.l_2.H0(unique, new SortKeyComparator(3));
        Iterator iterator = sorted.iterator();
        while (iterator.hasNext()) {
            java.lang.Object community;
            java.lang.Object candidate = community = iterator.next();
            if (g8.k_2.a(((Community) community).id, query)) {
                match = candidate;
                break;
            }
        }
        Community found = (Community) match;
        // If no id matches the query, s7.l_2.F0 supplies current from the sorted list.
        if (found == null) {
            found = (Community) s7.l_2.F0(sorted);
        }
        return new State(sorted, found);
    }
}
