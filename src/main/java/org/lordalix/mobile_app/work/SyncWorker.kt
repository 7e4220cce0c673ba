package org.lordalix.mobile_app.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.sync2.SyncNoSignal
import org.lordalix.mobile_app.LordalixApp

/** The periodic work "sync": a full sync; without signal WorkManager tries again later. */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        when ((applicationContext as LordalixApp).getContainer().syncManager.runFullSync()) {
            SyncNoSignal -> Result.retry()
            else -> Result.success()
        }
}
