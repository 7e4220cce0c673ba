package app.container;

import android.content.SharedPreferences;
import android.provider.Settings;

import app.api.ApiJson;
import app.api.User;

import app.core.RecordQueries;
import app.core.StateHolder;

import app.state.ValueBundle;

import app.store.CaptureDao;

import app.sync2.AppInfo;
import app.sync2.CaptureRepository;
import app.sync2.FormStore;
import app.sync2.NoticesRepository;
import app.sync2.NowInstantFunction;
import app.sync2.SyncManager;
import app.sync2.SyncRepository;
import app.sync2.UnitSync;

import app.text.AuthSession;
import app.text.SecretStore;

import b5.w_2;

import app.dispatch.f2_2;

import f9.q_2;

import i9.r_2;

import java.io.File;
import java.util.UUID;

import m0.i_2;

import o8.n_2;
import o8.u_2;

import org.lordalix.mobile_app.LordalixApp;
import org.lordalix.mobile_app.data.AppDatabase;

import u8.c0_2;
import u8.q0;

/**
 * App container: the database and the long-lived objects built on it.
 */
public final class AppContainer {
    public final AppDatabase database;
    public final ValueBundle session;
    public final StateHolder repository;
    public final i_2 clientHolder;
    public final FormStore formStore;
    public final CaptureRepository captureStore;
    public final NoticesRepository submissionStore;
    public final StateHolder sessionState;
    public final SyncManager syncManager;

    /**
     * Everything is built eagerly here. The session bundle has to be complete before the client
     * holder, the app info, the session state and the sync manager read it.
     */
    public AppContainer(LordalixApp appContext, AppDatabase database, SecretStore secretStore, File filesDir, d0.a_2 flow) {
        this.database = database;

        // Restore the saved session (server, decrypted token, user) and the device id.
        ValueBundle store = new ValueBundle(0);
        store.first = secretStore;
        SharedPreferences prefs = appContext.getSharedPreferences("session", 0);
        store.second = prefs;
        AuthSession saved = null;
        // A session is restored only when the server, the token and the user are all stored and
        // the token decrypts. If any of these is missing, saved stays null and the app starts
        // signed out.
        String server = prefs.getString("server", null);
        if (server != null) {
            String storedToken = prefs.getString("token", null);
            if (storedToken != null) {
                String token = null;
                try {
                    token = secretStore.decrypt(storedToken);
                } catch (Exception e) {
                    // An unreadable token leaves the session signed out.
                }
                String userJson;
                User user;
                // Because of short-circuit order, the user JSON is read and parsed only after the
                // token has decrypted.
                if (token != null && (userJson = prefs.getString("user", null)) != null
                        && (user = (User) ApiJson.json.a((a9.a_2) User.Companion.serializer(), userJson)) != null) {
                    saved = new AuthSession(server, token, user);
                }
            }
        }
        // The state starts as the restored session or null. The fourth slot wraps this same state
        // object, and sessionState reads that slot below.
        q0 state = u8.g0_2.b(saved);
        store.third = state;
        store.fourth = new c0_2(state);
        String device = ((SharedPreferences) store.second).getString("device", null);
        // The device id is made once and persisted, so later launches reuse the stored value.
        if (device == null) {
            String androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
            String id = null;
            // The Android id is used only when it is non-null, passes the n_2.h0 check, and is not
            // the single value rejected here.
            if (androidId != null && !n_2.h0(androidId) && !androidId.equals("9774d56d682e549c")) {
                id = androidId;
            }
            if (id == null) {
                // The fallback is built from a random UUID with its dashes removed.
                id = n_2.s0(16, u_2.S(UUID.randomUUID().toString(), "-", ""));
            }
            // The result looks like "android:" followed by the chosen id.
            device = "android:".concat(id);
            SharedPreferences.Editor editor = ((SharedPreferences) store.second).edit();
            editor.putString("device", device);
            // apply() writes in the background. This launch does not wait for it, because the id
            // is kept in store.fifth.
            editor.apply();
        }
        store.fifth = device;
        this.session = store;

        q_2 json = ApiJson.json;
        this.settings = w_2.l();
        this.repository = new StateHolder(database.recordStore());
        this.clientHolder = new i_2(6, session, new f2_2(1, this, AppContainer.class, "client", "client(Ljava/lang/String;)Lorg/lordalix/mobile_app/api/SmiClient;", 0, 0, 1));
        this.formStore = new FormStore(database.formDao(), database.captureDao(), new File(filesDir, "forms"), database.recordStore());
        UnitSync unitSync = new UnitSync(database.unitDao(), database.recordStore());
        this.captureStore = new CaptureRepository(database.captureDao());

        CaptureDao captureDao = database.captureDao();
        // This needs the device id from session.fifth, so it must come after the session is
        // stored.
        AppInfo app = new AppInfo((String) session.fifth);
        NowInstantFunction clock = NowInstantFunction.INSTANCE;
        ValueBundle deps = new ValueBundle(0);
        deps.first = captureDao;
        deps.second = unitSync;
        deps.third = repository;
        deps.fourth = app;
        deps.fifth = clock;
        RecordQueries queries = new RecordQueries(database.captureDao(), database.recordStore());
        this.submissionStore = new NoticesRepository(database.recordStore(), repository, flow);
        SyncRepository syncRepository = new SyncRepository(database.valueStore(), database.recordStore());
        this.sessionState = new StateHolder((c0_2) session.fourth, database.recordStore());
        // This binds the same "client" method as the client holder, with a different last
        // argument.
        this.syncManager = new SyncManager(session, new f2_2(1, this, AppContainer.class, "client", "client(Ljava/lang/String;)Lorg/lordalix/mobile_app/api/SmiClient;", 0, 0, 2), repository, formStore, unitSync, deps, queries, submissionStore, database.recordStore(), syncRepository);
    }

    /**
     * This field is assigned in the constructor from w_2.l().
     */
    public final r_2 settings;
}
