package org.lordalix.mobile_app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.net.ConnectivityManager;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.container.AppBootstrap;
import app.container.AppContainer;
import app.sync.NoticeNotifier;
import app.sync.SendOnNetwork;
import app.sync.SyncSetup;
import app.text.SecretStore;

import dagger.hilt.android.HiltAndroidApp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.lordalix.mobile_app.data.AppDatabase;
import org.lordalix.mobile_app.ui.login.SessionManager;
import org.lordalix.mobile_app.work.SyncWorker;

/**
 * Ponto de entrada do processo: monta o contentor de dependências, cria o canal de avisos e agenda a
 * sincronização periódica. It is also the Views version's Hilt application, and WorkManager starts
 * on demand from its configuration (no library manifest brings WorkManager's own initializer).
 */
@HiltAndroidApp(Application.class)
public final class LordalixApp extends Hilt_LordalixApp implements Configuration.Provider {
    public static final int $stable = 0;

    /** Âmbito de corrotinas do processo. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    public AppContainer container;

    /**
     * Reading container before onCreate assigns it throws through Intrinsics, so the throw null
     * after it is never reached.
     */
    public final AppContainer getContainer() {
        AppContainer c = container;
        if (c == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        return c;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so the Views session is ready before any
        // screen uses it.
        SessionManager.INSTANCE.initialize(this);

        AppDatabase db = Room.databaseBuilder(this, AppDatabase.class, "lordalix.db").build();

        SecretStore secretStore = new SecretStore();

        File filesDir = getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        // The container is assigned before the bootstrap coroutine is launched and the network
        // callback is registered, so getContainer() stops throwing from here on.
        container = new AppContainer(this, db, secretStore, filesDir,
                new NoticeNotifier(this));

        NotificationChannel channel = new NotificationChannel(
                "avisos", "Avisos de Vantoa", NotificationManager.IMPORTANCE_DEFAULT);
        // This runs on every process start, always with the same channel id "avisos".
        getSystemService(NotificationManager.class).createNotificationChannel(channel);

        AppBootstrap bootstrap = new AppBootstrap(this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, bootstrap);

        SyncSetup.init(this);

        // Sincronização periódica de 3 em 3 horas; WorkManager bounds the interval and its flex
        // window to their minimums (15 and 5 minutes), which three hours is above.
        // This is read only after SyncSetup.init(this) above has run.
        PeriodicWorkRequest syncRequest = new PeriodicWorkRequest.Builder(SyncWorker.class, 3L, TimeUnit.HOURS)
                .setConstraints(SyncSetup.constraints)
                .build();
        // The request is enqueued under the name "sync" each time onCreate runs; KEEP leaves the
        // one already scheduled in place.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("sync", ExistingPeriodicWorkPolicy.KEEP, syncRequest);

        this.getSystemService(ConnectivityManager.class)
                .registerDefaultNetworkCallback(new SendOnNetwork(this));
    }
}
