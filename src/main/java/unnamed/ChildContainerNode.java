/*
 * Abstract tree node that gathers child nodes in an ordered list and keeps a title plus three tag
 * sets for the TagRegistry interface. Children arrive through visit, which appends each one in
 * call order. getChildren returns that same list object, so callers see later additions. The title
 * and the sets start out null and are filled only by their setters, while the children list starts
 * empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ChildContainerNode extends ElementNode implements TreeNode2, TagRegistry {
    /**
     * Live list: getChildren hands out this object itself, so changes a caller makes to it change
     * this node's children.
     */
    public ArrayList children;
    public String name;
    public HashSet classSet;
    public HashSet idSet;
    public HashSet styleSet;

    /**
     * Only the children list gets an instance here; title and sets stay null until a setter runs,
     * so their getters can return null before then.
     */
    public ChildContainerNode() {
        ArrayList arrayList = new ArrayList();
        this.children = arrayList;
        this.idSet = null;
        this.name = null;
        this.classSet = null;
        this.styleSet = null;
    }

    @Override // unnamed.TagRegistry
    public final Set getAllTags() {
        return this.styleSet;
    }

    @Override // unnamed.TagRegistry
    public final Set getHiddenTags() {
        return this.classSet;
    }

    @Override // unnamed.TagRegistry
    public final Set getLabels() {
        return this.idSet;
    }

    @Override // unnamed.TagRegistry
    public final Set getTags() {
        return null;
    }

    @Override // unnamed.TagRegistry
    public final void setTags(HashSet hashSet) {
    }

    @Override // unnamed.TreeNode2
    public void visit(TreeChild c) throws NodeException {
        // Appends without checking for null or duplicates, so the list keeps visit order and can
        // hold the same child twice.
        this.children.add(c);
    }

    @Override // unnamed.TagRegistry
    public final void setHiddenTags(HashSet hashSet) {
        this.styleSet = hashSet;
    }

    @Override // unnamed.TreeNode2
    public final String getTitle() {
        return this.name;
    }

    @Override // unnamed.TreeNode2
    public final List getChildren() {
        return this.children;
    }

    @Override // unnamed.TreeNode2
    public final void setTitle(String str) {
        this.name = str;
    }

    @Override // unnamed.TagRegistry
    public final void setAllTags(HashSet hashSet) {
        this.classSet = hashSet;
    }

    @Override // unnamed.TagRegistry
    public final void setLabels(HashSet hashSet) {
        this.idSet = hashSet;
    }
}
