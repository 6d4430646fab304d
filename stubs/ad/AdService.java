/*
 * Stand-in for the ad service that the toolbar asks for an ad: no ad server can be had here, so
 * every request is logged and answered "no ad", and the listener is never called.
 */
package ad;

import android.util.Log;
import android.view.View;

public final class AdService {

    public interface AdListener {
        void onAdLoaded(View adView);
    }

    public static void request(String module, String code, AdListener listener) {
        Log.i("AdService", "ad request " + module + "/" + code + ": no ad");
    }
}
