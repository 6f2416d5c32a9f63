package one.mixin.android.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import one.mixin.android.databinding.FragmentWeb3ReceiveSelectionBinding;

/**
 * The receive page of a web3 token that offers the two ways in: to the user's wallet (walletRl)
 * or to an address (addressRl). Its layout is fragment_web3_receive_selection.
 */
public final class Web3ReceiveSelectionFragment extends Fragment {

    private FragmentWeb3ReceiveSelectionBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWeb3ReceiveSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
