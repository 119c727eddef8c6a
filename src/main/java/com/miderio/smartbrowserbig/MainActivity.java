package com.miderio.smartbrowserbig;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import ui.MenuClickListener;
import util.ThemeUtil;

/**
 * The home screen: an address field and the entries to the other screens.
 */
public class MainActivity extends BaseActivity {

    /**
     * Keep the same order as MenuClickListener.SCREENS, since the position picks the screen.
     */
    public static final int[] MENU_ENTRIES = {R.id.menu_tabs, R.id.menu_bookmarks, R.id.menu_history, R.id.menu_downloads, R.id.menu_settings};

    public EditText addressField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        addressField = findViewById(R.id.address_field);
        addressField.setOnEditorActionListener(this::onAddressAction);
        // The entry at index i gets MenuClickListener code i.
        for (int i = 0; i < MENU_ENTRIES.length; i++) {
            findViewById(MENU_ENTRIES[i]).setOnClickListener(new MenuClickListener(this, i));
        }
    }

    /** The go action opens the typed address; an empty field opens nothing. */
    public final boolean onAddressAction(TextView view, int actionId, KeyEvent event) {
        // Trimmed, so a field of only spaces counts as empty.
        String url = addressField.getText().toString().trim();
        if (actionId != EditorInfo.IME_ACTION_GO || url.isEmpty()) {
            // Returning false leaves other actions and empty input to the default handling.
            return false;
        }
        ThemeUtil.openUrl(url, this);
        return true;
    }
}
