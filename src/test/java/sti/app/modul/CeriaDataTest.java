/*
 * Drives the CeriaData MIDlet through MicroEmulator's headless runner: each test starts it, fills
 * the login form, and fires commands through the display access as a user would. The shared screen
 * field holds the last displayable seen, and helpers poll for a different one after each action,
 * so each press that changes screens is followed by waitForNewScreen. Command lists are read by
 * reflection on Displayable's non-public getCommands.
 */
package sti.app.modul;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs CeriaData in MicroEmulator, headless, and presses its commands as a user would. */
public class CeriaDataTest {
	/**
	 * Last displayable observed; start resets it to null so that waitForNewScreen accepts
	 * whichever screen appears first.
	 */
	private Displayable screen;

	@Test
	public void loginOpensMenu() throws Exception {
		start();
		logIn();
	}

	@Test
	public void exitEndsMidletFromLoginAndMenu() throws Exception {
		start();
		press("Exit");
		waitUntilEnded();
		start();
		logIn();
		press("Exit");
		waitUntilEnded();
	}

	@Test
	public void menuOpensPackageOnlyForPembelianPaket() throws Exception {
		start();
		logIn();
		List menu = (List) screen;
		// Choosing index 0 ("Info Pelanggan") and pressing Login must leave the same list current,
		// which assertSame checks against the display.
		menu.setSelectedIndex(0, true);
		press("Login");
		assertSame(menu, MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent());
		assertEquals(2, menu.size());
		menu.setSelectedIndex(1, true);
		press("Login");
		waitForNewScreen();
		assertEquals(0, ((List) screen).size());
		assertEquals("[Login, Exit]", commands());
		press("Exit");
		waitUntilEnded();
		start();
		logIn();
		((List) screen).setSelectedIndex(1, true);
		// Firing List.SELECT_COMMAND directly covers an implicit-list selection, so the package
		// screen must open by this path as well as by the Login command.
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(List.SELECT_COMMAND, screen);
		waitForNewScreen();
		assertEquals(0, ((List) screen).size());
	}

	private void start() throws Exception {
		screen = null;
		Headless.main(new String[] { "sti.app.midlet.CeriaData" });
		waitForNewScreen();
		Form form = (Form) screen;
		assertEquals("Login", form.getTitle());
		assertEquals(2, form.size());
		assertEquals("ANI", form.get(0).getLabel());
		assertEquals("PIN", form.get(1).getLabel());
		assertEquals("[Login, Exit]", commands());
	}

	private void logIn() throws Exception {
		Form form = (Form) screen;
		((TextField) form.get(0)).setString("8123456");
		((TextField) form.get(1)).setString("1234");
		press("Login");
		waitForNewScreen();
		List menu = (List) screen;
		assertEquals(2, menu.size());
		assertEquals("Info Pelanggan", menu.getString(0));
		assertEquals("Pembelian Paket", menu.getString(1));
	}

	private void waitForNewScreen() throws Exception {
		Displayable old = screen;
		// Polls at most 100 times at 50 ms, about 5 seconds, until the current screen is non-null
		// and differs from the previous one.
		for (int i = 0; i < 100 && (screen == old || screen == null); i++) {
			Thread.sleep(50);
			screen = MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
		}
		assertNotNull(screen);
		assertNotSame(old, screen);
	}

	private void waitUntilEnded() throws Exception {
		for (int i = 0; i < 100 && isRunning(); i++) {
			Thread.sleep(50);
		}
		assertFalse(isRunning());
	}

	private boolean isRunning() {
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		// A null current MIDlet, or one of another class, counts as ended.
		return midlet != null && midlet.getClass().getName().equals("sti.app.midlet.CeriaData");
	}

	private Vector commandVector() throws Exception {
		// getCommands is not public, so it is looked up with getDeclaredMethod and made accessible
		// before invoking.
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands", new Class[0]);
		getCommands.setAccessible(true);
		return (Vector) getCommands.invoke(screen, new Object[0]);
	}

	private String commands() throws Exception {
		Vector commands = commandVector();
		Vector labels = new Vector();
		for (int i = 0; i < commands.size(); i++) {
			labels.addElement(((Command) commands.elementAt(i)).getLabel());
		}
		return labels.toString();
	}

	private void press(String label) throws Exception {
		Vector commands = commandVector();
		for (int i = 0; i < commands.size(); i++) {
			Command cmd = (Command) commands.elementAt(i);
			if (cmd.getLabel().equals(label)) {
				MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(cmd, screen);
				return;
			}
		}
		// Reached only when no command on the current screen carries the label; otherwise the
		// first match was fired and the method returned.
		fail("no command " + label);
	}
}
