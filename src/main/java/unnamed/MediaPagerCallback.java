/*
 * A Function1 over a MediaPagerActivity whose kind byte picks between two actions. Kind 0 routes a
 * link string through DeepLinkRouter using the activity's M() and the lifecycle scope of z(). Any
 * other kind dispatches a SyncRequest on the activity's j0() scope with z() as the registry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.media.pager.MediaPagerActivity;

public final class MediaPagerCallback implements Function1 {
    public final byte kind;
    public final MediaPagerActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        byte b = this.kind;
        MediaPagerActivity mediaPagerActivity = this.activity;
        switch (b) {
            case 0:
                String link = (String) obj;
                int i = MediaPagerActivity.$stable;
                String url = link;
                // The link string is passed unchanged as the URL to route.
                DeepLinkRouter.route(url, mediaPagerActivity, mediaPagerActivity.M(), LifecycleScopes.lifecycleScope(mediaPagerActivity.z()));
                return Unit.INSTANCE;
            default:
                SyncRequest synCircleRequest = (SyncRequest) obj;
                int i2 = MediaPagerActivity.$stable;
                CoroutineScope jobScope = mediaPagerActivity.j0();
                ActionHandler2 viewModelStore = mediaPagerActivity.z();
                synCircleRequest.getClass();
                SyncRequest request = synCircleRequest;
                // z() is cast to LifecycleRegistry, so it must return one here, or a
                // ClassCastException follows.
                jobScope.dispatch((LifecycleRegistry) viewModelStore, request);
                return Unit.INSTANCE;
        }
    }

    public MediaPagerCallback(MediaPagerActivity mediaPagerActivity, byte b) {
        this.kind = b;
        this.activity = mediaPagerActivity;
    }
}
