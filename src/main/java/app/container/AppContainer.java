package app.container;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.api.ApiClient;
import app.api.ApiClientKt;
import app.api.User;

import app.core.RecordQueries;
import app.core.VersionState;

import app.runner.SyncRunner;

import app.state.SessionStore;

import app.sync2.CaptureRepository;
import app.sync2.FormStore;
import app.sync2.Notice;
import app.sync2.NoticesRepository;
import app.sync2.SyncManager;
import app.sync2.SyncRepository;
import app.sync2.UnitSync;

import app.text.AuthSession;
import app.text.SecretStore;

import java.io.File;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.lordalix.mobile_app.LordalixApp;
import org.lordalix.mobile_app.data.AppDatabase;

/**
 * App container: the database and the long-lived objects built on it.
 */
public final class AppContainer {
    public final AppDatabase database;
    public final SessionStore session;
    public final VersionState versionState;
    public final ClientHolder clientHolder;
    public final FormStore formStore;
    public final CaptureRepository captureStore;
    public final NoticesRepository noticesRepository;
    public final WorkContext workContext;
    public final SyncManager syncManager;

    /**
     * Everything is built eagerly here. The session has to be complete before the capture sender
     * and the sync manager read it.
     */
    public AppContainer(LordalixApp appContext, AppDatabase database, SecretStore secretStore, File filesDir, Function1<? super List<Notice>, Unit> noticeListener) {
        this.database = database;

        // Restore the saved session (server, decrypted token, user) and the device id.
        SharedPreferences prefs = appContext.getSharedPreferences("session", Context.MODE_PRIVATE);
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
                        && (user = ApiClient.json.decodeFromString(User.Companion.serializer(), userJson)) != null) {
                    saved = new AuthSession(server, token, user);
                }
            }
        }
        String device = prefs.getString("device", null);
        // The device id is made once and persisted, so later launches reuse the stored value.
        if (device == null) {
            String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            String id = null;
            // The Android id is used only when it is non-null, not blank, and is not the single
            // value rejected here.
            if (androidId != null && !androidId.isBlank() && !androidId.equals("9774d56d682e549c")) {
                id = androidId;
            }
            if (id == null) {
                // The fallback is built from a random UUID with its dashes removed.
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            }
            // The result looks like "android:" followed by the chosen id.
            device = "android:".concat(id);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("device", device);
            // apply() writes in the background. This launch does not wait for it, because the id
            // is kept in the session.
            editor.apply();
        }
        this.session = new SessionStore(secretStore, prefs, saved, device);

        this.httpClient = ApiClientKt.defaultHttpClient();
        this.versionState = new VersionState(database.valueStore());
        this.clientHolder = new ClientHolder(session, this::client);
        this.formStore = new FormStore(database.formDao(), database.captureDao(), new File(filesDir, "forms"), database.valueStore());
        this.captureStore = new CaptureRepository(database.captureDao());
        UnitSync unitSync = new UnitSync(database.unitDao(), database.valueStore());

        // This needs the device id of the session, so it must come after the session is stored.
        SyncRunner sender = new SyncRunner(database.captureDao(), unitSync, versionState, session.getDeviceId());
        RecordQueries queries = new RecordQueries(database.captureDao(), database.valueStore());
        this.noticesRepository = new NoticesRepository(database.valueStore(), versionState, noticeListener);
        this.workContext = new WorkContext(session.getCurrent(), database.valueStore());
        SyncRepository syncRepository = new SyncRepository(database.recordStore(), database.valueStore());
        this.syncManager = new SyncManager(session, this::client, versionState, formStore, unitSync, sender, queries, noticesRepository, database.valueStore(), syncRepository);
    }

    /**
     * The client of [server]: each request carries the session's token, and a 401 to it signs the
     * phone out.
     */
    public final ApiClient client(String server) {
        return new ApiClient(server,
                () -> {
                    AuthSession current = session.getCurrent().getValue();
                    return current == null ? null : current.getToken();
                },
                () -> {
                    session.clear();
                    return Unit.INSTANCE;
                },
                httpClient);
    }

    /**
     * The HTTP client that every server's ApiClient shares.
     */
    public final OkHttpClient httpClient;
}
