/*
 * Immutable diagnostic whose message text is built once in the constructor by String.format on the
 * diagnostic code's pattern with the given arguments. copyWrapped and withWrapped return a new
 * instance that differs only in the wrapped flag.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class FormattedMessage extends NavigatorHost {
    public final ClassDescriptor source;
    public final Owner owner;
    public final DiagnosticCode template;
    public final List values;
    public final boolean wrapped;
    public final String[] formatArgs;
    public final String message;

    public FormattedMessage(ClassDescriptor source, Owner owner, DiagnosticCode diagnostic, List supertypes, boolean wrapped, String... formatArgs) {
        // getClass() on a null diagnostic or supertypes throws NullPointerException before any
        // field is set.
        diagnostic.getClass();
        supertypes.getClass();
        this.source = source;
        this.owner = owner;
        this.template = diagnostic;
        this.values = supertypes;
        this.wrapped = wrapped;
        this.formatArgs = formatArgs;

        String result = String.format(diagnostic.pattern, Arrays.copyOf(formatArgs, formatArgs.length));

        this.message = result;
    }

    @Override
    public final List getValues() {
        return values;
    }

    @Override
    public final ClassDescriptor getSource() {
        return source;
    }

    @Override
    public final ClassDescriptorRef withWrapped(boolean wrap) {
        return copyWrapped(wrap);
    }

    @Override
    public final boolean isWrapped() {
        return wrapped;
    }

    @Override
    public final Scope getOwner() {
        return owner;
    }

    @Override
    public final NavigatorHost copyWrapped(boolean wrap) {
        // Copying the array keeps the new instance from sharing formatArgs; its constructor then
        // formats the message again.
        String[] copiedArgs = Arrays.copyOf(formatArgs, formatArgs.length);
        return new FormattedMessage(source, owner, template, values, wrap, copiedArgs);
    }

}
