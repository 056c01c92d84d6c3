// Stand-in for androidx.navigation:navigation-ui (not served): the app bar's configuration, which
// NavigationClickListener hands to NavigationUI.navigateUp; no file reads a member of it.
package androidx.navigation.ui

class AppBarConfiguration
