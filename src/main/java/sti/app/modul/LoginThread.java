/*
 * Runnable started by the Login command; running it shows the menu screen.
 */
package sti.app.modul;

import sti.app.midlet.CeriaData;

public class LoginThread implements Runnable {

	public LoginThread(CeriaData midlet) {
		
	}
	
	public void run() {
		Global.frmMenu.show();
	}
}
