/*
 * Hosts a help center inside a full-screen scaffold whose top bar and content share one navigation
 * controller. The content picks a start route from how many collection ids were given. The nav
 * graph then routes between a collection list and per-collection section lists, passing the view
 * model to every screen. The top bar's back button pops that shared back stack, and calls the
 * close callback only once nothing lies beneath the current entry.
 */
package io.intercom.android.sdk.m5.helpcenter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import io.intercom.android.sdk.helpcenter.collections.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.components.HelpCenterTopBar

@Composable
fun HelpCenterScreen(
    viewModel: HelpCenterViewModel,
    collectionIds: List<String>,
    onCloseClick: () -> Unit,
) {
    // Everything inside reads the view model's localized context, so both LocalContext reads below
    // get that context rather than the caller's.
    CompositionLocalProvider(
        LocalContext provides viewModel.localizedContext(LocalContext.current),
    ) {
        val navController = rememberNavController()
        val context = LocalContext.current

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                HelpCenterTopBar(
                    {
                        // No previous entry means the user is on the first screen, for example
                        // after the list was popped inclusively, so back leaves the help center
                        // instead of popping.
                        if (navController.previousBackStackEntry == null) {
                            onCloseClick()
                        } else {
                            navController.popBackStack()
                        }
                    },
                    topBarNavAction(context),
                )
            },
            content = { paddingValues ->
                paddingValues.calculateTopPadding()
                // A single collection opens straight into its section list
                val startDestination: String = if (collectionIds.size == 1) {
                    // With exactly one collection id, the id-less COLLECTION route is the start,
                    // and its composable reads that sole id through first().
                    HelpCenterDestination.COLLECTION.name
                } else {
                    HelpCenterDestination.COLLECTIONS.name
                }

                HelpCenterNavGraph(viewModel, navController, startDestination, collectionIds)
            },
        )
    }
}

@Composable
fun HelpCenterNavGraph(
    viewModel: HelpCenterViewModel,
    navController: NavHostController,
    startDestination: String,
    collectionIds: List<String>,
) {
    val context = LocalContext.current

    NavHost(navController = navController, startDestination = startDestination) {
        composable(HelpCenterDestination.COLLECTIONS.name) {
            HelpCenterCollectionListScreen(
                viewModel,
                collectionIds,
                { collectionId ->
                    navController.navigate("${HelpCenterDestination.COLLECTION.name}/$collectionId")
                },
                { collectionId ->
                    navController.navigate("${HelpCenterDestination.COLLECTION.name}/$collectionId") {
                        // Popping COLLECTIONS inclusively leaves the section list as the only
                        // entry, so the top bar's back then closes instead of returning to the
                        // list.
                        popUpTo(HelpCenterDestination.COLLECTIONS.name) {
                            inclusive = true
                        }
                    }
                },
            )
        }
        composable(
            "${HelpCenterDestination.COLLECTION.name}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.StringType }),
        ) { backStackEntry ->
            val collectionId = backStackEntry.arguments?.getString("id") ?: ""
            HelpCenterSectionListScreen(viewModel, collectionId, sectionAction(viewModel, context))
        }
        composable(
            HelpCenterDestination.COLLECTION.name,
        ) { HelpCenterSectionListScreen(viewModel, collectionIds.first(), firstSectionAction(viewModel, context)) }
    }
}
