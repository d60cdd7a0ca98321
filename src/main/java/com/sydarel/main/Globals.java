/*
 * Holds application-wide settings as static fields: the main window, a logger with an on/off flag,
 * the working and output directories, the executable suffix, the browser command and a command
 * directory. The main window fills them at startup, and other code reads them through the getters.
 */
package com.sydarel.main;

import com.sydarel.log.Logger;

import javax.swing.JFrame;
import javax.swing.JTextField;

public class Globals {

	public static JFrame mainFrame = null;
	
        public static boolean enableLog=false;
	public static Logger logger = null;
	public static String globalCwd = null;
	public static String globalOutputDir = null;
	public static String OsExt = null;
	public static String Browser;
        public static String cmdDir;
	
	public static String GetExt() { return OsExt; }
	
	/**
	 * Picks the suffix from the os.name property: a name starting with "Window" gets ".exe", and
	 * every other system gets an empty string.
	 */
	public static void SetExt () {
	    if (System.getProperty("os.name").startsWith("Window"))
			OsExt = ".exe";
		else
			OsExt = "";
	}
	
	public static void enableLog(boolean enable)
        {
            enableLog=enable;
        }
        public static boolean loggingIsEnabled()
        {
            return enableLog;
        }
	public static void setLogger(Logger log){ logger = log;	}
	public static Logger getLogger(){ return logger; }
	
	public static void SetCmdDir(String dir){ cmdDir = dir; }
	public static String getCmdDir() { return cmdDir; }
	
	public static void SetBrowser() {
		if (System.getProperty("os.name").startsWith("Window"))
			Browser = "explorer.exe";
		else
			Browser = "firefox";
	}
	
	/**
	 * An empty string leaves the previous directory in place, and a null argument throws
	 * NullPointerException.
	 */
	public static void SetGlobalCwd(String cwd) { if(cwd.length() > 0) globalCwd = cwd; }
	public static String GetGlobalCwd() { return globalCwd; }
	
	
	public static void SetGlobalOutputDir(String out) { if(out.length() > 0) globalOutputDir = out; }
	public static String GetGlobalOutputDir() { return globalOutputDir; }
	
	/**
	 * Selects the field's whole text, from index 0 to its length.
	 */
	public static void TextBoxClick(javax.swing.JTextField textBox)
	{
		textBox.setSelectionStart(0);
		textBox.setSelectionEnd(textBox.getText().length());
	}
}
