// Stand-in for androidx.navigation:navigation-ui (not served): the up navigation that the
// toolbar's navigation button runs (NavigationClickListener).
package androidx.navigation.ui

import androidx.navigation.NavController

object NavigationUI {
    /** Pops the controller's back stack one level up; false when there is nothing to go up to. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun navigateUp(navController: NavController, configuration: AppBarConfiguration): Boolean =
        navController.navigateUp()
}
