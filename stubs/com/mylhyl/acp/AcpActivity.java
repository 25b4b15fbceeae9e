/** Stand-in for the permission Activity of the Acp permission library (not served by any registry here): a transparent Activity that asks Android for the permissions it is given, hands the answer to Acp and closes. Registered in the manifest with a translucent theme. */
package com.mylhyl.acp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

public class AcpActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "acp_permissions";
    private static final int REQUEST_CODE = 0x41;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions == null ? new String[0] : permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
        Acp.getInstance(this).onRequestPermissionsResult(permissions, grantResults);
    }
}
