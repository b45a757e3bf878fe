/*
 * Wraps the banner layout, a FrameLayout whose single required child is an ADView found by
 * ViewIds.ad_view. The inflate methods build the tree from LayoutRes.banner_home_prime and pass it
 * to bind, which checks for that child before creating the binding.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class BannerHomePrimeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private BannerHomePrimeBinding(@NonNull FrameLayout rootView, @NonNull ADView adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return (FrameLayout) this.rootView;
    }

    @NonNull
    public static BannerHomePrimeBinding bind(@NonNull View view) {
        int id = ViewIds.ad_view;
        ADView adView = (ADView) ViewBindings.findChildViewById(view, id);
        // With only one required view the check is a single guard rather than nested ifs; the
        // NullPointerException message carries the resource name of ad_view.
        if (adView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new BannerHomePrimeBinding((FrameLayout) view, adView);
    }

    @NonNull
    public static BannerHomePrimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerHomePrimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // Inflated unattached; addToParent then adds it, which requires parent to be non-null.
        View root = inflater.inflate(LayoutRes.banner_home_prime, parent, false);
        if (addToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final ADView adView;
}
