/*
 * Wraps an AppCompat Toolbar and stores its title, subtitle, icon, logo, navigation icon and
 * custom view. A displayOptions bitmask decides which of these the toolbar shows. The constructor
 * reads styled attributes or derives default options, and setDisplayOptions then pushes only the
 * parts whose bits changed. updateLogo and updateNavigationContentDescription apply the logo
 * choice and the navigation description from the stored fields, so changing a field and then an
 * option bit keeps the toolbar in step.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarDelegate implements zx4 {
    public Window.Callback windowCallback;
    public boolean prepared;
    public va actionMenu;
    public int navigationDescriptionRes;
    public final Toolbar toolbar;
    public CharSequence title;
    public CharSequence subtitle;
    public boolean titleSet;
    public Drawable navigationIcon;
    public Drawable defaultNavigationIcon;
    public Drawable icon;
    public Drawable logo;
    public View customView;
    public int displayOptions;
    public CharSequence navigationContentDescription;

    public ToolbarDelegate(Toolbar toolbar, boolean useStyledAttributes) {
        this.navigationDescriptionRes = 0;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // titleSet records whether any title text exists, either from the toolbar or later from
        // the attributes.
        this.titleSet = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();
        Context context = toolbar.getContext();
        int[] styleable = shf.a;
        rod styledAttributes = rod.G(context, null, styleable, 2130968584);
        TypedArray attributes = (TypedArray) styledAttributes.i;
        // 15 sets bits 1, 2, 4 and 8; the non-styled branch drops bit 4 to get 11 when the toolbar
        // has no navigation icon.
        int defaultOptions = 15;
        this.defaultNavigationIcon = styledAttributes.p(15);
        if (useStyledAttributes) {
            CharSequence text = attributes.getText(27);
            if (!TextUtils.isEmpty(text)) {
                this.titleSet = true;
                this.title = text;
                // displayOptions is still 0 here, so the text is only stored; it reaches the
                // toolbar when setDisplayOptions below switches bit 8 on.
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setTitle(text);
                    if (this.titleSet) {
                        n3l.o(toolbar.getRootView(), text);
                    }
                }
            }
            CharSequence subtitleText = attributes.getText(25);
            if (!TextUtils.isEmpty(subtitleText)) {
                this.subtitle = subtitleText;
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setSubtitle(subtitleText);
                }
            }
            Drawable iconDrawable = styledAttributes.p(20);
            if (iconDrawable != null) {
                this.icon = iconDrawable;
                // With the options still 0, updateLogo sets the logo to null for now; the real
                // choice is made once the option bits are applied.
                updateLogo();
            }
            Drawable logoDrawable = styledAttributes.p(17);
            if (logoDrawable != null) {
                this.logo = logoDrawable;
                updateLogo();
            }
            // The themed default fills in only when the toolbar had no navigation icon of its own.
            if (this.navigationIcon == null) {
                Drawable fallback = this.defaultNavigationIcon;
                if (fallback != null) {
                    this.navigationIcon = fallback;
                    if ((this.displayOptions & 4) != 0) {
                        toolbar.setNavigationIcon(fallback);
                    } else {
                        toolbar.setNavigationIcon((Drawable) null);
                    }
                }
            }
            // Because the old mask is 0, every set bit counts as changed, so each enabled part is
            // applied; for example, 12 shows the navigation icon and the titles.
            setDisplayOptions(attributes.getInt(10, 0));
            int customLayoutId = attributes.getResourceId(9, 0);
            if (customLayoutId != 0) {
                View view = LayoutInflater.from(toolbar.getContext()).inflate(customLayoutId, toolbar, false);
                View previous = this.customView;
                if (previous != null && (this.displayOptions & 0x10) != 0) {
                    toolbar.removeView(previous);
                }
                this.customView = view;
                if (this.customView != null && (this.displayOptions & 0x10) != 0) {
                    toolbar.addView(this.customView);
                }
                // If 0x10 was already set, the view was added just above and the bit doesn't
                // change, so it isn't added twice; otherwise this call adds it.
                setDisplayOptions(this.displayOptions | 0x10);
            }
            int height = attributes.getLayoutDimension(13, 0);
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = height;
                toolbar.setLayoutParams(layoutParams);
            }
            int insetStart = attributes.getDimensionPixelOffset(7, -1);
            int insetEnd = attributes.getDimensionPixelOffset(3, -1);
            // -1 marks an absent inset, and when only one is given the other becomes 0; start 16
            // with end unset gives setRelative(16, 0).
            if (insetStart >= 0 || insetEnd >= 0) {
                int start = Math.max(insetStart, 0);
                int end = Math.max(insetEnd, 0);
                toolbar.ensureContentInsets();
                toolbar.mContentInsets.setRelative(start, end);
            }
            int titleAppearance = attributes.getResourceId(28, 0);
            if (titleAppearance != 0) {
                Context toolbarContext = toolbar.getContext();
                // The appearance is stored on the toolbar and also applied to a title view that
                // already exists.
                toolbar.mTitleTextAppearance = titleAppearance;
                AppCompatTextView titleView = toolbar.mTitleTextView;
                if (titleView != null) {
                    titleView.setTextAppearance(toolbarContext, titleAppearance);
                }
            }
            int subtitleAppearance = attributes.getResourceId(26, 0);
            if (subtitleAppearance != 0) {
                Context toolbarContext = toolbar.getContext();
                toolbar.mSubtitleTextAppearance = subtitleAppearance;
                AppCompatTextView subtitleView = toolbar.mSubtitleTextView;
                if (subtitleView != null) {
                    subtitleView.setTextAppearance(toolbarContext, subtitleAppearance);
                }
            }
            int popupTheme = attributes.getResourceId(22, 0);
            if (popupTheme != 0) {
                toolbar.setPopupTheme(popupTheme);
            }
        } else {
            // Without styled attributes the mask is only stored; setDisplayOptions isn't called,
            // so the toolbar is left as it was.
            if (toolbar.getNavigationIcon() != null) {
                this.defaultNavigationIcon = toolbar.getNavigationIcon();
            } else {
                defaultOptions = 11;
            }
            this.displayOptions = defaultOptions;
        }
        styledAttributes.K();
        // navigationDescriptionRes starts at 0, so this block always runs in the constructor; the
        // fixed resource is used only while the toolbar has no description of its own.
        if (2132018434 != this.navigationDescriptionRes) {
            this.navigationDescriptionRes = 2132018434;
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                int res = this.navigationDescriptionRes;
                this.navigationContentDescription = res != 0 ? toolbar.getContext().getString(res) : null;
                // This sets the description only if bit 4 is on; otherwise it just waits in the
                // fields.
                updateNavigationContentDescription();
            }
        }
        // The stored description is then replaced by what the toolbar actually reports.
        this.navigationContentDescription = toolbar.getNavigationContentDescription();
        toolbar.setNavigationOnClickListener(new xmj(this));
    }

    // Option bits: 1 and 2 select the logo, 4 the navigation icon, 8 the titles, 0x10 the custom view.
    public final void setDisplayOptions(int options) {
        View view;
        // XOR picks out the bits that differ: old 11 and new 15 give 4, so only the navigation
        // icon and its description are touched.
        int changed = this.displayOptions ^ options;
        this.displayOptions = options;
        if (changed != 0) {
            Toolbar toolbar = this.toolbar;
            if ((changed & 4) != 0) {
                if ((options & 4) != 0) {
                    updateNavigationContentDescription();
                }
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable = this.navigationIcon;
                    if (drawable == null) {
                        // A missing icon of its own falls back to the themed default, which may
                        // itself be null.
                        drawable = this.defaultNavigationIcon;
                    }
                    toolbar.setNavigationIcon(drawable);
                } else {
                    toolbar.setNavigationIcon((Drawable) null);
                }
            }
            if ((changed & 3) != 0) {
                updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((options & 8) != 0) {
                    toolbar.setTitle(this.title);
                    toolbar.setSubtitle(this.subtitle);
                } else {
                    toolbar.setTitle((CharSequence) null);
                    toolbar.setSubtitle((CharSequence) null);
                }
            }
            // Custom view changes need both a flipped 0x10 bit and a stored view; otherwise
            // nothing more happens.
            if ((changed & 16) == 0 || (view = this.customView) == null) {
                return;
            }
            if ((options & 16) != 0) {
                toolbar.addView(view);
            } else {
                toolbar.removeView(view);
            }
        }
    }

    public final void updateNavigationContentDescription() {
        if ((this.displayOptions & 4) != 0) {
            CharSequence description = this.navigationContentDescription;
            boolean empty = TextUtils.isEmpty(description);
            Toolbar toolbar = this.toolbar;
            if (empty) {
                // An empty stored description falls back to the resource id.
                toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
                return;
            }
            toolbar.setNavigationContentDescription(description);
        }
    }

    public final void updateLogo() {
        int options = this.displayOptions;
        Drawable drawable;
        // Bit 2 turns the logo on at all, and bit 1 then prefers icon over logo; options 3 with no
        // icon still show the logo.
        if ((options & 2) != 0) {
            if ((options & 1) != 0) {
                drawable = this.icon;
                if (drawable == null) {
                    drawable = this.logo;
                }
            } else {
                drawable = this.logo;
            }
        } else {
            drawable = null;
        }
        this.toolbar.setLogo(drawable);
    }
}
