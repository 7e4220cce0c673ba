package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The one palette of the Compose screens: the Views version's colours (res/values/colors.xml). */
object AppColors {
    val primary = Color(0xFF1976D2)
    val accent = Color(0xFF0288D1)
    val highlight = Color(0xFF01579B)
    val success = Color(0xFF2E7D32)
    val warning = Color(0xFFE65100)
    val urgent = Color(0xFFE65100)
    val error = Color(0xFFD32F2F)
    val errorText = error
    val danger = error
    val alert = error
    val destructive = error
    val muted = Color(0xFF757575)
    val secondaryText = muted

    // Growth charts: the median line, the lines between, the lines at 3 SD or more, the outline.
    val low = success
    val mid = warning
    val high = error
    val grid = muted
}

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = AppColors.primary, secondary = AppColors.accent, error = AppColors.error),
        content = content,
    )
}
