/*
 * Reads one string argument from a WebLinkFragment when invoked, choosing the key by kind: 0 reads
 * "icon_url", 1 reads "name", any other value reads "url".
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArgumentReader implements Function0 {

    public final WebLinkFragment fragment;
    public final byte kind;

    public ArgumentReader(WebLinkFragment fragmentWeb3, byte b) {
        this.kind = b;
        this.fragment = fragmentWeb3;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        androidx.fragment.app.Fragment fragmentWeb3 = this.fragment;
        switch (b) {
            case 0:
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and getString yields null for an absent key.
                return fragmentWeb3.requireArguments().getString("icon_url");
            case 1:
                return fragmentWeb3.requireArguments().getString("name");
            default:
                return fragmentWeb3.requireArguments().getString("url");
        }
    }
}
