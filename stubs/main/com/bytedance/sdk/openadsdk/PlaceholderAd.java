// Part of the Pangle/CSJ ad SDK stand-in (see TTAdSdk): what a shown ad looks like. One solid
// shape with the word "Ad" (a tap is an ad click) and a "Skip" button; the ad ends by itself on
// the main looper after DURATION_MS.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

final class PlaceholderAd {

    static final long DURATION_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private boolean ended;

    PlaceholderAd(ViewGroup parent, Runnable onClick, Runnable onSkip, Runnable onEnd) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        TextView ad = new TextView(parent.getContext());
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF3949AB);
        ad.setOnClickListener(v -> onClick.run());
        Button skip = new Button(parent.getContext());
        skip.setText("Skip");
        skip.setOnClickListener(v -> end(onSkip));
        frame.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        frame.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        parent.addView(frame, new ViewGroup.LayoutParams(-1, -1));
        view = frame;
        handler.postDelayed(() -> end(onEnd), DURATION_MS);
    }

    private void end(Runnable then) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacksAndMessages(null);
        ((ViewGroup) view.getParent()).removeView(view);
        then.run();
    }
}
