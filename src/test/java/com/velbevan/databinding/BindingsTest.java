/*
 * Inflates the generated bindings for the launch-screen, WeChat and reward-video layouts and
 * checks that each bound field is the view with the expected id. It also checks that bind() names
 * the id it cannot find.
 */
package com.velbevan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velbevan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void bindingsInflateTheirLayoutsAndBindTheirViews() {
        ActivityLaunchScreenBinding launch = ActivityLaunchScreenBinding.inflate(inflater);
        // The root itself is bound as main, so getRoot() and main are one object.
        assertSame(launch.getRoot(), launch.main);
        assertEquals(R.id.splash_container, launch.splashContainer.getId());

        ActivityWxBinding wx = ActivityWxBinding.inflate(inflater);
        assertSame(wx.getRoot(), wx.main);
        assertEquals(R.id.button, wx.button.getId());
        // The button's text comes from the layout and must not be empty.
        assertFalse(wx.button.getText().toString().isEmpty());

        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true, the root is added under parent, which getParent() then
        // confirms.
        ActivityRewardVideoBinding reward = ActivityRewardVideoBinding.inflate(inflater, parent, true);
        assertSame(parent, reward.getRoot().getParent());
    }

    @Test
    public void aLayoutWithoutABoundViewIsRejectedByName() {
        // An empty ConstraintLayout has no child with the required id, so bind throws a
        // NullPointerException whose message gives the full resource name.
        NullPointerException wx = assertThrows(NullPointerException.class,
                () -> ActivityWxBinding.bind(new ConstraintLayout(context)));
        assertEquals("Missing required view with ID: com.velbevan:id/button", wx.getMessage());
        NullPointerException launch = assertThrows(NullPointerException.class,
                () -> ActivityLaunchScreenBinding.bind(new ConstraintLayout(context)));
        assertEquals("Missing required view with ID: com.velbevan:id/splash_container", launch.getMessage());
    }
}
