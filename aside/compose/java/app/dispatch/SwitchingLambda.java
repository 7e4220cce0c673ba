/*
 * Implements the two-argument callback f8.e_2: method e picks one of many behaviors from the kind
 * fixed at construction and applies it to the captured object and the two call arguments. Many
 * branches take a v0.r_2 composer and an Integer and either forward them to a drawing call or emit
 * text rows. Other branches merge pending change sets, forward changed sets, test rectangles,
 * compute placement offsets, check flow emissions or split a grid width into three columns. The
 * instance keeps no state between calls beyond its two final fields. Callers must pass argument
 * types that match the branch, or the casts throw ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.api.Checkup;
import app.api.Person;
import app.api.PregnancyDto;
import app.api.RecordTag;
import app.sync2.OpenRound;
import app.sync2.SyncStatus;
import app.ui2.PendingItem;
import app.ui2.ScreensKt;
import s0.u5_2;
import s0.w6_2;

public final class SwitchingLambda implements f8.e_2 {
    /**
     * Selects the branch of e. Values 0 to 24 have their own case, and any other value, including
     * 25, runs the default branch.
     */
    public final int kind;
    /**
     * Receives a different cast in each branch, so its runtime type must match what the chosen
     * kind expects.
     */
    public final Object captured;

    /**
     * The first int is not stored. Only kind and captured decide behavior.
     */
    public SwitchingLambda(int ignored, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public SwitchingLambda(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Fixes kind at 25. That value matches no case label, so e always runs the default
     * three-column width split with the given arrangement.
     */
    public SwitchingLambda(y.a_2 cells, v.f_2 arrangement) {
        this.kind = 25;
        this.captured = arrangement;
    }

    /**
     * Dispatches on kind. Each branch casts captured, obj and obj2 to its own types and returns
     * either r7.y_2.a or a branch-specific result.
     */
    @Override
    public final Object e(Object obj, Object obj2) {
        // Shared result slot. It stays null as the "no result" return of cases 3 and 7, holds the
        // value from recomposer.w() in case 22 and holds the job found by the parent walk in case
        // 24.
        Object obj3 = null;
        switch (this.kind) {
            case 0:
                o0.u0_2 content = (o0.u0_2) this.captured;
                v0.r_2 composer = (v0.r_2) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is only unboxed and then discarded. A fixed v0.b_2.C(1) is
                // passed instead, and the same pattern repeats in cases 2, 5, 6, 10, 11 and 18.
                d0.j1_2.h(content, composer, v0.b_2.C(1));
                return r7.y_2.a;
            case 1:
                d0.y1_2 target = (d0.y1_2) this.captured;
                a2.w_2 inputEvent = (a2.w_2) obj;
                // Only the a field of the n1.b_2 argument reaches target.e. The a2.w_2 argument is
                // cast and nothing more.
                target.e(((n1.b_2) obj2).a);
                return r7.y_2.a;
            case 2:
                d0.z2_2 slotContent = (d0.z2_2) this.captured;
                v0.r_2 composer2 = (v0.r_2) obj;
                ((Integer) obj2).intValue();
                slotContent.a(v0.b_2.C(1), composer2);
                return r7.y_2.a;
            case 3:
                f8.e_2 saver = (f8.e_2) this.captured;
                e1.c_2 saverScope = (e1.c_2) obj;
                // Runs the wrapped saver first, then validates its list. A non-null item must be
                // accepted by registry.c when a registry exists. Otherwise the exception names the
                // index, e.g. "item at index 2 can't be saved: …".
                List savedList = (List) saver.e(saverScope, obj2);
                int size = savedList.size();
                for (int i = 0; i < size; i++) {
                    Object item = savedList.get(i);
                    if (item != null) {
                        e1.g_2 registry = saverScope.b;
                        // With no registry (saverScope.b null) every item counts as accepted. Null
                        // items are skipped before this check.
                        if (!(registry != null ? registry.c(item) : true)) {
                            throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + item).toString());
                        }
                    }
                }
                // A non-empty result is copied into a new ArrayList. An empty list yields null
                // through obj3.
                if (!savedList.isEmpty()) {
                    return new ArrayList(savedList);
                }
                return obj3;
            case 4:
                f1.y_2 observer = (f1.y_2) this.captured;
                Set set = (Set) obj;
                f1.g_2 snapshot = (f1.g_2) obj2;
                AtomicReference atomicReference = observer.b;
                // Retry loop that folds the incoming set into whatever is already pending in
                // observer.b. A null slot takes the set itself, a pending Set is combined with it
                // through x5.n_2.a0, and a pending List gets it appended through s7.l_2.C0.
                while (true) {
                    Object pending = atomicReference.get();
                    Collection collection = null;
                    if (pending == null) {
                        collection = set;
                    } else if (pending instanceof Set) {
                        collection = x5.n_2.a0(new Set[]{(Set) pending, set});
                    } else if (pending instanceof List) {
                        collection = s7.l_2.C0((Collection) pending, x5.n_2.Z(set));
                    } else {
                        // Any other pending type is reported through v0.s_2.d and then ends in an
                        // m2.e_2 throw, so the loop never stores it.
                        v0.s_2.d("Unexpected notification");
                        throw new m2.e_2();
                    }
                    while (true) {
                        // The inner loop retries the compareAndSet while the slot still holds the
                        // same pending value. If another thread replaced it, the break falls back
                        // to the outer loop, which recomputes the merge from the new value.
                        if (atomicReference.compareAndSet(pending, collection)) {
                            if (observer.b()) {
                                // Only after a successful swap, and only when observer.b() is
                                // true, does observer.a receive a new a0.a_2 built from the
                                // observer.
                                observer.a.f(new a0.a_2(observer, 14));
                            }
                            return r7.y_2.a;
                        } else if (atomicReference.get() != pending) {
                            break;
                        }
                    }
                }
            case 5:
                f4.q_2 state = (f4.q_2) this.captured;
                v0.r_2 composer3 = (v0.r_2) obj;
                ((Integer) obj2).intValue();
                q9.l_2.b(state, composer3, v0.b_2.C(1));
                return r7.y_2.a;
            case 6:
                n.e0_2 innerContent = (n.e0_2) this.captured;
                v0.r_2 composer4 = (v0.r_2) obj;
                ((Integer) obj2).intValue();
                innerContent.a(v0.b_2.C(1), composer4);
                return r7.y_2.a;
            case 7:
                char[] delimiters = (char[]) this.captured;
                CharSequence charSequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                g8.k_2.e(charSequence, "$this$DelimitedRangesSequence");
                // Searches charSequence for any of the delimiter chars starting at intValue. A hit
                // at index 5 yields the pair (5, 1), and a negative index yields null.
                int index = o8.n_2.g0(charSequence, delimiters, intValue, false);
                if (index >= 0) {
                    return new r7.j_2(Integer.valueOf(index), Integer.valueOf(1));
                }
                return obj3;
            case 8:
                PendingItem pendingItem = (PendingItem) this.captured;
                v0.r_2 composer5 = (v0.r_2) obj;
                int intValue2 = (Integer) obj2;
                // Text is emitted only when composer5.N returns true for the low bit and the
                // "(intValue2 & 3) != 2" flag. For example, intValue2 = 2 passes 0 and false. When
                // N returns false, Q is called instead. Cases 9, 12, 13 and 14 use the same guard.
                if (composer5.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Shows "label: message" built from the pending item's two fields.
                    w6_2.b(p.r_2.m(pendingItem.label, ": ", pendingItem.message), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.Q();
                }
                return r7.y_2.a;
            case 9:
                Person person = (Person) this.captured;
                v0.r_2 composer6 = (v0.r_2) obj;
                int intValue3 = (Integer) obj2;
                if (composer6.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    w6_2.b(ScreensKt.fullName(person), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.Q();
                }
                return r7.y_2.a;
            case 10:
                OpenRound openRound = (OpenRound) this.captured;
                v0.r_2 composer7 = (v0.r_2) obj;
                ((Integer) obj2).intValue();
                ScreensKt.TopBanner(openRound, composer7, v0.b_2.C(1));
                return r7.y_2.a;
            case 11:
                SyncStatus syncStatus = (SyncStatus) this.captured;
                v0.r_2 composer8 = (v0.r_2) obj;
                ((Integer) obj2).intValue();
                ScreensKt.VersionBanner(syncStatus, composer8, v0.b_2.C(1));
                return r7.y_2.a;
            case 12:
                PregnancyDto pregnancyDto = (PregnancyDto) this.captured;
                v0.r_2 composer9 = (v0.r_2) obj;
                int intValue4 = (Integer) obj2;
                if (composer9.N(intValue4 & 1, (intValue4 & 3) != 2)) {
                    w6_2.b(pregnancyDto.statusLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                    // Each optional field below opens a group with one of two adjacent V keys,
                    // depending on null, and closes it with p(false) in both branches, so every
                    // group is balanced whether or not text is emitted.
                    Number number = pregnancyDto.weeks;
                    if (number == null) {
                        composer9.V(-343525815);
                    } else {
                        composer9.V(-343525814);
                        // The weeks count is shown as an int, e.g. 12 gives "12 semanas hoy".
                        w6_2.b(number.intValue() + " semanas hoy", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                    }
                    composer9.p(false);
                    String str = pregnancyDto.estimatedDueDate;
                    if (str == null) {
                        composer9.V(-343461583);
                    } else {
                        composer9.V(-343461582);
                        w6_2.b("Fecha probable de parto: ".concat(ScreensKt.formatIsoDate(str)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                    }
                    composer9.p(false);
                    String str2 = pregnancyDto.deliveredOn;
                    if (str2 == null) {
                        composer9.V(-343379092);
                    } else {
                        composer9.V(-343379091);
                        // The delivery line joins "Parto: ", the formatted delivery date, a space
                        // and deliveryTypeLabel.
                        w6_2.b(p.r_2.e("Parto: ", ScreensKt.formatIsoDate(str2), " ", pregnancyDto.deliveryTypeLabel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                    }
                    composer9.p(false);
                    List list = pregnancyDto.checkups;
                    // The count line, e.g. "Controles prenatales: 3", gets the "checkups" tag
                    // through androidx.compose.ui.platform.a_2.a and passes 48 instead of 0 in the
                    // argument that follows composer9.
                    w6_2.b(p.r_2.b(list.size(), "Controles prenatales: "), androidx.compose.ui.platform.a_2.a(h1.m_2.a, "checkups"), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 48, 0, 262140);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Checkup checkup = (Checkup) it.next();
                        // One bullet per checkup. The "con control médico" wording depends on
                        // g8.k_2.a applied to hadMedicalCheckup and Boolean.TRUE, and otherwise
                        // the line says "sin control médico".
                        w6_2.b(p.r_2.e("• ", ScreensKt.formatIsoDate(checkup.checkedOn), ": ", g8.k_2.a(checkup.hadMedicalCheckup, Boolean.TRUE) ? "con control médico" : "sin control médico"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                    }
                } else {
                    composer9.Q();
                }
                return r7.y_2.a;
            case 13:
                RecordTag recordTag = (RecordTag) this.captured;
                v0.r_2 composer10 = (v0.r_2) obj;
                int intValue5 = (Integer) obj2;
                if (composer10.N(intValue5 & 1, (intValue5 & 3) != 2)) {
                    w6_2.b(recordTag.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.Q();
                }
                return r7.y_2.a;
            case 14:
                Context context = (Context) this.captured;
                v0.r_2 composer11 = (v0.r_2) obj;
                int intValue6 = (Integer) obj2;
                if (composer11.N(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Remember pattern: a new f4.r_2 is built only when h reports the context
                    // changed or when K returns the v0.n_2.a marker. The new value is stored with
                    // f0, so later passes reuse it.
                    boolean changed = composer11.h(context);
                    Object remembered = composer11.K();
                    if (changed || remembered == v0.n_2.a) {
                        remembered = new f4.r_2(context, 1);
                        composer11.f0(remembered);
                    }
                    // The remembered value is passed as an f8.a_2 to u5_2.f along with the
                    // "sendNow" tag and ScreensKt.lambdaSlot42.
                    u5_2.f((f8.a_2) remembered, androidx.compose.ui.platform.a_2.a(h1.m_2.a, "sendNow"), false, null, null, ScreensKt.lambdaSlot42, composer11, 1572912, 60);
                } else {
                    composer11.Q();
                }
                return r7.y_2.a;
            case 15:
                r.g1_2 scopeOwner = (r.g1_2) this.captured;
                float floatValue = (Float) obj;
                float floatValue2 = (Float) obj2;
                // Hands scopeOwner.t0() and a new r.f1_2 holding both floats to r8.x_2.v. Case 15
                // then reports TRUE regardless of what that call does.
                r8.x_2.v(scopeOwner.t0(), null, null, new r.f1_2(scopeOwner, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            case 16:
                o1.a_2 rectComparator = (o1.a_2) this.captured;
                RectF rectF = (RectF) obj;
                RectF rectF2 = (RectF) obj2;
                n1.c_2 rect = o1.h0_2.x(rectF);
                n1.c_2 otherRect = o1.h0_2.x(rectF2);
                boolean matches;
                // An a value of 26 delegates to rect.f, and every other value uses the center test
                // below.
                switch (rectComparator.a) {
                    case 26:
                        matches = rect.f(otherRect);
                        break;
                    default:
                        // The center of the first rectangle must lie inside the second one.
                        long center = rect.a();
                        // The center is packed in one long: the high 32 bits hold the x float's
                        // bits and the low 32 bits hold y's.
                        float centerX = Float.intBitsToFloat((int) (center >> 32));
                        float centerY = Float.intBitsToFloat((int) (center & 4294967295L));
                        // Left and top edges are inclusive and right and bottom edges exclusive.
                        // Against (0, 0, 10, 10), a center at (10, 5) fails because 10 < 10 is
                        // false.
                        matches = (centerX >= otherRect.a) & (centerX < otherRect.c) & (centerY >= otherRect.b) & (centerY < otherRect.d);
                        break;
                }
                return Boolean.valueOf(matches);
            case 17:
                n.a1_2 fixedValue = (n.a1_2) this.captured;
                d3.l_2 previousSize = (d3.l_2) obj;
                d3.l_2 currentSize = (d3.l_2) obj2;
                // Both sizes are ignored, and the same captured n.a1_2 is returned on every call.
                return fixedValue;
            case 18:
                h1.p_2 node = (h1.p_2) this.captured;
                v0.r_2 composer12 = (v0.r_2) obj;
                ((Integer) obj2).intValue();
                v.l_2.a(node, composer12, v0.b_2.C(1));
                return r7.y_2.a;
            case 19:
                h1.g_2 alignment = (h1.g_2) this.captured;
                d3.l_2 layoutSize = (d3.l_2) obj;
                d3.m_2 layoutDirection = (d3.m_2) obj2;
                long high = 0;
                // Passes 0 and the low 32 bits of layoutSize.a to alignment.a and keeps only the
                // low 32 bits of the answer. An answer of 7 packs to offset value 7, with a zero
                // high half.
                long low = alignment.a(0, (int) (layoutSize.a & 4294967295L)) & 4294967295L;
                return new d3.j_2((high << 32) | low);
            case 20:
                h1.d_2 alignment2 = (h1.d_2) this.captured;
                d3.l_2 layoutSize2 = (d3.l_2) obj;
                d3.m_2 layoutDirection2 = (d3.m_2) obj2;
                // Passes a zero start offset, the full packed size and the direction straight to
                // alignment2.a and wraps the result.
                return new d3.j_2(alignment2.a(0L, layoutSize2.a, layoutDirection2));
            case 21:
                d1.l_2 holder = (d1.l_2) this.captured;
                ((Integer) obj).intValue();
                // These type checks are independent, so an argument matching several types runs
                // every matching block.
                if (obj2 instanceof v0.j_2) {
                    v0.j_2 tracked = (v0.j_2) obj2;
                    k.o0_2 trackedSet = holder.h;
                    // holder.h is created on first use and then reused. Each v0.j_2 goes both into
                    // that set and to holder.f.b.
                    if (trackedSet == null) {
                        trackedSet = k.w0_2.a;
                        k.o0_2 createdSet = new k.o0_2();
                        holder.h = createdSet;
                        trackedSet = createdSet;
                    }
                    trackedSet.j(tracked);
                    holder.f.b(tracked);
                }
                if (obj2 instanceof v0.u1_2) {
                    holder.e((v0.u1_2) obj2);
                }
                if (obj2 instanceof v0.o1_2) {
                    ((v0.o1_2) obj2).d();
                }
                return r7.y_2.a;
            case 22:
                v0.r1_2 recomposer = (v0.r1_2) this.captured;
                Set set2 = (Set) obj;
                f1.g_2 snapshot2 = (f1.g_2) obj2;
                // The state check and every addition to recomposer.g happen while holding
                // recomposer.b. Nothing is added when the t value orders before Idle.
                synchronized (recomposer.b) {
                    if (((v0.p1_2) recomposer.t.getValue()).compareTo(v0.p1_2.Idle) >= 0) {
                        k.o0_2 changedSet = recomposer.g;
                        if (set2 instanceof x0.d_2) {
                            k.o0_2 scatterSet = ((x0.d_2) set2).a_3;
                            Object[] elements = scatterSet.b;
                            long[] metadata = scatterSet.a;
                            // lastIndex is metadata.length - 2. A length below 2 makes it negative
                            // and skips the walk entirely.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                // Walks the packed metadata one group of 8 slots at a time.
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                        // Gives 8 slots for every group before lastIndex and 7 for
                                        // the group at lastIndex. For example, with group 0 and
                                        // lastIndex 2, ~(-2) is 1, and 1 >>> 31 is 0. With group
                                        // equal to lastIndex, ~0 is -1, and -1 >>> 31 is 1.
                                        int slotCount = 8 - ((~(group - lastIndex)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // Only slots whose low metadata byte is below 128 are
                                            // read. Shifting by 8 after each slot brings the next
                                            // byte down.
                                            if ((word & 255L) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // An element that is an f1.d0_2 is added only when
                                                // its f(1) returns true. Any other element is always
                                                // added.
                                                if (!(element instanceof f1.d0_2) || ((f1.d0_2) element).f(1)) {
                                                    changedSet.a(element);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        // A group with fewer than 8 slots is the last one, so the
                                        // walk stops there.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // Fallback for other Set types, applying the same f(1) filter as the
                            // metadata walk.
                            for (Object element : set2) {
                                if (element instanceof f1.d0_2 && !((f1.d0_2) element).f(1)) {
                                    continue;
                                }
                                changedSet.a(element);
                            }
                        }
                        obj3 = recomposer.w();
                    }
                }
                // obj3 comes from recomposer.w() inside the lock. Its i call runs after the
                // synchronized block exits, so it does not hold recomposer.b.
                if (obj3 != null) {
                    ((r8.g_2) obj3).i(r7.y_2.a);
                }
                return r7.y_2.a;
            case 23:
                t8.v_2 channel = (t8.e_2) this.captured;
                Set set3 = (Set) obj;
                f1.g_2 snapshot3 = (f1.g_2) obj2;
                // Uses the same metadata walk as case 22, but with f(4) as the filter. On the
                // first element that is not an f1.d0_2, or whose f(4) is true, the whole set goes
                // to channel.j once and the method returns.
                if (set3 instanceof x0.d_2) {
                    k.o0_2 scatterSet2 = ((x0.d_2) set3).a_3;
                    Object[] elements2 = scatterSet2.b;
                    long[] metadata2 = scatterSet2.a;
                    int lastIndex2 = metadata2.length - 2;
                    if (lastIndex2 >= 0) {
                        int group2 = 0;
                        while (true) {
                            long word2 = metadata2[group2];
                            if ((((~word2) << 7) & word2 & -9187201950435737472L) != -9187201950435737472L) {
                                int slotCount2 = 8 - ((~(group2 - lastIndex2)) >>> 31);
                                for (int slot2 = 0; slot2 < slotCount2; slot2++) {
                                    if ((word2 & 255L) < 128L) {
                                        Object element2 = elements2[(group2 << 3) + slot2];
                                        if (!(element2 instanceof f1.d0_2) || ((f1.d0_2) element2).f(4)) {
                                            channel.j(set3);
                                            return r7.y_2.a;
                                        }
                                    }
                                    word2 >>= 8;
                                }
                                if (slotCount2 != 8) {
                                    break;
                                }
                            }
                            if (group2 == lastIndex2) {
                                break;
                            }
                            group2++;
                        }
                    }
                    return r7.y_2.a;
                }
                Iterable iterable = (Iterable) set3;
                // An empty collection returns immediately without calling channel.j.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return r7.y_2.a;
                }
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object element3 = iterator.next();
                    // Same rule for other Iterables: one qualifying element sends the whole set3,
                    // and none sends nothing.
                    if (!(element3 instanceof f1.d0_2) || ((f1.d0_2) element3).f(4)) {
                        channel.j(set3);
                        return r7.y_2.a;
                    }
                }
                return r7.y_2.a;
            case 24:
                v8.r_2 safeCollector = (v8.r_2) this.captured;
                int intValue7 = (Integer) obj;
                v7.f_2 emittedElement = (v7.f_2) obj2;
                v7.g_2 key = emittedElement.getKey();
                // Looks up the element with the same key in safeCollector.k, so each emitted
                // context element is compared against its counterpart there.
                v7.f_2 collectElement = safeCollector.k.I(key);
                if (key == r8.s_2.b) {
                    r8.y0_2 collectJob = (r8.y0_2) collectElement;
                    r8.y0_2 emissionJob = (r8.y0_2) emittedElement;
                    // Climbs from the emission's job through parents while each job is a w8.q_2,
                    // stopping at collectJob or at the first job that is not a w8.q_2. Running out
                    // of parents leaves obj3 null.
                    while (emissionJob != null) {
                        if (emissionJob == collectJob || !(emissionJob instanceof w8.q_2)) {
                            obj3 = emissionJob;
                            break;
                        }
                        r8.j_2 parentHandle = (r8.j_2) r8.f1_2.b.get((w8.q_2) emissionJob);
                        emissionJob = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    // A match keeps the count going. With a count of 3 and a non-null collectJob
                    // the result is 4, and with both jobs null it stays 3.
                    if (obj3 == collectJob) {
                        if (collectJob != null) {
                            intValue7++;
                        }
                        return Integer.valueOf(intValue7);
                    }
                    // Any other job found in the walk means the emission came from a different job
                    // than the collector's, and the message names both jobs.
                    StringBuilder sb = new StringBuilder("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of ");
                    sb.append(obj3);
                    sb.append(", expected child of ");
                    sb.append(collectJob);
                    sb.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    throw new IllegalStateException(sb.toString().toString());
                } else if (emittedElement == collectElement) {
                    // For any other key, an identical element adds one to the count. A different
                    // element returns Integer.MIN_VALUE.
                    return Integer.valueOf(intValue7 + 1);
                } else {
                    return Integer.MIN_VALUE;
                }
            default:
                v.f_2 arrangement = (v.f_2) this.captured;
                d3.c_2 density = (d3.c_2) obj;
                d3.a_2 constraints = (d3.a_2) obj2;
                // An unbounded maximum width is reported through u.b_2.a with the message below
                // before the split continues.
                if (d3.a_2.h(constraints.a) == Integer.MAX_VALUE) {
                    u.b_2.a("LazyVerticalGrid's width should be bound by parent.");
                }
                int availableWidth = d3.a_2.h(constraints.a);
                // Subtracts the spacing from arrangement.a(), converted through density.J, twice,
                // which is one gap between each pair of the three columns.
                int cellsWidth = availableWidth - (density.J(arrangement.a()) * 2);
                int cellWidth = cellsWidth / 3;
                int remainder = cellsWidth % 3;
                ArrayList arrayList = new ArrayList(3);
                for (int column = 0; column < 3; column++) {
                    // Spreads the remainder one pixel at a time over the leftmost columns. For
                    // example, a width of 100 with a 4 px gap leaves 92, giving cellWidth 30 and
                    // remainder 2, so the sizes are 31, 31 and 30.
                    arrayList.add(Integer.valueOf((column < remainder ? 1 : 0) + cellWidth));
                }
                int[] sizes = s7.l_2.K0(arrayList);
                int[] positions = new int[sizes.length];
                // arrangement.c fills positions in place from the sizes, the full width and the
                // Ltr direction. Those positions are then returned with the sizes and 11 in an
                // m0.i_2.
                arrangement.c(density, availableWidth, sizes, d3.m_2.Ltr, positions);
                return new m0.i_2(11, sizes, positions);
        }
    }
}
