/*
 * Routes a notification tap. If the launching intent carries a "link" extra longer than five
 * characters, it opens WebViewActivity with that value as "url". In every other case, including a
 * missing extras bundle or a lookup that throws, it opens MainActivity and finishes. Coming back
 * to this activity later also leads to MainActivity.
 */
package com.miderio.smartbrowserbig.notification;

import android.content.Intent;
import android.os.Bundle;

import com.miderio.smartbrowserbig.MainActivity;
import com.miderio.smartbrowserbig.R;
import com.miderio.smartbrowserbig.activity.WebViewActivity;

import base.BaseActivity;

public class NotificationDetail extends BaseActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            try {
                String url = mBundle.getString("link");
                // A missing "link" key leaves url null, so length() throws and the catch below
                // opens MainActivity. A value of five characters or fewer, such as "http", is also
                // treated as no link.
                if (url.length() > 5) {
                    Intent intent = new Intent(NotificationDetail.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    // This path does not call finish, so the activity stays beneath
                    // WebViewActivity and onRestart runs when the user comes back to it.
                    startActivity(intent);
                } else {
                    openMainActivity();
                }
            } catch (Exception e) {
                openMainActivity();
            }
        } else {
            openMainActivity();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Runs when the user returns after the web page, so back navigation ends at MainActivity
        // instead of staying here.
        openMainActivity();
    }

    public final void openMainActivity() {
        Intent mainIntent = new Intent(NotificationDetail.this, MainActivity.class);
        startActivity(mainIntent);
        // Removes this activity from the back stack so it is not shown again.
        finish();
    }
}
