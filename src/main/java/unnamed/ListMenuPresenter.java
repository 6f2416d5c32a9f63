/*
 * Shows a menu as a list. A MenuListAdapter feeds the view, and item clicks go back to the menu
 * through performItemAction. A submenu opens in its own dialog, run by a fresh presenter. menu is
 * supplied by initForMenu and must be set before onItemClick, which calls through it. View state
 * is saved and restored as a Bundle under one key. Close and submenu events go to callback only
 * when one is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ListMenuPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {
    public ListController menu;
    public ExpandedMenuView menuView;
    public PresenterCallback callback;
    public MenuListAdapter adapter;
    public Context context;
    public LayoutInflater inflater;

    public ListMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void setCallback(PresenterCallback presenterCallback) {
        throw null;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, ListController listController) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        // Stores the menu; an existing adapter is told to re-read its items.
        this.menu = listController;
        MenuListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(ListController listController, boolean z) {
        PresenterCallback presenterCallback = this.callback;
        if (presenterCallback != null) {
            presenterCallback.onCloseMenu(listController, z);
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        boolean hasVisibleItems = subMenu.hasVisibleItems();
        Context menuContext = subMenu.context;
        // Returns false and opens nothing when the submenu has no visible items.
        if (!hasVisibleItems) {
            return false;
        }
        // The dialog controller and a new presenter reference each other: the presenter reports to
        // the controller as its callback, and the controller holds both the presenter and the
        // submenu.
        MenuDialogController dialogController = new MenuDialogController();
        dialogController.menu = subMenu;
        DialogBuilder builder = new DialogBuilder(menuContext);
        ListMenuPresenter listMenuPresenter = new ListMenuPresenter(builder.getContext());
        dialogController.presenter = listMenuPresenter;
        listMenuPresenter.callback = dialogController;
        subMenu.addMenuPresenter(listMenuPresenter, menuContext);
        ListMenuPresenter listMenuPresenter2 = dialogController.presenter;
        MenuListAdapter listAdapter = listMenuPresenter2.adapter;
        // The adapter is created on first use and kept on the presenter. It is then handed to the
        // dialog params, with the controller as click listener.
        if (listAdapter == null) {
            listAdapter = new MenuListAdapter(listMenuPresenter2);
            listMenuPresenter2.adapter = listAdapter;
        }
        DialogParams params = builder.params;
        params.adapter = listAdapter;
        params.onClickListener = dialogController;
        View headerView = subMenu.headerView;
        // A header view replaces the title entirely; without one, the header icon and title are
        // used.
        if (headerView != null) {
            params.customTitleView = headerView;
        } else {
            params.icon = subMenu.headerIcon;
            builder.setTitle(subMenu.headerTitle);
        }
        params.onKeyListener = dialogController;
        (dialogController.dialog = builder.create()).setOnDismissListener(dialogController);
        // getWindow() needs the dialog built by create(), and the type and flags must be set
        // before show() displays it.
        WindowManager.LayoutParams attributes = dialogController.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        dialogController.dialog.show();
        // This presenter's own callback is told about the submenu only after the dialog is shown.
        PresenterCallback presenterCallback = this.callback;
        if (presenterCallback != null) {
            presenterCallback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Returns null when there is no menu view. Otherwise the view's hierarchy state goes into
        // a Bundle under android:menu:list.
        if (this.menuView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> sparseArray = new SparseArray<>();
        View expandedMenuView = this.menuView;
        if (expandedMenuView != null) {
            expandedMenuView.saveHierarchyState(sparseArray);
        }
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // parcelable must be a Bundle, as written by onSaveInstanceState. menuView must exist
        // whenever the saved array is present.
        SparseArray sparseParcelableArray = ((Bundle) parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            this.menuView.restoreHierarchyState(sparseParcelableArray);
        }
    }

    @Override
    public final void updateMenuView(boolean z) {
        MenuListAdapter listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Looks up the clicked position in the adapter and asks menu to perform that item, with
        // this presenter and flags 0.
        this.menu.performItemAction(this.adapter.getItem(i), this, 0);
    }
}
