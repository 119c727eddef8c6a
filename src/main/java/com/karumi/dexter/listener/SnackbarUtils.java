package com.karumi.dexter.listener;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Builds a Snackbar through Material's public API, under the CoordinatorLayout or content frame
 * that holds the given view, and shows it.
 */
public class SnackbarUtils {
    public static void show(View view, String text, int duration, String actionText, View.OnClickListener onClickListener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        ViewGroup viewGroup = null;
        // Walk up the hierarchy to a CoordinatorLayout or the content frame, keeping the last FrameLayout as fallback
        do {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                viewGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        // Thrown when no CoordinatorLayout or FrameLayout lies on the path to the root, which
        // includes a null starting view.
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Snackbar snackbar = Snackbar.make(viewGroup, text, duration);
        // The action is set up only when both text and listener are given; tapping it runs the
        // listener and dismisses the snackbar.
        if (actionText != null && onClickListener != null) {
            snackbar.setAction(actionText, onClickListener);
        }
        if (callback != null) {
            snackbar.addCallback(callback);
        }
        snackbar.show();
    }
}
