/*
 * Checks the spinner variant of the switcher: which holder shows after layout, the animated switch
 * to phone, how the phone-login setting shows or hides the spinner when the view is attached
 * again, and refocusing on AuthStateEvent only while attached. The keyboard shadow is reset after
 * setup, so assertions see only what each test does.
 */
package com.galbeto.sdk.ui.widget.logininput;

import static com.galbeto.sdk.ui.widget.logininput.LoginInputSwitcherTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.IdRes;
import com.galbeto.sdk.event.AuthStateEvent;
import com.rey.material.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInputMethodManager;

@RunWith(RobolectricTestRunner.class)
public class SpinnerLoginInputSwitcherTest {

    /**
     * The cast holds only while the test application is DatingApplication, the class the manifest
     * names.
     */
    private final DatingApplication app = (DatingApplication) RuntimeEnvironment.getApplication();
    private final ShadowInputMethodManager keyboard = shadowOf(app.getSystemService(InputMethodManager.class));

    private SpinnerLoginInputSwitcher show(boolean phoneLogin) {
        // Set before the switcher is built and attached, since the spinner's visibility follows
        // this setting when the view attaches.
        app.getLoginSettings().setPhoneLoginEnabled(phoneLogin);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpinnerLoginInputSwitcher switcher = new SpinnerLoginInputSwitcher(activity);
        activity.setContentView(switcher);
        idle(0);
        keyboard.reset();
        return switcher;
    }

    private static Spinner spinner(View switcher) {
        return switcher.findViewById(IdRes.login_variants);
    }

    @Test
    public void showsEmailHolderOnly() {
        SpinnerLoginInputSwitcher switcher = show(true);

        assertTrue(switcher.isEmailSelected());
        // Two spinner rows: position 0 for email and 1 for phone.
        assertEquals(2, spinner(switcher).getAdapter().getCount());
        assertEquals(View.VISIBLE, switcher.emailHolder.getVisibility());
        assertEquals(View.GONE, switcher.phoneHolder.getVisibility());
    }

    @Test
    public void choosingPhoneAnimatesToFocusedPhone() {
        SpinnerLoginInputSwitcher switcher = show(true);

        spinner(switcher).setSelection(1);
        // A full second covers the fade-out, slide and fade-in played one after another.
        idle(1000);

        assertFalse(switcher.isEmailSelected());
        assertEquals(View.GONE, switcher.emailHolder.getVisibility());
        assertEquals(View.VISIBLE, switcher.phoneHolder.getVisibility());
        assertEquals(1f, switcher.phoneHolder.getAlpha(), 0f);
        assertTrue(switcher.phoneInput.isFocused());
        assertTrue(keyboard.isSoftInputVisible());
    }

    @Test
    public void phoneLoginSettingShowsOrHidesSpinner() {
        SpinnerLoginInputSwitcher switcher = show(true);
        assertEquals(View.VISIBLE, spinner(switcher).getVisibility());
        spinner(switcher).setSelection(1);
        idle(1000);

        app.getLoginSettings().setPhoneLoginEnabled(false);
        Activity activity = (Activity) switcher.getContext();
        // Swapping the content detaches the switcher; setting it back attaches it again so the
        // changed setting is read once more.
        activity.setContentView(new View(app));
        activity.setContentView(switcher);
        idle(1000);
        assertEquals(View.GONE, spinner(switcher).getVisibility());
        // Without phone login the switcher falls back to email and focuses it.
        assertTrue(switcher.isEmailSelected());
        assertTrue(switcher.emailInput.isFocused());
    }

    @Test
    public void authEventRefocusesCurrentInputWhileAttached() {
        SpinnerLoginInputSwitcher switcher = show(true);
        switcher.emailInput.clearFocus();

        app.getEventBus().post(new AuthStateEvent());
        assertTrue(switcher.emailInput.isFocused());
        assertTrue(keyboard.isSoftInputVisible());

        ((Activity) switcher.getContext()).setContentView(new View(app));
        // After detaching, a posted event must not show the keyboard, so the bus subscription
        // follows attachment.
        keyboard.reset();
        app.getEventBus().post(new AuthStateEvent());
        assertFalse(keyboard.isSoftInputVisible());
    }
}
