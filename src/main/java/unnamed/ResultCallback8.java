/*
 * Callback for session updates and for events, each event arriving together with its details and
 * outcome.
 */
package unnamed;

import unnamed.results.SessionUpdate;
import unnamed.results.ActionEvent;
import unnamed.results.Details;
import unnamed.results.Outcome;

public interface ResultCallback8 {
   void onSessionUpdate(SessionUpdate update);

   void onEvent(ActionEvent event, Details details, Outcome outcome);
}
