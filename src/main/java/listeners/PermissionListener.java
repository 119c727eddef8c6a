package listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * The storage permissions of the downloads screen. When Android asks for a rationale the request
 * simply goes on.
 */
public final class PermissionListener implements MultiplePermissionsListener {

    /**
     * The result is ignored. Granted or denied, nothing further happens here.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Without this call the request stays pending and the system dialog is not shown.
        token.continuePermissionRequest();
    }
}
