package ch.meldedor.quotes.ui.screens

import android.Manifest
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsSettingsScreen {
    internal var lambda1: @Composable RowScope.() -> Unit = {
        Text(
                text = "Allow",
        )
    }

    /**
     * The button shows until POST_NOTIFICATIONS is granted, then the static value Allowed replaces
     * it.
     */
    internal var lambda2: @Composable () -> Unit = {
        val notificationsPermissionState =
                rememberPermissionState(
                        Manifest.permission.POST_NOTIFICATIONS,
                )
        if (!notificationsPermissionState.status.isGranted) {
            Button(
                    onClick = { notificationsPermissionState.launchPermissionRequest() },
                    content = lambda1
            )
        } else {
            SettingValue("Allowed")
        }
    }

    /**
     * Labels for an OK and Dismiss button pair.
     */
    internal var lambda3: @Composable RowScope.() -> Unit = {
        Text(
                text = "OK",
        )
    }

    internal var lambda4: @Composable RowScope.() -> Unit = {
        Text(
                text = "Dismiss",
        )
    }

    /**
     * Empty content, so invoking it draws nothing.
     */
    internal var lambda5: @Composable () -> Unit = {
    }
}
