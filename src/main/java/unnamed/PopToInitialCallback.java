/*
 * Action-sheet callback that leaves the transfer destination screen when the user confirms. If the
 * fragment has a launch source, it navigates up, or finishes the host when there is no current
 * node. Otherwise it searches the inner back stack for the "Initial" route and pops the entries
 * above it. It notifies the controller of a change only when entries were actually popped.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.ListIterator;

import one.mixin.android.ui.address.TransferDestinationInputFragment;

public final class PopToInitialCallback extends ActionSheet.Callback {
   public final TransferDestinationInputFragment fragment;
   public final AlertViewModel navState;

   public PopToInitialCallback(TransferDestinationInputFragment fragment, AlertViewModel navState) {
      super(0);
      this.fragment = fragment;
      this.navState = navState;
   }

   @Override
   public final void popToInitial(boolean confirmed) {
      if (confirmed) {
         TransferDestinationCompanion companion = TransferDestinationInputFragment.Companion;
         TransferDestinationInputFragment fragment = this.fragment;
         if (fragment.getLaunchSource() != null) {
            AlertViewModel navController = NavigationUtils.findNavController(fragment);
            // With no current node there is nothing to go up to, so the hosting activity is
            // finished instead.
            if (navController.currentNode() == null) {
               fragment.requireHost().finish();
            } else {
               navController.navigateUp();
            }

            return;
         }

         AlertViewModel navState = this.navState;
         navState.getClass();
         aqc controller = navState.controller;
         controller.getClass();
         EntryDeque backStack = controller.backStack;
         boolean empty = backStack.isEmpty();
         boolean popped = false;
         // An empty back stack skips the search, so popped stays false and nothing is dispatched.
         if (!empty) {
            ArrayList navigators = new ArrayList<>();
            // The iterator starts after the last entry, so previous() walks from the top of the
            // stack downward.
            ListIterator iterator = backStack.listIterator(backStack.getSize());
            RouteNode destination;
            Object found;
            boolean matches;
            // walk the back stack from the top until the "Initial" route is reached
            do {
               boolean hasPrevious = iterator.hasPrevious();
               destination = null;
               // Running off the bottom without a match leaves found null, which leads to the log
               // message below and no pop.
               if (!hasPrevious) {
                  found = null;
                  break;
               }

               found = iterator.previous();
               StackEntry entry = (StackEntry) found;
               matches = entry.node.matchesRoute("Initial", entry.arguments());
               if (!matches) {
                  // The navigator of each entry above the match is collected, top entry first, and
                  // handed to popEntries.
                  navigators.add(controller.navigators.get(entry.node.navigatorName));
               }
            } while (!matches);

            StackEntry target = (StackEntry) found;
            if (target != null) {
               destination = target.node;
            }

            // A missing "Initial" route is only logged; popped stays false.
            if (destination == null) {
               Log.i("NavController",
                     new StringBuilder("Ignoring popBackStack to route ").append("Initial")
                     .append(" as it was not found on the current back stack").toString());
            } else {
               popped = controller.popEntries(navigators, destination, false, false);
            }
         }

         if (popped) {
            controller.dispatchChange();
         }
      }
   }
}
