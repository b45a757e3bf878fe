/*
 * Wraps the column list screen layout, whose root is a SmartRefreshLayout holding a collapsing app
 * bar over a RecyclerView. bind finds ten child views by id in a fixed order, treats the root
 * itself as the refresh layout, and returns a binding only when every lookup succeeds. The inflate
 * methods create the tree from LayoutRes.column_list_activity and pass it to bind.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.ui.bbs.page.BBSRefreshHeaderView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ColumnListActivityBinding implements ViewBinding {

    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * rootView and refreshLayout receive the same object, because bind passes the root in both
     * places.
     */
    private ColumnListActivityBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView backIcon, @NonNull RecyclerView recyclerView, @NonNull SimpleDraweeView coverImage, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ClassicsFooter footer, @NonNull BBSRefreshHeaderView header, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backIcon = backIcon;
        this.recyclerView = recyclerView;
        this.coverImage = coverImage;
        this.coordinatorLayout = coordinatorLayout;
        this.footer = footer;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        // Returns the SmartRefreshLayout root, the same instance as the public refreshLayout
        // field.
        return (SmartRefreshLayout) this.rootView;
    }

    @NonNull
    public static ColumnListActivityBinding bind(@NonNull View view) {
        // Each step overwrites id just before its lookup, so the id still held when the chain
        // breaks is the first missing view.
        int id = ViewIds.appbar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = ViewIds.back_ic;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backIcon != null) {
                id = ViewIds.column_recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = ViewIds.column_top;
                    SimpleDraweeView coverImage = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                    if (coverImage != null) {
                        id = ViewIds.coordinator_layout;
                        // findChildViewById searches the descendants of the root, so
                        // coordinator_layout and the views nested inside it are all found from the
                        // same root.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
                        if (coordinatorLayout != null) {
                            id = ViewIds.footer;
                            ClassicsFooter footer = (ClassicsFooter) ViewBindings.findChildViewById(view, id);
                            if (footer != null) {
                                id = ViewIds.header;
                                BBSRefreshHeaderView header = (BBSRefreshHeaderView) ViewBindings.findChildViewById(view, id);
                                if (header != null) {
                                    // The refresh layout is the root itself, which
                                    // findChildViewById does not search, so it is cast instead of
                                    // looked up; the cast throws ClassCastException if the root is
                                    // some other class.
                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
                                    // title_text, toolbar and toolbar_layout are looked up only
                                    // after the header is found.
                                    id = ViewIds.title_text;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        id = ViewIds.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                        if (toolbar != null) {
                                            id = ViewIds.toolbar_layout;
                                            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
                                            if (toolbarLayout != null) {
                                                // Passes the root twice: once as rootView and once
                                                // as the refreshLayout field.
                                                return new ColumnListActivityBinding(refreshLayout, appBar, backIcon, recyclerView, coverImage, coordinatorLayout, footer, header, refreshLayout, titleText, toolbar, toolbarLayout);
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
        // Example: if the footer is missing, id still equals ViewIds.footer, the header and later
        // lookups never run, and the message names the footer's resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static ColumnListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColumnListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // The parent supplies layout parameters only; when addToParent is true the root is added
        // afterwards, so a null parent would fail there.
        View root = inflater.inflate(LayoutRes.column_list_activity, parent, false);
        if (addToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final BBSRefreshHeaderView header;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
}
