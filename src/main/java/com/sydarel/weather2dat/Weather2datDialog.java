/*
 * Runs the weather2dat command from a dialog. The user first picks an input mode with two grouped
 * radio buttons. One mode uses a single response file and the other uses a hand-built list of
 * input files. The user also picks an output path. Start quotes the chosen paths into one command
 * string, hands it to a CommandAction with this dialog as caller, and disables itself. SetStatus
 * then drives the status bar and Start button, and stderr lines collect in the error pane. Every
 * approved file choice also stores its folder as the global working directory in Globals.
 */
package com.sydarel.weather2dat;

import com.sydarel.commandaction.ActionStatusType;
import com.sydarel.commandaction.CommandAction;
import com.sydarel.commandaction.CommandCaller;
import com.sydarel.main.Globals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Implements CommandCaller so the dialog can pass itself to CommandAction and receive status,
 * stdout and stderr through SetStatus, StdOutData and StdErrData.
 */
public class Weather2datDialog extends JDialog implements CommandCaller
{
	/**
	 * Handed to each CommandAction as its working directory. No method in this class assigns it
	 * beyond this initialiser.
	 */
	private File cwd = null; // current working directory

	private String modelFileName = null;
	private String classFileName = null;
	private String outputFileName = null;
	
	/**
	 * Backs fileList once the constructor installs it. It holds one path string per row in the
	 * order added, duplicates included, and supplies the arguments in individual-file mode.
	 */
	private DefaultListModel listModel;
	
    /**
     * Order matters here: initComponents creates every widget these lines touch. The model
     * replaces the placeholder list, and setSelected fires no ActionEvent, so responseFileOption()
     * is called directly to set the enabled state the radio handler would otherwise set.
     */
    public Weather2datDialog(JFrame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        
        listModel = new DefaultListModel<String>();
        fileList.setModel(listModel);
        
        typeGroup.add(fileOption);
        typeGroup.add(responseFileOption);
        
        responseFileOption.setSelected(true);
        responseFileOption();
    }
    

