/*
 * Refresh layout that records where each touch starts and, on later moves and lifts, lets the
 * pull-to-refresh gesture take over only when vertical travel is more than ten times horizontal
 * travel. Otherwise the touch stays with the child view.
 */
package com.miderio.smartbrowserbig.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeToRefresh extends SwipeRefreshLayout
{
    public float deltaX;
    public float downX;
    public float downY;

    public SwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored so that shouldIntercept can measure travel from the press point on each
                // later move or lift event.
                downX = ev.getX();
                downY = ev.getY();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                return shouldIntercept(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    // Only lets the refresh layout intercept when the gesture is mostly vertical.
    public final boolean shouldIntercept(MotionEvent ev){
        this.deltaX = Math.abs(ev.getX() - downX);
        // Example: moving 4 px across and 50 px down gives 12.5, so the layout may intercept. With
        // no sideways travel, the float division gives Infinity, which intercepts. With no travel
        // at all it gives NaN, which fails the test and returns false.
        if(Math.abs(ev.getY() - downY) / deltaX > 10.0f)
            return super.onInterceptTouchEvent(ev);
        return false;
    }
}
