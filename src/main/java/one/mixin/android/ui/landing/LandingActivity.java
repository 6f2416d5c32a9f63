package one.mixin.android.ui.landing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import one.mixin.android.R;

/**
 * The sign-in entry: hosts the landing fragment in its container. Its injected fragments get their
 * component from this activity's (Hilt's activity manager over the application's graph).
 */
public class LandingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    private ActivityComponentManager componentManager;

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new LandingFragment(), "LandingFragment")
                    .commit();
        }
    }
}
