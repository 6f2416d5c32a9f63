/*
 * A dialog that forwards content, title, menu, view lookup and lifecycle calls to a ServiceContext
 * delegate. The delegate is created lazily by getDelegate. The constructor calls getDelegate, so
 * the delegate exists as soon as construction ends. The theme id falls back to a theme attribute
 * when 0 is given. Key events go through KeyEventCompat with a DialogKeyHandler, which can reach
 * the default Dialog handling through dispatchKeyEventSuper.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class DelegatedDialog extends BaseComponentDialog implements DelegateCallback {
  public ServiceContext delegate;
  /**
   * Built with this dialog so that key handling can call back into dispatchKeyEventSuper.
   */
  public final DialogKeyHandler keyDispatcher = new DialogKeyHandler(this);

  public DelegatedDialog(Context context, int themeId) {
    // A theme id of 0 means the theme is resolved from the context's theme attribute. The same
    // value is then stored on the delegate.
    super(context, themeId == 0 ? resolveThemeResId(context) : themeId);
    DialogDelegate dialogDelegate = getDelegate();
    ((ServiceContext) dialogDelegate).themeResId = themeId == 0 ? resolveThemeResId(context) : themeId;
    // create runs here and runs again in onCreate.
    dialogDelegate.create();
  }

  private static int resolveThemeResId(Context context) {
    TypedValue typedValue = new TypedValue();
    // Resolves references, so resourceId holds the final style. It stays 0 if the attribute is
    // absent.
    context.getTheme().resolveAttribute(2130969114, typedValue, true);
    return typedValue.resourceId;
  }

  @Override
  public final void addContentView(View view, ViewGroup.LayoutParams params) {
    // Every content-setting path calls initViewTreeOwners before handing views to the delegate.
    initViewTreeOwners();
    ServiceContext delegate = (ServiceContext) getDelegate();
    // The sub-decor must exist before its content container can be looked up.
    delegate.ensureSubDecor();
    ((ViewGroup) delegate.subDecor.findViewById(android.R.id.content)).addView(view, params);
    // Content is added directly to the container, so the window callback is told to skip its
    // onContentChanged notification.
    delegate.windowCallback.bypassOnContentChanged(delegate.window.getCallback());
  }

  @Override
  public void dismiss() {
    // The dialog is dismissed first, and only then is the delegate destroyed.
    super.dismiss();
    getDelegate().destroy();
  }

  /**
   * Calls the superclass dispatch directly, so the key handler can reach default dialog handling
   * without recursing into the override below.
   */
  public final boolean dispatchKeyEventSuper(KeyEvent event) {
    return super.dispatchKeyEvent(event);
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    View decorView = getWindow().getDecorView();
    return KeyEventCompat.dispatchKeyEvent(keyDispatcher, decorView, this, event);
  }

  @Override
  public final View findViewById(int id) {
    ServiceContext serviceContext = (ServiceContext)this.getDelegate();
    serviceContext.ensureSubDecor();
    // Lookups run against the delegate's window after the sub-decor exists, so views added through
    // the delegate can be found.
    return serviceContext.window.findViewById(id);
  }

  public final DialogDelegate getDelegate() {
    // The delegate is created on the first call and reused afterward. It receives this dialog as
    // both of its callback arguments.
    if(this.delegate == null) {
      DelegateDefaults defaults = DialogDelegate.defaults;
      ServiceContext created = new ServiceContext(this.getContext(), this.getWindow(), this, this);
      this.delegate = created;
    }

    return this.delegate;
  }

  @Override
  public final void invalidateOptionsMenu() {
    getDelegate().invalidateOptionsMenu();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The view factory is installed before super.onCreate inflates anything, and create follows
    // after it.
    getDelegate().installViewFactory();
    super.onCreate(bundle);
    getDelegate().create();
  }

  @Override
  public final void onStop() {
    super.onStop();
    ServiceContext serviceContext = (ServiceContext)this.getDelegate();
    // Stops running animations, and disables action-bar show and hide animations while stopped.
    serviceContext.stopAnimations();
    DialogActionBar actionBar = serviceContext.actionBar;
    if(actionBar != null) {
      actionBar.setShowHideAnimationEnabled(false);
    }
  }

  @Override
  public void setContentView(int id) {
    initViewTreeOwners();
    this.getDelegate().setContentView(id);
  }

  @Override
  public void setContentView(View view) {
    initViewTreeOwners();
    this.getDelegate().setContentView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    initViewTreeOwners();
    getDelegate().setContentView(view, params);
  }

  @Override
  public final void setTitle(int stringTitleId) {
    super.setTitle(stringTitleId);
    // The string is resolved from the resource id, so the delegate always receives text.
    getDelegate().setTitle(getContext().getString(stringTitleId));
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    getDelegate().setTitle(title);
  }
}
