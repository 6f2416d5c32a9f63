package one.mixin.android.ui.landing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import one.mixin.android.R;

/** The sign-in entry: hosts the landing fragment in its container. */
public class LandingActivity extends AppCompatActivity {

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
