/*
 * MIDlet entry point: it builds every screen through Global, opens the login form on start, and
 * gives the screens the display and a way to exit.
 */
package sti.app.midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import sti.app.modul.Global;

public class CeriaData extends MIDlet {
	public CeriaData() {
		Global.init(this);
	}
	
	protected void destroyApp(boolean unconditional) {

	}

	protected void pauseApp() {
		
	}

	/**
	 * This runs after the constructor, so frmLogin from Global.init is ready, and each call
	 * returns to the login form.
	 */
	protected void startApp() {
		Global.frmLogin.show();
	}
	
	public Display getDisplay() {
		return Display.getDisplay(this);
	}
	
	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}
}
