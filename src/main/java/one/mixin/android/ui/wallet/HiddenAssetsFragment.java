package one.mixin.android.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KProperty;

import one.mixin.android.db.MixinDatabase;
import one.mixin.android.vo.safe.TokenItem;
import one.mixin.android.widget.TitleView;

import unnamed.HiltBaseFragment10;

/**
 * The privacy wallet's hidden tokens (WalletActivity's Destination.Hidden, which the wallet menu's
 * WalletDestinationClickListener opens), a Hilt fragment (HiltBaseFragment10): the account's tokens
 * whose tokens_extra row is hidden (the tokens DAO's observeHiddenAssets), each with its balance,
 * kept up to date as they change; a tap opens the token's page in WalletActivity.
 */
public final class HiddenAssetsFragment extends HiltBaseFragment10 {
    public static final String TAG = "HiddenAssetsFragment";
    public static final KProperty[] delegatedProperties = new KProperty[0];

    /** The tokens shown, as the last query returned them. */
    public List<TokenItem> assets = Collections.emptyList();
    /** How far the list has scrolled since it was last reset. */
    public int scrolledY;

    private final TokenAdapter adapter = new TokenAdapter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TitleView title = new TitleView(inflater.getContext());
        title.getLeftIb().setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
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

    private static final class TokenAdapter extends RecyclerView.Adapter<TokenAdapter.Holder> {
        static final class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(TextView text) {
                super(text);
                this.text = text;
            }
        }

        private final HiddenAssetsFragment fragment;
        private List<TokenItem> items = Collections.emptyList();

        TokenAdapter(HiddenAssetsFragment fragment) {
            this.fragment = fragment;
        }

        void submit(List<TokenItem> list) {
            items = list;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(text);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            TokenItem token = items.get(position);
            holder.text.setText(token.getBalance() + " " + token.getSymbol());
            holder.text.setOnClickListener(v -> WalletActivity.showToken(fragment.requireContext(), token));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
