/*
 * Binds a privacy-settings fragment view into a FragmentPrivacyBinding. It looks up child views by
 * id one after another, in a fixed order, and casts each to the widget type the layout is expected
 * to hold. The first id that cannot be found stops the chain: Errors2.fail is given a message with
 * that id's resource name, and invoke returns null. When every lookup succeeds, the found views
 * are passed to the binding's constructor. The shared binder instance is a function reference to
 * FragmentPrivacyBinding.bind(View), so it can be passed wherever a one-argument function is
 * expected.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.SwitchView;
import one.mixin.android.widget.TitleView;

public final class PrivacyFragmentBinder extends FunctionReference2 implements Function1 {
	/**
	 * Arity 1, owner class, name and JVM signature describe FragmentPrivacyBinding.bind taking a
	 * View, so reflection on this reference reports that method.
	 */
	public static final PrivacyFragmentBinder binder = new PrivacyFragmentBinder(1, FragmentPrivacyBinding.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentPrivacyBinding;", 0);

	@Override
	public final Object invoke(Object p) {
		// The argument must be a View, or the cast throws ClassCastException before any lookup.
		View p1 = (View) p;

		// The same index variable is reused for each lookup, so the failure message always names
		// the id currently being looked up.
		Integer index = 2131362122;
		// Returns null when no descendant of p1 carries the id, which takes the failure branch
		// below.
		View found = ViewBindings.findChildViewById(p1, index);
		if (found == null) {
			// getResourceName turns the numeric id into its package, type and entry name, so the
			// message shows which layout entry is absent.
			Errors2.fail(String.valueOf("Missing required view with ID: ")
					              .concat(p1.getResources().getResourceName(index)));
			// The null return covers the case where Errors2.fail returns instead of throwing.
			return null;
		} else {
			// A view that has the id but a different type throws ClassCastException here, not the
			// missing-view message.
			RelativeLayout layout1 = (RelativeLayout) found;
			index = 2131362124;
			found = ViewBindings.findChildViewById(p1, index);
			if (found == null) {
				Errors2.fail(String.valueOf("Missing required view with ID: ")
						              .concat(p1.getResources().getResourceName(index)));
				return null;
			} else {
				TextView label1 = (TextView) found;
				index = 2131362126;
				found = ViewBindings.findChildViewById(p1, index);
				if (found == null) {
					Errors2.fail(String.valueOf("Missing required view with ID: ")
							              .concat(p1.getResources().getResourceName(index)));
					return null;
				} else {
					TextView text1 = (TextView) found;
					index = 2131362338;
					found = ViewBindings.findChildViewById(p1, index);
					if (found == null) {
						Errors2.fail(String.valueOf("Missing required view with ID: ")
								              .concat(p1.getResources().getResourceName(index)));
						return null;
					} else {
						RelativeLayout layout2 = (RelativeLayout) found;
						index = 2131362340;
						found = ViewBindings.findChildViewById(p1, index);
						if (found == null) {
							Errors2.fail(String.valueOf("Missing required view with ID: ")
									              .concat(p1.getResources().getResourceName(index)));
							return null;
						} else {
							TextView label2 = (TextView) found;
							index = 2131362366;
							found = ViewBindings.findChildViewById(p1, index);
							if (found == null) {
								Errors2.fail(String.valueOf("Missing required view with ID: ")
										              .concat(p1.getResources().getResourceName(index)));
								return null;
							} else {
								RelativeLayout layout3 = (RelativeLayout) found;
								index = 2131362368;
								found = ViewBindings.findChildViewById(p1, index);
								if (found == null) {
									Errors2.fail(String.valueOf("Missing required view with ID: ")
											              .concat(p1.getResources().getResourceName(index)));
									return null;
								} else {
									TextView label3 = (TextView) found;
									index = 2131362895;
									found = ViewBindings.findChildViewById(p1, index);
									if (found == null) {
										Errors2.fail(String.valueOf("Missing required view with ID: ")
												              .concat(p1.getResources().getResourceName(index)));
										return null;
									} else {
										// The switch must be the library's SwitchView, not a
										// platform switch, for this cast to pass.
										SwitchView switchView = (SwitchView) found;
										index = 2131362896;
										found = ViewBindings.findChildViewById(p1, index);
										if (found == null) {
											Errors2.fail(String.valueOf("Missing required view with ID: ")
													              .concat(p1.getResources().getResourceName(index)));
											return null;
										} else {
											// The FrameLayout slot sits between the switch and the
											// next text view, following the constructor's
											// parameter order.
											FrameLayout frameLayout = (FrameLayout) found;
											index = 2131363023;
											found = ViewBindings.findChildViewById(p1, index);
											if (found == null) {
												Errors2.fail(String.valueOf("Missing required view with ID: ")
														              .concat(p1.getResources().getResourceName(index)));
												return null;
											} else {
												TextView text2 = (TextView) found;
												index = 2131363024;
												found = ViewBindings.findChildViewById(p1, index);
												if (found == null) {
													Errors2.fail(String.valueOf("Missing required view with ID: ")
															              .concat(p1.getResources().getResourceName(index)));
													return null;
												} else {
													RelativeLayout layout4 = (RelativeLayout) found;
													index = 2131363025;
													found = ViewBindings.findChildViewById(p1, index);
													if (found == null) {
														Errors2.fail(String.valueOf("Missing required view with ID: ")
																              .concat(p1.getResources().getResourceName(index)));
														return null;
													} else {
														TextView label4 = (TextView) found;
														index = 2131363385;
														found = ViewBindings.findChildViewById(p1, index);
														if (found == null) {
															Errors2.fail(String.valueOf("Missing required view with ID: ")
																	              .concat(p1.getResources().getResourceName(index)));
															return null;
														} else {
															RelativeLayout layout5 = (RelativeLayout) found;
															index = 2131363386;
															found = ViewBindings.findChildViewById(p1, index);
															if (found == null) {
																Errors2.fail(String.valueOf("Missing required view with ID: ")
																		              .concat(p1.getResources()
																				                      .getResourceName(index)));
																return null;
															} else {
																TextView label5 = (TextView) found;
																index = 2131363959;
																found = ViewBindings.findChildViewById(p1, index);
																if (found == null) {
																	Errors2.fail(String.valueOf("Missing required view with ID: ")
																			              .concat(p1.getResources()
																					                      .getResourceName(index)));
																	return null;
																} else {
																	// The last lookup is the title bar; only after it
																	// succeeds is the binding built.
																	TitleView titleView = (TitleView) found;
																	// The root itself must be a LinearLayout even though
																	// it is not passed to the binding, so another root
																	// type fails here after every child lookup
																	// succeeded.
																	LinearLayout root = (LinearLayout) p1;
																	// Argument order must match the
																	// FragmentPrivacyBinding constructor; swapping two
																	// RelativeLayouts would still compile but bind the
																	// wrong rows.
																	FragmentPrivacyBinding binding = new FragmentPrivacyBinding(layout1, text1, layout2, layout3, switchView, frameLayout, text2, layout4, layout5, titleView);
																	return binding;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only forwards the reference metadata to FunctionReference2; the lookups happen in invoke.
	 */
	public PrivacyFragmentBinder(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
