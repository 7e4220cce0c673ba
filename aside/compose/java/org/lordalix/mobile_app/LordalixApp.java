package org.lordalix.mobile_app;

import a5.a0_2;
import a5.h0_2;
import a5.z_2;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.net.ConnectivityManager;

import b5.q_2;
import b5.u_2;

import container.AppBootstrap;
import app.container.AppContainer;

import f5.e_2;

import app.core.n_2;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import org.lordalix.mobile_app.data.AppDatabase;
import org.lordalix.mobile_app.work.SyncWorker;

import r8.g0_2;
import r8.x_2;

import sync.SyncSetup;

import text.TextProvider;

import w8.d_2;

import y1.c_2;

/**
 * Ponto de entrada do processo: monta o contentor de dependências, cria o canal de avisos e agenda a
 * sincronização periódica.
 */
public final class LordalixApp extends Application {
    public static final int $stable = 0;

    /** Âmbito de corrotinas do processo. */
    public final d_2 scope = x_2.a(c_2.A(x_2.c(), g0_2.a));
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
    public final void onCreate() {
        super.onCreate();

        AppDatabase db = (AppDatabase) w5.c_2.r(this, AppDatabase.class, "lordalix.db").b();

        TextProvider text = new TextProvider(0);

        File filesDir = getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        // The container is assigned before the bootstrap coroutine is launched and the network
        // callback is registered, so getContainer() stops throwing from here on.
        container = new AppContainer(this, db, text, filesDir,
                new d0.a_2(this, 7));

        NotificationChannel channel = new NotificationChannel(
                "avisos", "Avisos de Vantoa", NotificationManager.IMPORTANCE_DEFAULT);
        // This runs on every process start, always with the same channel id "avisos".
        getSystemService(NotificationManager.class).createNotificationChannel(channel);

        AppBootstrap bootstrap = new AppBootstrap(this, null, 0);
        x_2.v(scope, null, null, bootstrap, 3);

        SyncSetup.init(this);

        // Sincronização periódica de 3 em 3 horas; intervalo e janela são limitados aos mínimos
        // aceites (15 e 5 minutos).
        TimeUnit unit = TimeUnit.HOURS;
        Intrinsics.checkNotNullParameter(unit, "repeatIntervalTimeUnit");
        a0_2 flowRequest = new a0_2(1, SyncWorker.class);

        // Three hours is 10,800,000 ms, above 900000, so neither interval log fires and spec.h
        // becomes 10,800,000.
        long intervalMillis = unit.toMillis(3L);
        n_2 spec = flowRequest.c;
        spec.getClass();
        String tag = n_2.y;
        long minIntervalMillis = 900000;
        if (intervalMillis < 900000) {
            z_2.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long clamped = intervalMillis < 900000 ? minIntervalMillis : intervalMillis;
        // The flex value also starts from the interval and not from 300000, so here it equals the
        // 3-hour interval before being bounded.
        long clampedFlex = intervalMillis < 900000 ? minIntervalMillis : intervalMillis;
        if (clamped < 900000) {
            z_2.e().h(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        spec.h = clamped >= 900000 ? clamped : minIntervalMillis;
        if (clampedFlex < 300000) {
            z_2.e().h(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (clampedFlex > spec.h) {
            z_2.e().h(tag, "Flex duration greater than interval duration; Changed to " + clamped);
        }
        // spec.h is set first, so the upper bound passed with the 300000 floor is the clamped
        // interval.
        spec.i = h0_2.n(clampedFlex, 300000L, spec.h);

        // This is read only after SyncSetup.init(this) above has run.
        a5.d_2 dFlowNetReq = SyncSetup.constraints;
        Intrinsics.checkNotNullParameter(dFlowNetReq, "constraints");
        flowRequest.c.j = dFlowNetReq;

        a5.g0_2 built = (a5.g0_2)flowRequest.a();
        u_2 manager = u_2.K(this);
        // The request is enqueued under the name "sync" each time onCreate runs.
        new q_2(manager, "sync", 2, Collections.singletonList(built), 0).D();

        this.getSystemService(ConnectivityManager.class)
                .registerDefaultNetworkCallback(new e_2(this, 2));
    }
}
