/*
 * Turns stored captures into unit members. parseFields reads a capture's JSON data into a flat map
 * of text fields. activeCaptures keeps uncorrected captures whose status is queued, sending or
 * sent. normalizeName and fullName build comparable name keys. withCapturedMembers ties these
 * together: it gathers the names the unit already lists, scans the unit's active captures, turns
 * each unseen nombre into a Member, and returns a copy of the unit with the combined members
 * written back as JSON. The status sets, the gender table and qrSerializer are built once in the
 * static block and shared by every call.
 */
package app.sync2;

import app.api.ApiClient;
import app.api.CreatedUnit;
import app.api.Member;
import app.api.Person;
import app.store.CaptureEntity;
import app.store.UnitEntity;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class SyncUtils {
    public static final Set activeStatuses;
    public static final e9.e0_2 linkSerializer;
    public static final Set reviewedStatuses;
    public static final e9.c_2 qrSerializer;
    // Maps the captured sex answer to its one-letter code.
    public static final Object genderCodes;

    static {
        linkSerializer = y1.c_2.e(CreatedUnit.Companion.serializer());
        // activeCaptures counts a capture as active only when its status is one of these three.
        activeStatuses = s7.k_2.m0(new String[]{"queued", "sending", "sent"});
        reviewedStatuses = s7.k_2.m0(new String[]{null, "received", "validated", "pending_link"});
        // Built from Member's serializer. withCapturedMembers uses it to write the combined member
        // list into the unit as JSON text.
        qrSerializer = y1.c_2.d(Member.Companion.serializer());
        // The keys are lowercase, so callers must lowercase the answer before the lookup; any
        // other answer finds no entry.
        genderCodes = s7.x_2.H(new r7.j_2("femenino", "F"), new r7.j_2("masculino", "M"));
    }

    // Flattens the capture's JSON data into a map of non-blank text fields.
    public static Map parseFields(CaptureEntity captureEntity) {
        String data = captureEntity.data;
        // Null data skips parsing and falls through to the shared s7.t_2.a map at the end.
        // Non-object or unreadable JSON ends there too.
        if (data != null) {
            Object parsed;
            try {
                f9.c_2 json = ApiClient.json;
                json.getClass();
                f9.l_2 element = (f9.l_2) json.a(f9.n_2.a, data);
                if (element instanceof f9.x_2) {
                    parsed = (f9.x_2) element;
                } else {
                    parsed = null;
                }
            } catch (Throwable th) {
                // Any Throwable from parsing is caught, so malformed data does not escape
                // parseFields.
                parsed = i8.a_2.j(th);
            }
            f9.x_2 jsonObject = (f9.x_2) (!(parsed instanceof r7.l_2) ? parsed : null);
            if (jsonObject != null) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // A LinkedHashMap keeps fields in the order collectFields meets them, including
                // fields reached by descending into inner objects.
                collectFields(linkedHashMap, jsonObject);
                return linkedHashMap;
            }
        }
        return s7.t_2.a;
    }

    // Nested objects are walked recursively; the first value for a key wins.
    public static final void collectFields(LinkedHashMap map, f9.x_2 jsonObject) {
        for (Object item : jsonObject.a.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            f9.l_2 value = (f9.l_2) entry.getValue();
            // Inner objects write into the same map as the outer keys. For example, if an inner
            // object holding nombre is visited before an outer nombre, the inner value is the one
            // kept. Elements that are neither f9.x_2 nor f9.b0_2 are ignored.
            if (value instanceof f9.x_2) {
                collectFields(map, (f9.x_2) value);
            } else if (value instanceof f9.b0_2) {
                f9.b0_2 primitive = (f9.b0_2) value;
                // An f9.u_2 primitive is treated as having no text and is skipped.
                String content = primitive instanceof f9.u_2 ? null : primitive.a();
                if (content != null) {
                    String trimmed = o8.n_2.t0(content).toString();
                    // Only non-empty results of o8.n_2.t0 are stored. An empty value therefore
                    // never claims its key, and a later non-empty value for the same key can still
                    // be added.
                    if (trimmed.length() > 0) {
                        map.putIfAbsent(key, trimmed);
                    }
                }
            }
        }
    }

    public static boolean isUuid(String id) {
        // A null id returns false before o8.u_2.U is checked against the uuid: prefix.
        return id != null && o8.u_2.U(id, "uuid:");
    }

    public static String fullName(Person person) {
        // Parts for which o8.n_2.h0 is true are dropped before joining with a single space, so a
        // dropped first name leaves no leading space.
        Iterable parts = x5.n_2.a0(new String[]{person.firstName, person.lastName});
        ArrayList nonBlank = new ArrayList();
        for (Object part : parts) {
            if (!o8.n_2.h0((String) part)) {
                nonBlank.add(part);
            }
        }
        return s7.l_2.x0(nonBlank, " ", null, null, null, 62);
    }

    public static ArrayList activeCaptures(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            CaptureEntity captureEntity = (CaptureEntity) next;
            // Input order is preserved. A capture with a non-null correctedBy is left out even
            // when its status is active; for example, status sent with correctedBy set is skipped.
            if (activeStatuses.contains(captureEntity.status) && captureEntity.correctedBy == null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    // Strips accents, lowercases and collapses whitespace so names can be compared.
    public static String normalizeName(String name) {
        g8.k_2.e(name, "name");
        // NFD splits accented letters into a base letter plus combining marks, and \p{M}+ strips
        // those marks, so José becomes Jose before lowercasing.
        Pattern compile = Pattern.compile("\\p{M}+");
        g8.k_2.d(compile, "compile(...)");
        String replaceAll = compile.matcher(Normalizer.normalize(name, Normalizer.Form.NFD)).replaceAll("");
        g8.k_2.d(replaceAll, "replaceAll(...)");
        // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
        String lowerCase = replaceAll.toLowerCase(Locale.ROOT);
        g8.k_2.d(lowerCase, "toLowerCase(...)");
        Pattern compile2 = Pattern.compile("\\s+");
        g8.k_2.d(compile2, "compile(...)");
        // Runs of whitespace shrink to a single space. For example, José   MARÍA comes out as jose
        // maria, so differently typed forms of one name compare equal.
        String replaceAll2 = compile2.matcher(lowerCase).replaceAll(" ");
        g8.k_2.d(replaceAll2, "replaceAll(...)");
        return o8.n_2.t0(replaceAll2).toString();
    }

    // Adds members found in active captures of this unit that the unit does not list yet.
    public static UnitEntity withCapturedMembers(UnitEntity unitEntity, List list) {
        g8.k_2.e(unitEntity, "unit");
        String id = unitEntity.id;
        String name = unitEntity.name;
        g8.k_2.e(list, "captures");
        // The members already listed on the unit; each one contributes its person's name to the
        // set of names treated as seen.
        List members = i8.a_2.r(unitEntity);
        ArrayList persons = new ArrayList(s7.m_2.k0(members, 10));
        Iterator memberIterator = members.iterator();
        while (memberIterator.hasNext()) {
            persons.add(((Member) memberIterator.next()).person);
        }
        Person head = i8.a_2.q(unitEntity);
        // The head, when present, joins the persons list so that the head's name also counts as
        // already listed.
        ArrayList allPersons = s7.l_2.C0(persons, head != null ? x5.n_2.Z(head) : s7.s_2.a);
        ArrayList knownNames = new ArrayList(s7.m_2.k0(allPersons, 10));
        Iterator it = allPersons.iterator();
        while (it.hasNext()) {
            knownNames.add(normalizeName(fullName((Person) it.next())));
        }
        // Because this is a set, the add in the capture loop both tests and records a name. This
        // stops two captures of the same child from adding two members.
        Set seenNames = s7.l_2.O0(knownNames);
        Person unitHead = i8.a_2.q(unitEntity);
        // A capture without a unitId still matches when its participante answer normalizes to the
        // unit's name or to the head's full name.
        String[] strArr = {normalizeName(name), unitHead != null ? normalizeName(fullName(unitHead)) : null};
        LinkedHashSet unitNames = new LinkedHashSet();
        // Null entries are skipped, which covers a unit with no head.
        for (int index = 0; index < 2; index++) {
            String unitName = strArr[index];
            if (unitName != null) {
                unitNames.add(unitName);
            }
        }
        List candidates = activeCaptures(list);
        ArrayList added = new ArrayList();
        Iterator it2 = candidates.iterator();
        while (it2.hasNext()) {
            CaptureEntity captureEntity = (CaptureEntity) it2.next();
            Map fields = parseFields(captureEntity);
            String captureUnitId = captureEntity.unitId;
            String childName = (String) fields.get("nombre");
            Member member = null;
            // Three checks, in order: the capture has a nombre; it belongs to the unit by unitId
            // or, when it has none, by participante; and its normalized nombre is new. The add
            // runs last, so a capture for another unit never records its name here.
            if (childName != null && ((g8.k_2.a(captureUnitId, id) || (captureUnitId == null && ((String) fields.get("participante")) != null && unitNames.contains(normalizeName((String) fields.get("participante")))))) && seenNames.add(normalizeName(childName))) {
                // A formId that passes o8.u_2.U with f11 gives the student role; every other
                // formId gives child.
                String role = o8.u_2.U(captureEntity.formId, "f11") ? "student" : "child";
                String personId = captureEntity.instanceId;
                String sex = (String) fields.get("sexo");
                String lowerCase = sex != null ? sex.toLowerCase(Locale.ROOT) : null;
                // Lowercasing first lets Femenino or FEMENINO map to F. A missing or unknown
                // answer gives an empty code instead of null.
                String sexCode = (String) ((Map) genderCodes).get(lowerCase);
                if (sexCode == null) {
                    sexCode = "";
                }
                String birthDate = (String) fields.get("fecha_nacimiento");
                // The capture's instanceId becomes the new person's id, and fecha_nacimiento may
                // be null if the field was absent.
                member = new Member(new Person(personId, childName, sexCode, birthDate), role);
            }
            if (member != null) {
                added.add(member);
            }
        }
        // When nothing new was found, the same unit object is returned unchanged.
        if (added.isEmpty()) {
            return unitEntity;
        }
        ArrayList allMembers = s7.l_2.C0(members, added);
        f9.c_2 json = ApiClient.json;
        // The existing members and the added ones are serialized together with qrSerializer into
        // membersJson.
        String membersJson = json.b(qrSerializer, allMembers);
        String kind = unitEntity.kind;
        String cycle = unitEntity.cycle;
        String region = unitEntity.region;
        String communityName = unitEntity.communityName;
        String enrollment = unitEntity.enrollment;
        String address = unitEntity.address;
        String updatedAt = unitEntity.updatedAt;
        g8.k_2.e(id, "id");
        g8.k_2.e(kind, "kind");
        g8.k_2.e(cycle, "cycle");
        g8.k_2.e(communityName, "communityName");
        g8.k_2.e(enrollment, "enrollment");
        g8.k_2.e(updatedAt, "updatedAt");
        // Every field except the members JSON is copied unchanged from the input unit.
        return new UnitEntity(id, name, kind, cycle, region, communityName, enrollment, address, membersJson, updatedAt);
    }
}
