/*
 * RecyclerView adapter that shows a list of OnboardingItem pages. onCreateViewHolder inflates the
 * onboarding_item layout, resolves its four child views into an OnboardingItemBinding and wraps it
 * in an OnboardingViewHolder. onBindViewHolder then fills the image, title and description from
 * the item at that position. The page at position 0 gets a smaller top padding and a different
 * image gravity from every later page, so the result depends on the position as well as on the
 * item.
 */
package unnamed;

import one.mixin.android.R;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class OnboardingAdapter extends RecyclerView.Adapter {
    public final List items;

    public OnboardingAdapter(List<OnboardingItem> items) {
        // Dereferences the list so that a null list is rejected at construction; the list is
        // stored by reference.
        items.getClass();
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflate(parent, R.layout.onboarding_item, parent, false);
        // Look up each child view in turn; the id of the first missing one is reported
        int missingId = 2131362662;
        TextView description = (TextView) ViewBindings.findChildViewById(view, 2131362662);
        if (description != null) {
            missingId = 2131362663;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, 2131362663);
            if (container != null) {
                missingId = 2131362664;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131362664);
                if (image != null) {
                    missingId = 2131362667;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362667);
                    if (title != null) {
                        // The inflated root is cast to LinearLayout, so the layout's root view
                        // must be of that type.
                        OnboardingItemBinding binding = new OnboardingItemBinding((LinearLayout) view, description, container, image, title);
                        return new OnboardingViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the id is turned into its
        // resource name for the message.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OnboardingViewHolder onboardingViewHolder = (OnboardingViewHolder) viewHolder;
        OnboardingItem onboardingItem = (OnboardingItem) this.items.get(position);
        boolean isFirstPage = position == 0;
        onboardingItem.getClass();
        OnboardingItemBinding binding = onboardingViewHolder.binding;
        View view = binding.container;
        ImageView imageView = binding.image;
        // The container's top padding is 40 dp on the first page and 70 dp on the rest, converted
        // to pixels.
        view.setPadding(0, DimenUtils.dpToPx(isFirstPage ? 40 : 70), 0, 0);
        imageView.setImageResource(onboardingItem.imageRes);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.getClass();
        // The cast requires the image's parent to be a FrameLayout; any other parent throws
        // ClassCastException here.
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
        // The first page and the later pages get different gravity values, which places the image
        // differently within its frame.
        frameParams.gravity = isFirstPage ? 17 : 81;
        imageView.setLayoutParams(frameParams);
        binding.title.setText(onboardingItem.title);
        binding.description.setText(onboardingItem.description);
    }

    public static final class OnboardingViewHolder extends RecyclerView.ViewHolder {
        public static final int stability;
        public final OnboardingItemBinding binding;

        static {
            stability = 0;
        }

        public OnboardingViewHolder(OnboardingItemBinding binding) {
            super(binding.root);
            binding.getClass();
            this.binding = binding;

            // The layout-change listener is attached once, when the holder is created, and not
            // again on each bind.
            binding.root.addOnLayoutChangeListener(new DispatchingLayoutChangeListener((byte) 2, this));
        }
    }
}
