package ch.meldedor.quotes

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : ComponentActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Content now draws behind the system bars; the Scaffold padding offsets it.
    enableEdgeToEdge()
    setContent(content = ComposableSingletonsMainActivity.`lambda-2`)
  }
}
