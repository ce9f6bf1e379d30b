/*
 * Main menu list with two entries; choosing the second one, by its command or by the list's select
 * action, clears the list and opens the Package screen, while Exit closes the MIDlet.
 */
package sti.app.modul;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import sti.app.midlet.CeriaData;

public class Menu implements CommandListener {
	private List list = new List("", List.IMPLICIT);
	private Command cmdOK, cmdExit;
	private CeriaData midlet;
	
	public Menu(CeriaData midlet) {
		list.setCommandListener(this);
		cmdOK = new Command("Login", Command.OK, 1);
		cmdExit = new Command("Exit", Command.EXIT, 1);
		this.midlet = midlet;
	}
	
	public void clear() {
		if (list != null) {
			list.deleteAll();
			list.removeCommand(cmdOK);
			list.removeCommand(cmdExit);
		}
	}

	/**
	 * The entries are re-appended after clear on each show, so they always sit at indexes 0 and 1.
	 */
	public void show() {
		clear();
		list.append("Info Pelanggan", null);
		list.append("Pembelian Paket", null);
		list.addCommand(cmdOK);
		list.addCommand(cmdExit);
		midlet.getDisplay().setCurrent(list);
	}

	public void commandAction(Command cmd, Displayable displayable) {
		if (cmd == cmdExit) {
			clear();
			midlet.exit();
		}
		else if ((cmd == cmdOK || cmd == List.SELECT_COMMAND) && list.getSelectedIndex() == 1) {
			clear();
			Global.frmPackage.show();
		}
	}
}
