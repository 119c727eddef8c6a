/*
 * Drives the ModeCheck launch gate and NotificationDetail through Robolectric, reading what each
 * activity started through its shadow. The gate is checked in two ways: it must turn the darkMode
 * preference into the default night mode and a checkMode value, and with AppLock set and a secure
 * device it must hold MainActivity back until the credential request returns RESULT_OK.
 * NotificationDetail is checked for sending a usable link to WebViewActivity and anything else to
 * MainActivity, also on restart. The default night mode is static AppCompatDelegate state, so the
 * first test resets it to following the system before its second gate run.
 */
package com.miderio.smartbrowserbig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import com.miderio.smartbrowserbig.activity.WebViewActivity;
import com.miderio.smartbrowserbig.notification.NotificationDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import util.PreferenceUtil;

/** The launch gate and the notification link. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Pops the next intent from the activity's shadow queue and returns its target class name, or
     * null when nothing was started; each call consumes one intent, so a second call sees the next
     * one.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void gateWithLockOffAppliesNightModeAndOpensHome() {
        // Only create() is run, so the gate must apply the mode, start MainActivity and finish
        // within onCreate; darkMode "2" is expected to give MODE_NIGHT_YES and store checkMode
        // "1".
        PreferenceUtil.put("2", "darkMode", context);
        ModeCheck gate = Robolectric.buildActivity(ModeCheck.class).create().get();
        assertEquals(MainActivity.class.getName(), started(gate));
        assertTrue(gate.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("1", PreferenceUtil.get("checkMode", context));

        // Following the system, which is not in night mode here, gives light on a fresh start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // darkMode "0" on a system that is not in night mode must give MODE_NIGHT_NO and store
        // checkMode "0"; the result is read from the static default, not from the activity.
        PreferenceUtil.put("0", "darkMode", context);
        Robolectric.buildActivity(ModeCheck.class).create();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("0", PreferenceUtil.get("checkMode", context));
    }

    @Test
    public void gateWithLockOnOpensOnlyAfterTheCredential() {
        PreferenceUtil.put("1", "AppLock", context);
        // Without a secure lock screen there is no credential to ask for.
        assertEquals(MainActivity.class.getName(), started(Robolectric.buildActivity(ModeCheck.class).create().get()));
        // With both the keyguard and the device reported secure, the gate asks for the credential
        // instead; receiveResult below finds the request through its intent and hands the asserted
        // code 241 back to the gate.
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        ModeCheck gate = Robolectric.buildActivity(ModeCheck.class).setup().get();
        ShadowActivity shadow = shadowOf(gate);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(241, request.requestCode);
        // Drains any plain start left in the queue, so started() below reports only what each
        // result causes.
        shadow.getNextStartedActivity();

        // A cancelled credential shows the failure toast, starts nothing and leaves the gate open,
        // so the same request can still be answered.
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Failure: Unable to verify user's identity", ShadowToast.getTextOfLatestToast());
        assertNull(started(gate));
        assertFalse(gate.isFinishing());

        // Answering the same request with RESULT_OK shows the verified toast and only then opens
        // MainActivity.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("Verified..", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), started(gate));
    }

    @Test
    public void notificationLinkRoutesByItsLength() {
        // A full URL is forwarded unchanged under the "url" extra.
        Intent link = new Intent(context, NotificationDetail.class).putExtra("link", "https://example.com");
        NotificationDetail detail = Robolectric.buildActivity(NotificationDetail.class, link).setup().get();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com", next.getStringExtra("url"));

        // A three-character link and an intent with no "link" extra both fall back to
        // MainActivity.
        Intent shortLink = new Intent(context, NotificationDetail.class).putExtra("link", "a.b");
        assertEquals(MainActivity.class.getName(), started(Robolectric.buildActivity(NotificationDetail.class, shortLink).setup().get()));
        assertEquals(MainActivity.class.getName(), started(Robolectric.buildActivity(NotificationDetail.class, new Intent(context, NotificationDetail.class).putExtra("other", 1)).setup().get()));

        // Coming back to the screen opens the home screen.
        ActivityController<NotificationDetail> controller = Robolectric.buildActivity(NotificationDetail.class, link).setup();
        // Drains the WebViewActivity start so that the intent read after the restart is the one it
        // caused.
        shadowOf(controller.get()).getNextStartedActivity();
        // restart() runs onRestart, which must open MainActivity.
        controller.pause().stop().restart();
        assertEquals(MainActivity.class.getName(), started(controller.get()));
    }
}
