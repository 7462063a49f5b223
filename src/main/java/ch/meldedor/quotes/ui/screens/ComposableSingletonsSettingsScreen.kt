/*
 * Supplies composable lambdas for the settings screen: button and dialog labels, an empty
 * placeholder, and a notification-permission row. That row either offers a request button or shows
 * the granted state.
 */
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
    internal var allowLabel: @Composable RowScope.() -> Unit = {
        Text(
                text = "Allow",
        )
    }

    /**
     * The remembered permission state updates when the user answers the system dialog.
     * Recomposition then swaps the Allow button for the Allowed text.
     */
    internal var notificationPermission: @Composable () -> Unit = {
        val notificationsPermissionState =
                rememberPermissionState(
                        Manifest.permission.POST_NOTIFICATIONS,
                )
        if (!notificationsPermissionState.status.isGranted) {
            Button(
                    onClick = { notificationsPermissionState.launchPermissionRequest() },
                    content = allowLabel
            )
        } else {
            SettingValue("Allowed")
        }
    }

    internal var okLabel: @Composable RowScope.() -> Unit = {
        Text(
                text = "OK",
        )
    }

    internal var dismissLabel: @Composable RowScope.() -> Unit = {
        Text(
                text = "Dismiss",
        )
    }

    /**
     * A no-op lambda for slots that need content but should draw nothing.
     */
    internal var emptyContent: @Composable () -> Unit = {
    }
}
