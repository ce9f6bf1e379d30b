/*
 * Holds the three screens as shared statics, so init must run with the MIDlet before any screen's
 * show is called.
 */
package sti.app.modul;

import sti.app.midlet.CeriaData;

public class Global {
	public static Login frmLogin;
	public static Package frmPackage;
	public static Menu frmMenu;
	
	public static void init(CeriaData midlet) {
		frmLogin = new Login(midlet);
		frmPackage = new Package(midlet);
		frmMenu = new Menu(midlet);
	}
}
