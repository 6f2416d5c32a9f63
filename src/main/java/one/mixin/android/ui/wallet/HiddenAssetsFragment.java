package one.mixin.android.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KProperty;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.vo.safe.TokenItem;

import unnamed.HiltBaseFragment10;
import one.mixin.android.widget.ListPage;

/**
 * The privacy wallet's hidden tokens (WalletActivity's Destination.Hidden, which the wallet menu opens,
 * as the tree's WalletDestinationClickListener does), a Hilt fragment (HiltBaseFragment10): the account's tokens
 * whose tokens_extra row is hidden (the tokens DAO's observeHiddenAssets), each with its balance,
 * kept up to date as they change; a tap opens the token's page in WalletActivity.
 */
public final class HiddenAssetsFragment extends HiltBaseFragment10 {
    public static final KProperty[] delegatedProperties = new KProperty[0];

    /** The tokens shown, as the last query returned them. */
    public List<TokenItem> assets = Collections.emptyList();
    /** How far the list has scrolled since it was last reset. */
    public int scrolledY;

    private final WalletHomeAllTokensFragment.TokenAdapter adapter = new WalletHomeAllTokensFragment.TokenAdapter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ListPage.listPage(inflater, adapter, v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MixinDatabase.getDatabase(requireContext()).tokenDao().observeHiddenAssets()
                .observe(getViewLifecycleOwner(), items -> {
                    assets = items;
                    adapter.submit(items);
                });
    }
}
