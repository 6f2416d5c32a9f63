/*
 * Holds one set of options: an enabled flag, a PolicyConfig, a PendingState, two xn8 accounts and
 * extras. The static initializer builds shared defaults once. ALL_ITEMS and PRIMARY_ITEMS are
 * PolicyConfigs of SessionCommand objects wrapped from integer lists. The two default requests are
 * built by PolicyBuilder with different fingerprint sets.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class SignInOptions {
    public static final PolicyConfig ALL_ITEMS;
    public static final PolicyConfig PRIMARY_ITEMS;
    public static final PendingState DEFAULT_REQUEST_NO_FLAGS;
    public static final PendingState DEFAULT_REQUEST;
    public final boolean enabled;
    public final PolicyConfig scopes;
    public final PendingState policy;
    public final xn8 primaryAccount;
    public final xn8 secondaryAccount;
    public final Bundle extras;

    static {
        // Each Integer of SessionCommand.d, then of SessionCommand.e, is wrapped; the HashSet
        // keeps equal commands only once.
        HashSet hashSet = new HashSet();
        SessionCommand command;
        for (int i = 0; i < SessionCommand.d.count; i++) {
            command = new SessionCommand((Integer) SessionCommand.d.get(i));
            hashSet.add(command);
        }
        for (int i = 0; i < SessionCommand.e.count; i++) {
            command = new SessionCommand((Integer) SessionCommand.e.get(i));
            hashSet.add(command);
        }
        ALL_ITEMS = new PolicyConfig(hashSet);
        // Built the same way from SessionCommand.d alone, so PRIMARY_ITEMS holds a subset of
        // ALL_ITEMS.
        HashSet hashSet2 = new HashSet();
        for (int i = 0; i < SessionCommand.d.count; i++) {
            command = new SessionCommand((Integer) SessionCommand.d.get(i));
            hashSet2.add(command);
        }
        PRIMARY_ITEMS = new PolicyConfig(hashSet2);
        FlowPipeline pipeline = new FlowPipeline((byte) 0);
        pipeline.add(SessionCommand.f);
        pipeline.add(SessionCommand.g);
        pipeline.add(SessionCommand.d);
        pipeline.add(SessionCommand.e);
        new PolicyConfig((HashSet) pipeline.elements);
        HashSet hashSet4;
        hashSet4 = new HashSet();
        for (int i = 0; i < SessionCommand.f.count; i++) {
            command = new SessionCommand((Integer) SessionCommand.f.get(i));
            hashSet4.add(command);
        }
        for (int i = 0; i < SessionCommand.d.count; i++) {
            command = new SessionCommand((Integer) SessionCommand.d.get(i));
            hashSet4.add(command);
        }
        new PolicyConfig(hashSet4);
        PolicyBuilder cacheBuilder = new PolicyBuilder();
        Fingerprint builder2 = PolicyBuilder.FINGERPRINT;
        RenderState mutableOptimizationInfo = cacheBuilder.renderState;
        mutableOptimizationInfo.add(builder2);
        Fingerprint builder3 = PolicyBuilder.SECONDARY_FINGERPRINT;
        mutableOptimizationInfo.add(builder3);
        // DEFAULT_REQUEST carries both FINGERPRINT and SECONDARY_FINGERPRINT in the builder's
        // render state.
        DEFAULT_REQUEST = cacheBuilder.build();
        PolicyBuilder cacheBuilder2 = new PolicyBuilder();
        Fingerprint builder4 = PolicyBuilder.FINGERPRINT;
        cacheBuilder2.renderState.add(builder4);
        // Differs from DEFAULT_REQUEST only in lacking SECONDARY_FINGERPRINT.
        DEFAULT_REQUEST_NO_FLAGS = cacheBuilder2.build();
    }

    /**
     * Stores the arguments as given, without checks.
     */
    public SignInOptions(boolean enabled2, PolicyConfig scopes2, PendingState policy, xn8 primaryAccount, xn8 secondaryAccount2, Bundle extras) {
        this.enabled = enabled2;
        this.scopes = scopes2;
        this.policy = policy;
        this.primaryAccount = primaryAccount;
        this.secondaryAccount = secondaryAccount2;
        this.extras = extras;
    }
}
