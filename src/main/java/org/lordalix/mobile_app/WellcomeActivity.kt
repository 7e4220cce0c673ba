/*
 * Shows the welcome screen, opens the form list when the formList view is tapped, and lets the
 * user switch the app's internet use on or off. Both lateinit fields are assigned in onCreate
 * before setupToggleButton runs, since the switch setup and its listener read them. The switch
 * starts from NetworkManager's stored state, and each later change is written back to
 * NetworkManager and confirmed with a short toast.
 */
package org.lordalix.mobile_app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import org.lordalix.mobile_app.network.NetworkManager

class WellcomeActivity : AppCompatActivity() {

    private lateinit var networkManager: NetworkManager
    private lateinit var toggleButton: SwitchMaterial

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_wellcome)
        networkManager = NetworkManager.getInstance(this)
        toggleButton = findViewById(R.id.connectionButton)

        // Pads the root view by the system bar insets, because enableEdgeToEdge lets content draw
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val buttonFormulario = findViewById<View>(R.id.formList)
        buttonFormulario.setOnClickListener {
            val intent = Intent(this, FormListActivity::class.java)
            startActivity(intent)
        }
        // Configurar el botón toggle
        setupToggleButton()
    }

    /**
     * The checked state is set before the listener is attached, so the initial sync neither writes
     * back to NetworkManager nor shows a toast.
     */
    private fun setupToggleButton() {
        // Establecer el estado inicial del switch
        toggleButton.isChecked = networkManager.isInternetEnabled()

        // Detectar cambios de estado
        toggleButton.setOnCheckedChangeListener { _, isChecked ->
            networkManager.setInternetEnabled(isChecked)
            showStatusMessage(isChecked)
        }
    }

    private fun showStatusMessage(enabled: Boolean) {
        val message = if (enabled) "Internet habilitado" else "Internet deshabilitado"
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
