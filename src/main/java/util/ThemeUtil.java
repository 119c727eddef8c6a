/*
 * Shared helpers for screens: toolbar setup, opening an address in WebViewActivity, night tinting
 * and making the download folder. storageRoot and downloadFolder are static and are joined into
 * the folder path.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.miderio.smartbrowserbig.R;
import com.miderio.smartbrowserbig.activity.WebViewActivity;

import java.io.File;

public final class ThemeUtil {

    /**
     * Set once when the class loads. downloadFolder starts with a slash, so plain concatenation
     * forms a path.
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String downloadFolder = "/" + Environment.DIRECTORY_DOWNLOADS;

    /** Shows the title on the screen's toolbar, with a back arrow that goes back. */
    public static void setupToolbar(String title, AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(title);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Calling onBackPressed means a screen's own back handling, such as WebViewActivity's,
        // also applies to the arrow.
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    public static void openUrl(String url, Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // WebViewActivity reads this "url" extra in onCreate.
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /** Gives an icon the light tint that stands out in night mode. */
    public static void tintIcon(ImageView imageView, Context context) {
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.icon_night));
    }

    public static void ensureFolder() {
        // mkdirs also creates missing parents. Its false result for an existing or failed folder
        // is ignored.
        new File(storageRoot + downloadFolder).mkdirs();
    }
}
