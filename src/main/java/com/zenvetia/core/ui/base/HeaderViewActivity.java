package com.zenvetia.core.ui.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * BaseActivity's headerView, kept as a Java field: the Java screens read it as a field, and a
 * Kotlin screen's own private headerView stands beside a Java field where it could not beside a
 * Kotlin property of its base.
 */
public class HeaderViewActivity extends AppCompatActivity {
    /** The screen's header: the action bar's custom view, or the screen's content when it names no bar. */
    protected View headerView;
}
