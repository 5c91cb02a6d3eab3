package adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network's SDK, which is a service that is not rebuilt here. It serves no
 * real ads: each ad is a plain placeholder with the word "Ad" on it, laid over the activity that
 * asks for it. Like a real network it serves no ad for an empty ad unit id, and logs why.
 */
public class AdNetwork {

    public static final String TAG = "AdNetwork";
    /** How long a video ad plays before it has been watched to the end. */
    public static final long VIDEO_MILLIS = 5000;

    /** Told once that a full-screen ad is over, or that none could be served. */
    public interface Listener {
        /** rewarded is true only for a video ad that was watched to the end. */
        void onAdFinished(boolean rewarded);
    }

    /** Shows a banner at the bottom of the activity and returns it, or null when none is served. */
    public static View showBanner(Activity activity, String unitId) {
        if (!canServe(unitId)) {
            return null;
        }
        TextView banner = placeholder(activity, "Ad", Color.rgb(0, 90, 160));
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        activity.addContentView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        return banner;
    }

    /**
     * Shows a full-screen ad that the user closes with a tap. A video ad rewards the user only
     * when it is closed after it has played for VIDEO_MILLIS.
     */
    public static void showFullScreen(Activity activity, String unitId, boolean video,
                                      final Listener listener) {
        if (!canServe(unitId)) {
            if (listener != null) {
                listener.onAdFinished(false);
            }
            return;
        }
        final TextView ad = placeholder(activity, video ? "Ad" : "Ad\nTap to close",
                Color.rgb(120, 40, 40));
        final boolean[] watched = {false};
        if (video) {
            ad.postDelayed(new Runnable() {
                @Override
                public void run() {
                    watched[0] = true;
                    ad.setText("Ad\nReward earned, tap to close");
                    ad.setBackgroundColor(Color.rgb(30, 110, 50));
                }
            }, VIDEO_MILLIS);
        }
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewGroup) ad.getParent()).removeView(ad);
                Log.i(TAG, "ad closed, rewarded: " + watched[0]);
                if (listener != null) {
                    listener.onAdFinished(watched[0]);
                }
            }
        });
        activity.addContentView(ad, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static boolean canServe(String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            Log.w(TAG, "no ad served: the ad unit id is empty");
            return false;
        }
        return true;
    }

    private static TextView placeholder(Activity activity, String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}
