// Stand-in for the Zendesk Belvedere media picker dialog (not served): it starts the picked launch.
package zendesk.belvedere;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.free.vpn.proxy.hotspot.ActivityLaunch;
import com.free.vpn.proxy.hotspot.BelvedereHost;

public class BelvedereDialog extends AppCompatDialogFragment {
    public void openBelvedereIntent(ActivityLaunch launch, BelvedereHost host) {
        if (launch.available) {
            startActivityForResult(launch.intent, launch.requestCode);
        }
    }
}