    /**
     * Must run before any other use of the widget fields, because it creates them all. It wires
     * each button to its handler, lays the controls out with GroupLayout and centres the
     * fixed-size window.
     */
    private void initComponents()
    {
        typeGroup = new ButtonGroup();
        outputLabel = new JLabel();
        startButton = new JButton();
        closeButton = new JButton();
        statusLabel = new JLabel();
        outputFileLabel = new JTextField();
        outputFileButton = new JButton();
        jSeparator3 = new JSeparator();
        jScrollPane1 = new JScrollPane();
        fileList = new JList<>();
        removeFileButton = new JButton();
        addFileButton = new JButton();
        inputFileLabel = new JLabel();
        responseFileOption = new JRadioButton();
        fileOption = new JRadioButton();
        responseLabel = new JLabel();
        responseFileLabel = new JTextField();
        responseFileButton = new JButton();
        jSeparator1 = new JSeparator();
        jScrollPane2 = new JScrollPane();
        errorPane = new JTextPane();
        jLabel1 = new JLabel();

        // Closing from the title bar disposes the dialog, matching what the Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Parse Weather Data");
        setResizable(false);

        outputLabel.setText("Output File:");

        startButton.setText("Start");
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            { startButtonActionPerformed(evt); }
        });

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            { closeButtonActionPerformed(evt); }
        });

        statusLabel.setForeground(new Color(80, 80, 80));
        statusLabel.setText("Ready");
        statusLabel.setBorder(BorderFactory.createEtchedBorder());

        outputFileLabel.setEditable(false);
        // The default output path is computed once, at construction, from the global working
        // directory. For example, "/data" gives "/data/weather.dat" on a platform whose separator
        // is "/".
        outputFileLabel.setText(Globals.GetGlobalCwd() + System.getProperty("file.separator") + "weather.dat");

        outputFileButton.setText("Choose File...");
        outputFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            { outputFileButtonActionPerformed(evt); }
        });

        // This five-item placeholder model is shown only until the constructor swaps in listModel.
        fileList.setModel(new AbstractListModel() {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        jScrollPane1.setViewportView(fileList);

        removeFileButton.setText("Remove File");
        removeFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            { removeFileButtonActionPerformed(evt); }
        });

        addFileButton.setText("Add File");
        addFileButton.setMaximumSize(new Dimension(91, 23));
        addFileButton.setMinimumSize(new Dimension(91, 23));
        addFileButton.setPreferredSize(new Dimension(91, 23));
        addFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            { addFileButtonActionPerformed(evt); }
        });

        inputFileLabel.setText("Input Files:");

        responseFileOption.setText("Use a response file");
        responseFileOption.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        responseFileOption.setMargin(new Insets(0, 0, 0, 0));
        responseFileOption.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            { responseFileOptionActionPerformed(evt); }
        });

        fileOption.setText("Select individual files (for small sets only)");
        fileOption.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        fileOption.setMargin(new Insets(0, 0, 0, 0));
        fileOption.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            { fileOptionActionPerformed(evt); }
        });

        responseLabel.setText("Response File:");

        responseFileLabel.setEditable(false);
        responseFileLabel.setText("<None Selected>");

        responseFileButton.setText("Choose File...");
        responseFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            { responseFileButtonActionPerformed(evt); }
        });

        jScrollPane2.setViewportView(errorPane);

        jLabel1.setText("Command Output:");

        // Horizontally, the status bar spans the full width and the other rows sit inside
        // container gaps. The response and input labels are indented 17 pixels under their radio
        // buttons. Vertically, the error pane is the only row allowed to grow past its default,
        // and the status bar sits flush with the bottom through the zero gap.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, statusLabel, GroupLayout.DEFAULT_SIZE, 565, Short.MAX_VALUE)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 495, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.LEADING, fileOption)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(17, 17, 17)
                        .add(inputFileLabel, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 247, Short.MAX_VALUE)
                        .add(addFileButton, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(removeFileButton)))
                .addContainerGap())
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jSeparator3, GroupLayout.DEFAULT_SIZE, 541, Short.MAX_VALUE)
                    .add(jSeparator1, GroupLayout.DEFAULT_SIZE, 541, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, responseFileOption)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(17, 17, 17)
                        .add(responseLabel)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(responseFileLabel, GroupLayout.PREFERRED_SIZE, 314, GroupLayout.PREFERRED_SIZE)
                        .add(8, 8, 8)
                        .add(responseFileButton))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(outputLabel)
                            .add(jLabel1))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                .add(outputFileLabel, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(outputFileButton))
                            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED, 273, GroupLayout.PREFERRED_SIZE)
                                .add(startButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(closeButton, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 541, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(responseFileOption)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(responseLabel)
                    .add(responseFileLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .add(responseFileButton))
                .add(15, 15, 15)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout.createSequentialGroup()
                        .add(fileOption)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(inputFileLabel))
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(removeFileButton)
                        .add(addFileButton, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 98, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .add(8, 8, 8)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(outputFileButton)
                    .add(outputLabel)
                    .add(outputFileLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .add(8, 8, 8)
                .add(jSeparator3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(closeButton)
                        .add(startButton))
                    .add(jLabel1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 62, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusLabel)
                .add(0, 0, 0))
        );

        // This centres the fixed 573x426 window. On a 1920x1080 screen, x = (1920-573)/2 = 673 and
        // y = (1080-426)/2 = 327, with integer division dropping the half pixel.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-573)/2, (screenSize.height-426)/2, 573, 426);
    }

    /**
     * Takes a single response file. On approval, its path replaces the read-only field text that
     * Start later checks and passes on. Cancelling leaves the field and the working directory as
     * they were.
     */
    private void responseFileButtonActionPerformed(ActionEvent evt)
    {
    	JFileChooser chooser = new JFileChooser("C:\\ph");
    	chooser.setMultiSelectionEnabled(false);
    	chooser.setDialogTitle("Choose response file...");
    	int returnVal = chooser.showOpenDialog(this);

    	if (returnVal == JFileChooser.APPROVE_OPTION) {
    		File file = chooser.getSelectedFile();
    		String filePath = file.getPath();

    		responseFileLabel.setText(filePath);
    		
    		Globals.SetGlobalCwd(file.getParent());
    	}
    }                                                
 
    /**
     * Both radio handlers delegate to the shared methods, so clicks and the constructor apply the
     * same enabled state.
     */
    private void fileOptionActionPerformed(ActionEvent evt)
    {                                           
    	fileOption();
    }                                          

    private void responseFileOptionActionPerformed(ActionEvent evt)
    {                                                   
    	responseFileOption();
    }
    
    /**
     * Only enables and disables controls. The file list keeps its entries, so switching back to
     * individual files restores them.
     */
    private void responseFileOption()
    {
    	inputFileLabel.setEnabled(false);
    	addFileButton.setEnabled(false);
    	removeFileButton.setEnabled(false);
    	fileList.setEnabled(false);
    	
    	responseLabel.setEnabled(true);
    	responseFileLabel.setEnabled(true);
    	responseFileButton.setEnabled(true);
    }
    
    private void fileOption()
    {
    	inputFileLabel.setEnabled(true);
    	addFileButton.setEnabled(true);
    	removeFileButton.setEnabled(true);
    	fileList.setEnabled(true);
    	
    	responseLabel.setEnabled(false);
    	responseFileLabel.setEnabled(false);
    	responseFileButton.setEnabled(false);
    }

    /**
     * getSelectedIndices returns ascending indices, for example {1, 3}. Walking from the end
     * removes 3 and then 1. Removing 1 first would shift the old row 3 to index 2. An empty
     * selection skips the loop.
     */
    private void removeFileButtonActionPerformed(ActionEvent evt)
    {                                                
        int[] selection = fileList.getSelectedIndices();
        
        // remove from the end so earlier indices stay valid
        for(int x = selection.length; x > 0; x--)
        	if (selection[x-1] >= 0)
        		listModel.remove(selection[x-1]);
    }                                               

    /**
     * Appends every chosen path in chooser order without checking for duplicates. The global
     * working directory then becomes the folder of the first chosen file.
     */
    private void addFileButtonActionPerformed(ActionEvent evt)
    {                                              
    	JFileChooser chooser = new JFileChooser("C:\\ph");
    	chooser.setMultiSelectionEnabled(true);
    	chooser.setDialogTitle("Choose CSV files...");
    	int returnVal = chooser.showOpenDialog(this);

    	if (returnVal == JFileChooser.APPROVE_OPTION) {
    		File[] files = chooser.getSelectedFiles();
    		
    		for(int x = 0; x < files.length; x++)
    		{
    			listModel.addElement(files[x].getPath());
    		}
    		
    		Globals.SetGlobalCwd(files[0].getParent());
    	}
    }
    
    /**
     * The path goes into the read-only output field, which is the value Start actually uses, and
     * into outputFileName. The chooser opens in the current global working directory.
     */
    private void outputFileButtonActionPerformed(ActionEvent evt)
    {
    	JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
    	chooser.setMultiSelectionEnabled(false);
    	chooser.setDialogTitle("Choose a model file...");
    	int returnVal = chooser.showOpenDialog(this);

    	if (returnVal == JFileChooser.APPROVE_OPTION) {
    		File file = chooser.getSelectedFile();
    		String filePath = file.getPath();

    		outputFileLabel.setText(filePath);
    		outputFileName = filePath;
    		
    		Globals.SetGlobalCwd(file.getParent());
    	}
    }

    /**
     * Builds and launches the command. Validation failure returns before anything is disabled, so
     * the user can fix the choice and press Start again. The error pane is cleared only when a run
     * really starts.
     */
    private void startButtonActionPerformed(ActionEvent evt)
    {
    	// The field is not editable, so only the chooser can replace this placeholder. Matching it
    	// means no response file has been picked yet. Individual-file mode has no such check, and
    	// an empty list sends only the output argument.
    	if (responseFileOption.isSelected() && responseFileLabel.getText().equals("<None Selected>"))
    	{
    		SetError("Please choose a response file.");
    		return;
    	}
    	errorPane.setText("");
    	
    	// The directory, program name and extension are joined with no separator added between
    	// them.
    	String cmd = Globals.getCmdDir() + "weather2dat" + Globals.GetExt();

    	// Each path is wrapped in double quotes so that paths with spaces stay one argument. The
    	// output path is always the first argument.
    	cmd += " \""+outputFileLabel.getText()+"\"";
    	
    	// For example, an output of /d/weather.dat and a response file of /r/list.txt produce:
    	// weather2dat "/d/weather.dat" "@/r/list.txt". In file mode, each listed path follows
    	// instead as its own quoted argument.
    	if (fileOption.isSelected())
    	{
        	for (int x = 0; x < listModel.size(); x++)
        		cmd += " \""+listModel.get(x)+"\"";
    	}
    	else if (responseFileOption.isSelected())
    		cmd += " \"@"+responseFileLabel.getText()+"\"";

    	// Echoes the full command to the console only. The dialog itself does not show it.
    	System.out.println("Command is: " + cmd);
    	
    	CommandAction action = new CommandAction(this, cmd, cwd);
    	action.Go();
    	
    	// Start stays disabled until CommandAction reports back through SetStatus, which
    	// re-enables it for every status but IN_PROGRESS.
    	startButton.setEnabled(false);
    }

    /**
     * Hides the window and then releases its resources. The fields are not reset, because the
     * dialog is not reused after dispose.
     */
    private void closeButtonActionPerformed(ActionEvent evt)
    {
		this.setVisible(false);
		this.dispose();
    }

    /**
     * Maps each action status to the status bar text and the Start button. IN_PROGRESS shows grey
     * text and keeps Start disabled. SUCCESS shows grey text, and ERROR shows red text; both
     * re-enable Start. COMPLETE only re-enables Start, so the last message stays visible. A status
     * with no case here changes nothing.
     */
    public void SetStatus(ActionStatusType actionStatus, String statusString)
    {
		switch (actionStatus)
		{
			case IN_PROGRESS:
			{
				SetText(statusString);
				startButton.setEnabled(false);
				break;
			}
			case SUCCESS:
			{
				SetText(statusString);
				startButton.setEnabled(true);
				break;
			}
			case ERROR:
			{
				SetError(statusString);
				startButton.setEnabled(true);
				break;
			}
			case COMPLETE:
			{
				startButton.setEnabled(true);
				break;
			}
		}
    }

	/**
	 * Standard output reaches only the console. Only stderr lines are shown to the user, in the
	 * error pane.
	 */
	public void StdOutData(String stdOut)
	{
		System.out.println("Standard Out: " + stdOut);
	}

	/**
	 * Each call becomes one line appended to the error pane.
	 */
	public void StdErrData(String stdErr)
	{
		AddErrorText(stdErr);
	}
    
	/**
	 * Red marks an error. SetText restores the grey that initComponents gives the label at
	 * start-up.
	 */
	protected void SetError(String error)
	{
		statusLabel.setForeground(new Color(204, 0, 0));
		statusLabel.setText(error);
	}
	
	protected void SetText(String text)
	{
		statusLabel.setForeground(new Color(80, 80, 80));
		statusLabel.setText(text);
	}
    
    // Variables declaration - do not modify                     
	private javax.swing.JButton addFileButton;
    private javax.swing.JButton closeButton;
    /**
     * Read-only log of the command's stderr, appended through AddErrorText and cleared at each
     * successful Start.
     */
    private javax.swing.JTextPane errorPane;
    /**
     * Displays listModel. Its selected indices drive removal.
     */
    private javax.swing.JList fileList;
    private javax.swing.JRadioButton fileOption;
    private javax.swing.JLabel inputFileLabel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JButton outputFileButton;
    /**
     * Its text, not outputFileName, is the output argument Start sends. It begins at the
     * global-cwd default set in initComponents.
     */
    private javax.swing.JTextField outputFileLabel;
    private javax.swing.JLabel outputLabel;
    private javax.swing.JButton removeFileButton;
    private javax.swing.JButton responseFileButton;
    /**
     * Holds "<None Selected>" until a response file is chosen. Start compares against that exact
     * text.
     */
    private javax.swing.JTextField responseFileLabel;
    private javax.swing.JRadioButton responseFileOption;
    private javax.swing.JLabel responseLabel;
    private javax.swing.JButton startButton;
    /**
     * Shows the latest status or error message. Its colour tells the two apart.
     */
    private javax.swing.JLabel statusLabel;
    /**
     * Makes fileOption and responseFileOption mutually exclusive once the constructor adds both.
     */
    private javax.swing.ButtonGroup typeGroup;
    // End of variables declaration                   

	public void AddErrorText(String text)
	{
		// replaceSelection does nothing on a non-editable text component, so the pane is made
		// editable just long enough to insert. Moving the caret to the document end first leaves
		// an empty selection there, so the text is appended rather than replacing anything.
		errorPane.setEditable(true);
		
		// The newline keeps each stderr chunk on its own line.
		text += "\n";
		
		errorPane.setCaretPosition(errorPane.getDocument().getLength());
		errorPane.replaceSelection(text);
		
		errorPane.setEditable(false);
	}

}
