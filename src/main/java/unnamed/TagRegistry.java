/*
 * Getter and setter contract for a title and four tag sets: all tags, hidden tags, labels and
 * tags. The setters take HashSet and the getters return Set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface TagRegistry {
    Set getAllTags();
    String getTitle();
    void setAllTags(HashSet allTags);
    Set getHiddenTags();
    void setHiddenTags(HashSet hiddenTags);
    void setLabels(HashSet labels);
    void setTitle(String title);
    void setTags(HashSet tags);
    Set getLabels();
    Set getTags();
}
