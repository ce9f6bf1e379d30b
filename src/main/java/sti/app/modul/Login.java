/*
 * Login screen with numeric ANI and PIN fields and Login and Exit commands; Login starts a
 * LoginThread that moves on to the menu, and Exit closes the MIDlet.
 */
package sti.app.modul;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import sti.app.midlet.CeriaData;

public class Login implements CommandListener {
	private Form form = new Form("Login");
	private TextField txtAni;
	private TextField txtPin;
	private Command cmdOK, cmdExit;
	private CeriaData midlet;
	
	public Login(CeriaData midlet) {
		form.setCommandListener(this);
		txtAni = new TextField("ANI", "", 50, TextField.NUMERIC);
		txtPin = new TextField("PIN", "", 50, TextField.NUMERIC);
		cmdOK = new Command("Login", Command.OK, 1);
		cmdExit = new Command("Exit", Command.EXIT, 1);
		this.midlet = midlet;
	}
	
	/**
	 * Empties the form and drops its commands so that show can rebuild it without duplicate items
	 * or commands.
	 */
	public void clear() {
		if (form != null) {
			form.deleteAll();
			form.removeCommand(cmdOK);
			form.removeCommand(cmdExit);
		}
	}
	
	public void show() {
		clear();
		form.append(txtAni);
		form.append(txtPin);
		form.addCommand(cmdOK);
		form.addCommand(cmdExit);
		midlet.getDisplay().setCurrent(form);
	}

	/**
	 * Both branches clear the form first, so its fields and commands are taken off before the
	 * screen is left.
	 */
	public void commandAction(Command cmd, Displayable displayable) {
		if (cmd == cmdExit) {
			clear();
			midlet.exit();
		}
		else if (cmd == cmdOK) {
			clear();
			// Runs on a new thread so that the work started by login does not block the callback
			// that delivered the command.
			new Thread(new LoginThread(midlet)).start();
		}
	}
}
