/*
 * Zero-argument Kotlin lambda whose kind byte picks what invoke returns for a module. Kind 0 wraps
 * the module in a new ModuleDependencyHolder. Kind 1 builds a ModuleDependencySet from the search
 * indexes of the conversation's members and the module's name. Any other kind returns the
 * conversation of the module resolved with ModuleKinds.DEFAULT.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ModuleDependencyProvider extends Lambda implements Function0 {
    public final byte kind;

    public final ValueContext module;

    public ModuleDependencyProvider(ValueContext module, byte kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.module = module;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        ValueContext module = this.module;
        ModuleDependencySet moduleDependencySet;
        switch (kind) {
            case 0:
                return new ModuleDependencyHolder(module);
            case 1:
                ConversationRef conversation = module.conversation;
                // When no conversation is set, ErrorMessages.fail receives the module name and the
                // two message parts, and null is returned only if that call comes back.
                if (conversation != null) {
                    List depSet = (List) conversation.members;
                    // The module is loaded before its member list is walked.
                    module.ensureLoaded();
                    depSet.contains(module);
                    Iterator set = depSet.iterator();
                    while (set.hasNext()) {
                        ValueContext ctx = (ValueContext) set.next();
                    }
                    // The list gets one searchIndex per member, in member order, and keeps
                    // duplicates and null indexes as they are.
                    ArrayList list = new ArrayList<SearchIndex>(IterableUtils.sizeOrDefault(depSet, 10));
                    Iterator arrayListIterator = depSet.iterator();
                    while (true) {
                        if (!arrayListIterator.hasNext()) {
                            ModuleName name = module.getName();
                            // String concatenation turns a null name into the text "null" instead
                            // of throwing.
                            String data = "" + name;
                            moduleDependencySet = new ModuleDependencySet(list, data);
                            break;
                        }
                        ValueContext data = (ValueContext) arrayListIterator.next();
                        SearchIndex searchIndex = data.searchIndex;
                        list.add(searchIndex);
                    }
                } else {
                    ModuleName name = module.getName();
                    String data = name.value;
                    String data2 = " were not set before querying module content";
                    String data3 = "Dependencies of module ";
                    ErrorMessages.fail(data, data2, data3);
                    moduleDependencySet = null;
                }
                return moduleDependencySet;
            default:
                return module.resolve(ModuleKinds.DEFAULT).conversation;
        }
    }
}
