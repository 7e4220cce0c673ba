package app.sync

import android.net.ConnectivityManager
import android.net.Network
import app.sync2.uploadPendingBlock
import kotlinx.coroutines.async
import org.lordalix.mobile_app.LordalixApp

/** When a network comes back, the queued captures are sent. */
class SendOnNetwork(private val app: LordalixApp) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        app.scope.async(block = uploadPendingBlock(app.getContainer().syncManager))
    }
}
