/*
 * Drives LoginInputSwitcher inside a Robolectric activity and checks how it picks, switches,
 * restores, prefills and validates the email and phone inputs. show runs the activity lifecycle by
 * hand so saved state can be restored between start and postCreate, and idle advances the paused
 * main looper so a delayed switch can be observed on either side of its 300 ms delay. The device
 * number and the locale are faked through Robolectric shadows and qualifiers.
 */
package com.galbeto.sdk.ui.widget.logininput;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.galbeto.sdk.ColorRes;
import com.galbeto.sdk.model.RegistrationData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginInputSwitcherTest {

    /**
     * Used both as the faked device line and as a number the registration fill accepts.
     */
    private static final String PHONE = "+15551234567";
    /**
     * Resolved once per test instance; the current input is expected to carry this text colour.
     */
    private final int active = color(ColorRes.Login_Input_TextColor_Active);

    private ActivityController<Activity> controller;

    private LoginInputSwitcher show(Bundle state) {
        controller = Robolectric.buildActivity(Activity.class).create(state);
        LoginInputSwitcher switcher = new LoginInputSwitcher(controller.get());
        // A view id lets Android save and restore the switcher's view state across the rebuilt
        // activity.
        switcher.setId(1);
        controller.get().setContentView(switcher);
        controller.start();
        if (state != null) {
            // Restored after start and before postCreate, the order the framework itself uses.
            controller.restoreInstanceState(state);
        }
        controller.postCreate(state).resume().visible();
        // Runs tasks that are already due without moving the clock, so the first placement happens
        // while delayed switches stay pending.
        idle(0);
        return switcher;
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due on
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    private static String text(EditText input) {
        return input.getText().toString();
    }

    private static void setDeviceNumber() {
        // Without this permission getLine1Number throws and the device number reads as null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setLine1Number(PHONE);
    }

    @Test
    public void showsEmailCurrentOnceLaidOut() {
        LoginInputSwitcher switcher = show(null);

        // With no saved state email is current, so the phone input is squeezed to minWidth.
        assertTrue(switcher.isEmailSelected());
        assertEquals(active, switcher.emailInput.getCurrentTextColor());
        assertEquals(switcher.minWidth, switcher.phoneInput.getWidth());
    }

    @Test
    public void focusOnOtherInputSwitchesAfter300ms() {
        LoginInputSwitcher switcher = show(null);

        switcher.focusPhone();
        // The focus change posts the switch; at 299 ms it is still pending, and the last
        // millisecond runs it.
        idle(299);
        assertSame(switcher.emailInput, switcher.currentInput);
        idle(1);

        assertSame(switcher.phoneInput, switcher.currentInput);
        assertFalse(switcher.isEmailSelected());
        assertEquals(active, switcher.phoneInput.getCurrentTextColor());
        assertEquals(switcher.minWidth, switcher.emailInput.getWidth());
        assertEquals(switcher.switchOffset, switcher.phoneInput.getWidth());
    }

    @Test
    public void restoredSwitcherKeepsFocusedInput() {
        // Idling 300 ms lets the switch finish before state is saved, so phone is saved as the
        // current input.
        show(null).focusPhone();
        idle(300);
        Bundle state = new Bundle();
        controller.saveInstanceState(state);

        LoginInputSwitcher restored = show(state);

        assertTrue(restored.phoneInput.isFocused());
        assertSame(restored.phoneInput, restored.currentInput);
    }

    @Test
    public void prefillPutsTextAndColoursItActive() {
        LoginInputSwitcher switcher = show(null);

        switcher.setPhone(PHONE);
        assertEquals(PHONE, text(switcher.phoneInput));
        assertEquals(active, switcher.phoneInput.getCurrentTextColor());
        switcher.setEmail("a@b.c");
        assertEquals("a@b.c", text(switcher.emailInput));
    }

    @Test
    public void readsValidatesAndMovesFocus() {
        LoginInputSwitcher switcher = show(null);

        // An empty email fails validation and its hint turns to the error colour.
        assertFalse(switcher.validateCurrent());
        assertEquals(color(ColorRes.auth_errorColor), switcher.emailInput.getCurrentHintTextColor());
        switcher.emailInput.setText(" a@b.c ");
        assertTrue(switcher.validateCurrent());
        // The current text comes back trimmed.
        assertEquals("a@b.c", switcher.getCurrentText());

        switcher.focusPhone();
        assertTrue(switcher.phoneInput.isFocused());
        // focusPhone moves focus at once, but without idling the switch has not run, so the
        // current input is still email.
        switcher.focusCurrent();
        assertTrue(switcher.emailInput.isFocused());
    }

    @Test
    public void registrationFillsDeviceNumberAndWritesCurrentText() {
        setDeviceNumber();
        LoginInputSwitcher switcher = show(null);
        RegistrationData data = new RegistrationData();
        data.setEmail("a@b.c");
        // With email current and empty, writing clears the email already held in data.
        switcher.writeToRegistration(data);
        assertNull(data.getEmail());

        // The fill takes the faked device number for the phone input.
        switcher.fillFromRegistration(data);
        assertEquals(PHONE, text(switcher.phoneInput));
        switcher.focusPhone();
        idle(300);
        switcher.writeToRegistration(data);
        assertEquals(PHONE, data.getPhone());
    }

    @Test
    public void registrationFallsBackToEmail() {
        LoginInputSwitcher switcher = show(null);
        RegistrationData data = new RegistrationData();
        data.setEmail("a@b.c");
        data.setPhone(PHONE);

        switcher.fillFromRegistration(data); // no device number
        setDeviceNumber();
        data.setPhone("call me");
        switcher.fillFromRegistration(data); // invalid number
        data.setPhone(PHONE);
        RuntimeEnvironment.setQualifiers("fr");
        switcher.fillFromRegistration(data); // not English

        // None of the three fills sets the phone, while each of them puts the email in.
        assertEquals("", text(switcher.phoneInput));
        assertEquals("a@b.c", text(switcher.emailInput));
    }

    @Test
    public void pendingPhoneFillsEmptyPhoneWhenItBecomesCurrent() {
        LoginInputSwitcher switcher = show(null);

        // A pending number is held rather than written until phone becomes current.
        switcher.setPendingPhone(PHONE);
        assertEquals("", text(switcher.phoneInput));
        switcher.focusPhone();
        idle(300);
        assertEquals(PHONE, text(switcher.phoneInput));

        // Once the phone has text, a new pending number does not overwrite it.
        switcher.phoneInput.setText("+1999");
        switcher.setPendingPhone(PHONE);
        assertEquals("+1999", text(switcher.phoneInput));
    }
}
