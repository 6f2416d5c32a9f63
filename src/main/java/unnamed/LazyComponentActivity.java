/*
 * Serves as one base activity for several screens, picked by moduleId. The constructor registers a
 * context-available listener that carries the concrete activity and a per-screen tag. Afterwards,
 * all moduleIds behave the same: one ActivityComponent is created lazily under a lock and told
 * about creation and destruction, and it supplies the component data. getDefaultFactory wraps the
 * superclass factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;

import one.mixin.android.ui.call.CallActivity;
import one.mixin.android.ui.common.ReceiveQrActivity;
import one.mixin.android.ui.conversation.markdown.MarkdownActivity;
import one.mixin.android.ui.home.inscription.InscriptionActivity;
import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity;
import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity;
import one.mixin.android.ui.tip.wc.WalletConnectActivity;
import one.mixin.android.ui.url.UrlInterpreterActivity;

public abstract class LazyComponentActivity extends BaseActivity implements GeneratedComponent {

    /**
     * Only the constructor acts differently per value. In getComponent, onCreate, onDestroy,
     * getComponentData and getDefaultFactory, every branch runs the same code.
     */
    public final byte moduleId;
    public final Object lock;
    /**
     * Volatile is needed for the double-checked locking below, so a thread that sees a non-null
     * value also sees a fully built component.
     */
    public volatile ActivityComponent activityComponent;
    public boolean injected;

    public LazyComponentActivity(byte moduleId) {
        this.moduleId = moduleId;
        // Each case casts this to a concrete activity, so a subclass must pass the id that matches
        // its own type, or the cast throws ClassCastException. Any unlisted id, 0 included, takes
        // the CallActivity branch.
        switch (moduleId) {
            case 1:
                lock = new Object();
                injected = false;
                this.addContextAvailableListener(new ComponentLauncher((InscriptionActivity) this, (byte) 11));
                break;
            case 2:
                lock = new Object();
                injected = false;
                this.addContextAvailableListener(new ComponentLauncher((MarkdownActivity) this, (byte) 16));
                break;
            case 3:
                lock = new Object();
                injected = false;
                this.addContextAvailableListener(new ComponentLauncher((MediaPagerActivity) this, (byte) 17));
                break;
            case 4:
                lock = new Object();
                injected = false;
                this.addContextAvailableListener(new ComponentLauncher((PerpsActivity) this, (byte) 19));
                break;
            case 5:
                lock = new Object();
                injected = false;
                this.addContextAvailableListener(new ComponentLauncher((ReceiveQrActivity) this, (byte) 20));
                break;
            case 6:
                lock = new Object();
                injected = false;
                this.addContextAvailableListener(new ComponentLauncher((TranscriptMediaPagerActivity) this, (byte) 29));
                break;
            case 7:
                lock = new Object();
                injected = false;
                // Ids 7 and 8 register an ActivityLauncher; the others register a
                // ComponentLauncher.
                this.addContextAvailableListener(new ActivityLauncher((UrlInterpreterActivity) this, (byte) 0));
                break;
            case 8:
                lock = new Object();
                injected = false;
                this.addContextAvailableListener(new ActivityLauncher((WalletConnectActivity) this, (byte) 1));
                break;
            default:
                lock = new Object();
                injected = false;
                this.addContextAvailableListener(new ComponentLauncher((CallActivity) this, (byte) 3));
                break;
        }
    }

    public final ActivityComponent getComponent() {
        switch (moduleId) {
            case 3:
                return getMediaPagerComponent();
            case 4:
                return getPerpsComponent();
            case 5:
                return getReceiveQrComponent();
            case 6:
                return getTranscriptMediaPagerComponent();
            case 7:
                return getUrlInterpreterComponent();
            default:
                // The unlocked first check avoids synchronizing once the component exists. The
                // second check, inside the lock, stops two racing threads from each building a
                // component.
                if (this.activityComponent == null) {
                    Object obj = this.lock;
                    synchronized (obj) {
                        if (this.activityComponent == null) {
                            this.activityComponent = new ActivityComponent(this);
                        }
                    }
                }
                return activityComponent;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (moduleId) {
            case 7:
                // The base onCreate runs first, and only then is the component, created here if
                // absent, told the activity was created.
                super.onCreate(bundle);
                getComponent().onActivityCreated();
                return;
            case 8:
                super.onCreate(bundle);
                getComponent().onActivityCreated();
                return;
            default:
                super.onCreate(bundle);
                getComponent().onActivityCreated();
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (moduleId) {
            case 7:
                // The component is notified after the base onDestroy; if none was built yet,
                // getComponent builds one just to deliver this call.
                super.onDestroy();
                this.getComponent().onActivityDestroyed();
                return;
            case 8:
                super.onDestroy();
                this.getComponent().onActivityDestroyed();
                return;
            default:
                super.onDestroy();
                this.getComponent().onActivityDestroyed();
                return;
        }
    }

    @Override
    public final Object getComponentData() {
        switch (moduleId) {
            case 7:
                return getComponent().provideComponent();
            default:
                return getComponent().provideComponent();
        }
    }

    /**
     * Same lazy double-checked creation as the default branch of getComponent, sharing the same
     * lock and field.
     */
    private ActivityComponent getMediaPagerComponent() {
        if (this.activityComponent == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponent(this);
                }
            }
        }
        return activityComponent;
    }

    private ActivityComponent getPerpsComponent() {
        if (this.activityComponent == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponent(this);
                }
            }
        }
        return activityComponent;
    }

    private ActivityComponent getReceiveQrComponent() {
        if (this.activityComponent == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponent(this);
                }
            }
        }
        return activityComponent;
    }

    private ActivityComponent getTranscriptMediaPagerComponent() {
        if (this.activityComponent == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponent(this);
                }
            }
        }
        return activityComponent;
    }

    private ActivityComponent getUrlInterpreterComponent() {
        if (this.activityComponent == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.activityComponent == null) {
                    this.activityComponent = new ActivityComponent(this);
                }
            }
        }
        return activityComponent;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultFactory() {
        switch (moduleId) {
            case 7:
                // Passes the superclass default factory to ViewModelFactories so it can be
                // wrapped.
                return ViewModelFactories.createPresenter(this, super.getDefaultFactory());
            default:
                return ViewModelFactories.createPresenter(this, super.getDefaultFactory());
        }
    }
}
