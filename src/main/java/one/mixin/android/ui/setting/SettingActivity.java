package one.mixin.android.ui.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Unit;

import one.mixin.android.R;
import unnamed.AppAuthSettingFragment;
import unnamed.SettingMobileContactFragment;
import unnamed.SettingsNavigator;

/**
 * The settings host: its pages get their component from this activity's (Hilt's activity manager
 * over the application's graph), as LandingActivity's fragment does. A navigation host on its
 * container (id 0x7f0a0228) holds the settings graph, each page at its SettingDestination's route
 * (the deep link SettingsNavigator matches): the settings list first (SettingListFragment), then
 * the Account and Privacy lists, the app lock page (AppAuthSettingFragment) and the mobile-contacts
 * page (SettingMobileContactFragment). A destination not
 * in the graph is only logged by the navigator.
 */
public class SettingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    private ActivityComponentManager componentManager;

    /** What the list rows route through (SettingActionFunction's SettingsActions). */
    public SettingsNavigator navigator;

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
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentByTag("settings");
        if (host == null) {
            host = new NavHostFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.id_7f0a0228, host, "settings")
                    .setPrimaryNavigationFragment(host).commitNow();
        }
        NavController controller = host.getNavController();
        FragmentNavigator pages = controller.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        NavGraph graph = new NavGraph(controller.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        graph.addDestination(page(pages, SettingListFragment.class, SettingListFragment.SETTINGS));
        graph.addDestination(page(pages, SettingListFragment.class, SettingDestination.Account.name()));
        graph.addDestination(page(pages, SettingListFragment.class, SettingDestination.AccountPrivacy.name()));
        graph.addDestination(page(pages, AppAuthSettingFragment.class, SettingDestination.AppAuthSetting.name()));
        graph.addDestination(page(pages, SettingMobileContactFragment.class, SettingDestination.MobileContact.name()));
        graph.setStartDestination(SettingListFragment.SETTINGS);
        controller.setGraph(graph, null);
        navigator = new SettingsNavigator(controller, () -> {
            finish();
            return Unit.INSTANCE;
        });
    }

    /**
     * A page at the route; a list page gets the route as its "page" argument. The route's own link
     * is matched by route only (navigation 2.8), so the page also gets it as a deep link, which is
     * what SettingsNavigator matches.
     */
    private static FragmentNavigator.Destination page(FragmentNavigator pages, Class<?> type, String route) {
        FragmentNavigator.Destination destination = new FragmentNavigator.Destination(pages);
        destination.setClassName(type.getName());
        destination.setRoute(route);
        destination.addDeepLink("android-app://androidx.navigation/" + route);
        destination.addArgument("page", new NavArgument.Builder().setType(NavType.StringType).setDefaultValue(route).build());
        return destination;
    }
}
