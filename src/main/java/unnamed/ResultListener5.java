/*
 * Callback with one method that receives a ResultEvent.
 */
package unnamed;

public interface ResultListener5 {
    void onResult(ResultEvent msg);
}
