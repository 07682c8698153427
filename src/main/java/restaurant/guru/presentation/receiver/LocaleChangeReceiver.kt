package restaurant.guru.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Locale

/**
 * Registered for Intent.ACTION_LOCALE_CHANGED; hands the new default locale to the listener.
 */
class LocaleChangeReceiver(private val listener: LanguageChange) : BroadcastReceiver() {

    interface LanguageChange {
        fun onChanged(locale: Locale)
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener.onChanged(Locale.getDefault())
    }
}
