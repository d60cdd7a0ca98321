/*
 * Builds and shows the application's main window: a tabbed pane of five panels, plus File and
 * About menus that open modal dialogs or exit. The constructor first lays out the components. It
 * then fills the shared Globals settings (executable suffix, browser, bin command directory,
 * working and output directories) and registers itself as Globals.mainFrame, which the menu
 * handlers pass as the dialogs' owner. main sets the look and feel and then creates the window on
 * the Swing event thread.
 */
package com.sydarel.main;

import com.sydarel.about.AboutDialog;
import com.sydarel.readme.ReadmeDialog;
import com.sydarel.responsegenerator.ResponseGeneratorDialog;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.jdesktop.layout.GroupLayout;

public class Main extends JFrame {

	/** Creates new form Main */
	public Main() {
	    initComponents();
	    Globals.SetExt();
	    Globals.SetBrowser();
	    // The command directory is the bin folder under the current working directory, with a
	    // trailing separator. For example, a user.dir of /opt/app gives /opt/app/bin/.
	    String seperator = System.getProperty("file.separator");
            String newpath = System.getProperty("user.dir") + seperator + "bin" + seperator;
            Globals.SetCmdDir(newpath);
	    
	    // A missing icon resource makes getResource return null and the ImageIcon constructor
	    // throw. The exception is swallowed, so the window opens with the default icon.
	    try {
		    this.setIconImage(new javax.swing.ImageIcon(getClass().getResource("/com/sydarel/resources/phj.png")).getImage());
	    } catch(Exception ex) {
	    		
	    }
		
	    Globals.mainFrame = this;
		
		// Where C:\ph exists, both the working and output directories point at it. Otherwise
		// both point at the user's home directory.
		File testHome = new File("C:\\ph");
		if(testHome.isDirectory())
		{
			Globals.SetGlobalCwd("C:\\ph");
			Globals.SetGlobalOutputDir("C:\\ph");	
		} else {
			Globals.SetGlobalCwd(System.getProperty("user.home"));
			Globals.SetGlobalOutputDir(System.getProperty("user.home"));
		}
		
		// These replace the placeholder "Item" labels that initComponents gives the three menu
		// items.
		exitMenuItem.setText("Exit");
		aboutMenuItem.setText("About...");
		readmeMenuItem.setText("Readme...");
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		mainTabPane = new JTabbedPane();
		wizardPanel1 = new WizardPanel();
		dataPrepPanel1 = new DataPrepPanel();
		modelPanel1 = new ModelPanel();
		featurePanel1 = new FeaturePanel();
		inferencePanel1 = new InferencePanel();
		jMenuBar2 = new JMenuBar();
		fileMenu = new JMenu();
		responseGeneratorMenuItem = new JMenuItem();
		exitMenuItem = new JMenuItem();
		aboutMenu = new JMenu();
		aboutMenuItem = new JMenuItem();
		readmeMenuItem = new JMenuItem();

		// Closing the window ends the process, the same as the Exit item, and the fixed size keeps
		// the frame at the size pack gives it.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setTitle("Poulin Hugin - Patterns and Predictions");
		setResizable(false);

		mainTabPane.setOpaque(true);
		mainTabPane.addTab("Wizards", wizardPanel1);
		mainTabPane.addTab("Data Prep", dataPrepPanel1);
		mainTabPane.addTab("Model Construction", modelPanel1);
		mainTabPane.addTab("Feature Extraction", featurePanel1);
		mainTabPane.addTab("Inference and Analysis", inferencePanel1);	

		fileMenu.setText("File");
		fileMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				fileMenuActionPerformed(evt);
			}
		});

		responseGeneratorMenuItem.setText("Parse Directory (Generate Response File)");
		responseGeneratorMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				responseGeneratorMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(responseGeneratorMenuItem);

		exitMenuItem.setText("Item");
		exitMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				exitMenuItemActionPerformed(evt);
			}
		});
		fileMenu.add(exitMenuItem);

		jMenuBar2.add(fileMenu);

		aboutMenu.setText("About");

		aboutMenuItem.setText("Item");
		aboutMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				aboutMenuItemActionPerformed(evt);
			}
		});
		aboutMenu.add(aboutMenuItem);

		readmeMenuItem.setText("Item");
		readmeMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				readmeMenuItemActionPerformed(evt);
			}
		});
		aboutMenu.add(readmeMenuItem);

		jMenuBar2.add(aboutMenu);

		setJMenuBar(jMenuBar2);

		// The tab pane fills the content pane with a preferred size of 484 by 557 pixels and no
		// upper bound, and pack then sizes the frame from these preferences.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(mainTabPane, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(mainTabPane, GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE)
		);

		pack();
	}


	/**
	 * Opens a modal dialog owned by the main frame, and setVisible blocks until the dialog closes.
	 */
	private void responseGeneratorMenuItemActionPerformed(ActionEvent evt) {
		new ResponseGeneratorDialog(Globals.mainFrame, true).setVisible(true);
	}


	private void readmeMenuItemActionPerformed(ActionEvent evt) {
		new ReadmeDialog(Globals.mainFrame, true).setVisible(true);
	}


	private void aboutMenuItemActionPerformed(ActionEvent evt) {
		new AboutDialog(Globals.mainFrame, true).setVisible(true);
	}


	private void fileMenuActionPerformed(ActionEvent evt) {

	}


	/**
	 * Ends the JVM with status 0, bypassing any window closing.
	 */
	private void exitMenuItemActionPerformed(ActionEvent evt) {
		System.exit(0);
	}

	/**
	 * Tries to switch to the Windows look and feel before starting the
	 * application.
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		// The Windows look and feel class is absent or unsupported on other systems. The failure
		// is ignored, and Swing keeps its default look.
		try { UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel"); }
		catch(Exception ex) {  }
		
		// Swing components should be created on the event dispatch thread, so the frame is built
		// there rather than on the main thread.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				new Main().setVisible(true);
			}
		});
	}

	private JMenu aboutMenu;
	private JMenuItem aboutMenuItem;
	private DataPrepPanel dataPrepPanel1;
	private JMenuItem exitMenuItem;
	private FeaturePanel featurePanel1;
	private JTabbedPane mainTabPane;
	private JMenu fileMenu;
	private InferencePanel inferencePanel1;
	private JMenuBar jMenuBar2;
	private ModelPanel modelPanel1;
	private JMenuItem readmeMenuItem;
	private JMenuItem responseGeneratorMenuItem;
	private WizardPanel wizardPanel1;
}
