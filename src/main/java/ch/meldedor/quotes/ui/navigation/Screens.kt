package ch.meldedor.quotes.ui.navigation

/**
 * Each name is also the route string; shortTitle labels the bottom bar and only top-level screens
 * go without a back arrow.
 */
enum class Screens(val title: String, val shortTitle: String, val topLevel: Boolean) {
    Quotes("Quotes", "Quotes", true),
    QOTD("Quote of the Day", "QOTD", true),
    Settings("Settings", "Settings", true),
    CreateQuote("Create Quote", "Create", false)
}
