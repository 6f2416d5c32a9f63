package one.mixin.android.ui.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import one.mixin.android.R;

/**
 * The settings host: its pages (AppAuthSettingFragment and the other setting fragments) are added
 * onto its container (id 0x7f0a0228, the id the tree's callers add them to) and get their
 * component from this activity's (Hilt's activity manager over the application's graph), as
 * LandingActivity's fragment does. Its first page, the settings list, is not in the tree.
 */
public class SettingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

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
        setContentView(R.layout.activity_setting);
    }
}
