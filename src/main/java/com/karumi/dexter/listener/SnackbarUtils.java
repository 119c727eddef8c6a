package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.google.android.material.snackbar.h_2;
import com.karumi.dexter.R;

import java.util.ArrayList;

/**
 * Builds a Snackbar and queues it with SnackbarManager itself, holding the manager's lock for the
 * whole update.
 */
public class SnackbarUtils {
    public static void show(View view, String text, int duration, String actionText, View.OnClickListener onClickListener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        int[] contentStyleAttrs = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS;
        ViewGroup viewGroup = null;
        // Walk up the hierarchy to a CoordinatorLayout or the content frame, keeping the last FrameLayout as fallback
        do {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == 16908290) {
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
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray attributes = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
        int resourceId = attributes.getResourceId(0, -1);
        int resourceId2 = attributes.getResourceId(1, -1);
        attributes.recycle();
        // The Material layout is used only when the theme defines both content style attributes;
        // otherwise the design layout is inflated.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) inflater.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, viewGroup, false);
        Snackbar snackbar = new Snackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        TextView messageView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
        messageView.setText(text);
        snackbar.duration = duration;
        // The action is set up only when both text and listener are given; empty action text hides
        // the button and clears its listener.
        if (actionText != null && onClickListener != null) {
            Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionText)) {
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            } else {
                snackbar.hasAction = true;
                actionView.setVisibility(0);
                actionView.setText(actionText);
                actionView.setOnClickListener(new h_2(snackbar, onClickListener));
            }
        }
        if (callback != null) {
            // The callback list is created on first use.
            if (snackbar.callbacks == null) {
                snackbar.callbacks = new ArrayList();
            }
            snackbar.callbacks.add(callback);
        }
        SnackbarManager snackbarManager = SnackbarManager.getInstance();
        int snackbarDuration = snackbar.getDuration();
        SnackbarManager.Callback managerCallback = snackbar.managerCallback;
        synchronized (snackbarManager.lock) {
            // Already showing: update its duration and restart its timeout instead of queueing it
            // again.
            if (snackbarManager.isCurrentSnackbarLocked(managerCallback)) {
                SnackbarManager.SnackbarRecord currentRecord = snackbarManager.currentSnackbar;
                currentRecord.duration = snackbarDuration;
                snackbarManager.handler.removeCallbacksAndMessages(currentRecord);
                snackbarManager.scheduleTimeoutLocked(snackbarManager.currentSnackbar);
            } else {
                // Already queued: only its duration changes; otherwise it becomes the next record.
                if (snackbarManager.isNextSnackbarLocked(managerCallback)) {
                    snackbarManager.nextSnackbar.duration = snackbarDuration;
                } else {
                    snackbarManager.nextSnackbar = new SnackbarManager.SnackbarRecord(snackbarDuration, managerCallback);
                }
                SnackbarManager.SnackbarRecord currentRecord = snackbarManager.currentSnackbar;
                // If the current snackbar is cancelled successfully, the next one is not shown
                // here; otherwise it is shown straight away.
                if (currentRecord == null || !snackbarManager.cancelSnackbarLocked(currentRecord, 4)) {
                    snackbarManager.currentSnackbar = null;
                    snackbarManager.showNextSnackbarLocked();
                }
            }
        }
    }
}
