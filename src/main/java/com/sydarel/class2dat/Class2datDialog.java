/*
 * A Swing dialog collects a model file, a class file, an output file and a target variable name,
 * then runs the external class2dat command on them through CommandAction. The read-only text
 * fields hold the chosen paths and are the only source the Start handler reads when it builds the
 * command. Most file choosers share a starting folder through Globals: they open at GetGlobalCwd
 * and store the chosen item's parent with SetGlobalCwd. The user must choose the three files and
 * type a target before Start will do anything. Start then disables itself until the command calls
 * back through SetStatus, the CommandCaller method that re-enables it.
 */
package com.sydarel.class2dat;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Acts as the CommandCaller for the CommandAction it starts, so the running command reports its
 * progress through SetStatus, StdOutData and StdErrData on this dialog.
 */
public class Class2datDialog extends JDialog implements CommandCaller {

	/**
	 * Stays null until a folder is picked with the directory chooser; this value, null or not, is
	 * what gets passed to CommandAction as the working directory.
	 */
	private File cwd = null;
	/**
	 * Each of these three holds the full path of the last approved choice for its row; cancelling
	 * a chooser leaves the previous value in place.
	 */
	private String modelFileName = null;
	private String classFileName = null;
	private String outputFileName = null;

    /**
     * The modal flag goes straight to JDialog, so with true the caller's setVisible(true) blocks
     * until the dialog closes.
     */
    public Class2datDialog(JFrame parent, boolean modal) {
        super(parent, modal);
        initComponents();
	}

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Builds every widget, wires each button to its handler, lays them out in a GroupLayout,
        // then centres the packed dialog on screen.
        typeGroup = new ButtonGroup();
        modelFileButton = new JButton();
        outputFileButton = new JButton();
        modelLabel = new JLabel();
        classLabel = new JLabel();
        startButton = new JButton();
        closeButton = new JButton();
        statusLabel = new JLabel();
        modelFileLabel = new JTextField();
        classFileLabel = new JTextField();
        jSeparator2 = new JSeparator();
        outputLabel = new JLabel();
        classFileButton = new JButton();
        outputFileLabel = new JTextField();
        jLabel1 = new JLabel();
        targetLabel = new JTextField();
        jSeparator1 = new JSeparator();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        cwdFileLabel = new JTextField();
        cwdFileButton = new JButton();
        jSeparator3 = new JSeparator();

        // Closing from the title bar disposes the dialog, the same end state the Close button
        // reaches.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Parse Classification File");
        setResizable(false);
        modelFileButton.setText("Choose File...");
        modelFileButton.setMargin(new Insets(2, 10, 2, 10));
        modelFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                modelFileButtonActionPerformed(evt);
            }
        });

        outputFileButton.setText("Choose File...");
        outputFileButton.setMargin(new Insets(2, 10, 2, 10));
        outputFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                outputFileButtonActionPerformed(evt);
            }
        });

        modelLabel.setText("Model File:");

        classLabel.setText("Class File:");

        startButton.setText("Start");
        startButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                startButtonActionPerformed(evt);
            }
        });

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        // This grey is the same one SetText restores, so normal status text always looks like the
        // initial "Ready".
        statusLabel.setForeground(new Color(80, 80, 80));
        statusLabel.setText("Ready");
        statusLabel.setBorder( BorderFactory.createEtchedBorder() );

        modelFileLabel.setEditable(false);
        // "None Selected" here and at the class and output fields must match the literal checked
        // in startButtonActionPerformed exactly, or an unchosen file would no longer be caught.
        modelFileLabel.setText("None Selected");
        modelFileLabel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                modelFileLabelActionPerformed(evt);
            }
        });

        classFileLabel.setEditable(false);
        classFileLabel.setText("None Selected");

        outputLabel.setText("Output File:");

        classFileButton.setText("Choose File...");
        classFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                classFileButtonActionPerformed(evt);
            }
        });

        outputFileLabel.setEditable(false);
        outputFileLabel.setText("None Selected");

        jLabel1.setText("Target Variable Name:");

        // The placeholder doubles as the "not entered" marker that startButtonActionPerformed
        // rejects, so changing one requires changing the other.
        targetLabel.setText("<Variable Name>");
        targetLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                targetLabelMouseClicked(evt);
            }
        });

        jLabel2.setText("Optional Paramters:");

        jLabel3.setText("Set Current Working Directory:");

        cwdFileLabel.setEditable(false);
        // This placeholder differs from the file rows' text and is never checked, which is what
        // makes the working directory optional.
        cwdFileLabel.setText("<None Selected>");

        cwdFileButton.setText("Choose...");
        cwdFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cwdFileButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The fixed 298-pixel gap pushes Start and Close to the right edge, and the three path
        // fields take any extra width because their maximum is Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(298, 298, 298)
                .add(startButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(closeButton, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .add(GroupLayout.TRAILING, statusLabel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(classLabel)
                    .add(modelLabel)
                    .add(outputLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, classFileLabel, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, modelFileLabel, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, outputFileLabel, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(outputFileButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(modelFileButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(classFileButton))
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jSeparator1, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jLabel1)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(targetLabel, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 115, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, jSeparator2, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE))
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(10, 10, 10)
                        .add(jLabel3)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cwdFileLabel, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(cwdFileButton))
                    .add(jLabel2))
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jSeparator3, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Rows stack top to bottom as model, class, output, target, working directory, buttons,
        // status; the 15 and 17 pixel gaps space the three file rows.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(modelLabel)
                    .add(modelFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(modelFileButton))
                .add(15, 15, 15)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(classLabel)
                    .add(classFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(classFileButton))
                .add(17, 17, 17)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(outputLabel)
                    .add(outputFileButton)
                    .add(outputFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(targetLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel2)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(cwdFileButton)
                    .add(cwdFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator3, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(closeButton)
                    .add(startButton))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusLabel))
        );
        // pack must run before getSize, because until then the size is zero and the centring below
        // would put the dialog's corner at the screen centre.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        // Centres the dialog: on a 1920x1080 screen, a 400x300 dialog lands at ((1920-400)/2,
        // (1080-300)/2) = (760, 390).
        setLocation( (screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2 );
    }
    // </editor-fold>//GEN-END:initComponents

    private void targetLabelMouseClicked(MouseEvent evt) {//GEN-FIRST:event_targetLabelMouseClicked
        // Any click on the target field hands it to Globals.TextBoxClick.
        Globals.TextBoxClick( targetLabel );
    }//GEN-LAST:event_targetLabelMouseClicked

    private void classFileButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_classFileButtonActionPerformed
		// Opens at the shared folder from Globals.GetGlobalCwd, as do the directory and output
		// choosers.
		JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
		chooser.setMultiSelectionEnabled(false);
		chooser.setDialogTitle("Choose a model file...");
		int returnVal = chooser.showOpenDialog(this);

		// Only an approved choice changes anything; on cancel or error the label, the stored name
		// and the shared folder stay as they were.
		if( returnVal == JFileChooser.APPROVE_OPTION )
		{
			File file = chooser.getSelectedFile();
			String filePath = file.getPath();

			classFileLabel.setText(filePath);

			classFileName = filePath;
			// Stores the chosen file's folder, so choosing /home/u/data/c.txt makes the next
			// shared chooser open in /home/u/data.
			Globals.SetGlobalCwd( file.getParent() );
		}
    }//GEN-LAST:event_classFileButtonActionPerformed

    private void cwdFileButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cwdFileButtonActionPerformed
		JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
		chooser.setMultiSelectionEnabled(false);
		// Only folders can be selected here, so cwd is always a directory picked by the user.
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogTitle("Choose response file...");
		int returnVal = chooser.showOpenDialog(this);

		if( returnVal == JFileChooser.APPROVE_OPTION )
		{
			cwd = chooser.getSelectedFile();
			String filePath = cwd.getPath();

			cwdFileLabel.setText(filePath);
			// The shared folder becomes the parent of the chosen directory, so picking /data/run1
			// stores /data. For a root directory, getParent returns null and that null is what is
			// passed.
			Globals.SetGlobalCwd( cwd.getParent() );
		}
    }//GEN-LAST:event_cwdFileButtonActionPerformed

    private void modelFileButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_modelFileButtonActionPerformed
		// This chooser is built without a starting folder, and choosing here neither reads nor
		// updates the shared folder in Globals.
		JFileChooser chooser = new JFileChooser();
		chooser.setMultiSelectionEnabled(false);
		chooser.setDialogTitle("Choose a model file...");
		int returnVal = chooser.showOpenDialog(this);

		if( returnVal == JFileChooser.APPROVE_OPTION )
		{
			File file = chooser.getSelectedFile();
			String filePath = file.getPath();

			modelFileLabel.setText(filePath);

			// Only the label and modelFileName change; the model row has no Globals update.
			modelFileName = filePath;
		}
    }//GEN-LAST:event_modelFileButtonActionPerformed

    private void modelFileLabelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_modelFileLabelActionPerformed
    }//GEN-LAST:event_modelFileLabelActionPerformed

    private void outputFileButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_outputFileButtonActionPerformed
		// Any file the chooser accepts becomes the output path; whether it exists is left to the
		// command.
		JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
		chooser.setMultiSelectionEnabled(false);
		chooser.setDialogTitle("Choose an output location...");
		int returnVal = chooser.showOpenDialog(this);

		if( returnVal == JFileChooser.APPROVE_OPTION )
		{
			File file = chooser.getSelectedFile();
			String filePath = file.getPath();

			outputFileLabel.setText(filePath);

			outputFileName = filePath;

			// Picking /home/u/out/result.dat sets both the label and outputFileName to that path
			// and stores /home/u/out as the shared folder.
			Globals.SetGlobalCwd( file.getParent() );
		}
    }//GEN-LAST:event_outputFileButtonActionPerformed

    /**
     * Builds the command line for the class2dat tool from what the four text fields show, not from
     * the stored file name fields. The arguments are positional, so their order (model, target,
     * class, output) must match what the tool expects. Each one is wrapped in double quotes so a
     * path with spaces stays a single argument. Nothing runs while a file is unchosen or the
     * target still shows its placeholder.
     */
    private void startButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_startButtonActionPerformed
		// Only the exact placeholder strings are rejected, so a target field cleared to empty
		// passes and is sent as an empty quoted argument.
		if (modelFileLabel.getText().equals("None Selected") || classFileLabel.getText().equals("None Selected")
				|| outputFileLabel.getText().equals("None Selected")
				|| targetLabel.getText().equals("<Variable Name>"))
		{
			SetError( "Please choose the files and enter the target variable name." );
			return;
		}

		// getCmdDir is joined to the tool name with no separator added, so it must end in one. The
		// result looks like <cmdDir>class2dat<ext> "m.txt" "y" "c.txt" "o.dat".
		String cmd = Globals.getCmdDir() + "class2dat" + Globals.GetExt();

		cmd += " \"" + modelFileLabel.getText() + "\"";
		cmd += " \"" + targetLabel.getText() + "\"";
		cmd += " \"" + classFileLabel.getText() + "\"";
		cmd += " \"" + outputFileLabel.getText() + "\"";

		System.out.println("Command is: " + cmd);

		// cwd may still be null here when no working directory was chosen.
		CommandAction action = new CommandAction(this, cmd, cwd);
		action.Go();

		// Start stays disabled until the command reports back through SetStatus. The end of the
		// run enables it again.
		startButton.setEnabled(false);
    }//GEN-LAST:event_startButtonActionPerformed

    private void closeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
		// Hiding first and then disposing releases the window's native resources; the object stays
		// usable from Java until it is collected.
		this.setVisible(false);
		this.dispose();
    }//GEN-LAST:event_closeButtonActionPerformed

    // <editor-fold defaultstate="collapsed" desc="Variable Declarations">//GEN-BEGIN:variables
    private JButton classFileButton;
    /**
     * The three path fields are read-only and change only through their choosers, so their text
     * always shows either the placeholder or an approved path.
     */
    private JTextField classFileLabel;
    private JLabel classLabel;
    private JButton closeButton;
    private JButton cwdFileButton;
    private JTextField cwdFileLabel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JButton modelFileButton;
    private JTextField modelFileLabel;
    private JLabel modelLabel;
    private JButton outputFileButton;
    private JTextField outputFileLabel;
    private JLabel outputLabel;
    private JButton startButton;
    private JLabel statusLabel;
    /**
     * This is the one editable field, and its text goes unchanged into the command as the target
     * argument.
     */
    private JTextField targetLabel;
    private ButtonGroup typeGroup;
    // End of Variables Declaration//GEN-END:variables

	public void SetStatus( ActionStatusType actionStatus, String statusString )
	{
		// Any status value not listed here leaves both the label and the Start button unchanged.
		switch( actionStatus )
		{
			case IN_PROGRESS:
			case SUCCESS:
			{
				SetText( statusString );
				// One branch serves both states: IN_PROGRESS shows the text and keeps Start
				// disabled, while SUCCESS shows the text and enables Start.
				startButton.setEnabled( actionStatus != ActionStatusType.IN_PROGRESS );
				break;
			}
			// Errors turn the message red and always re-enable Start, so the user can correct the
			// inputs and run again.
			case ERROR:
			{
				SetError( statusString );
				startButton.setEnabled(true);
				break;
			}
			// COMPLETE changes only the button, so whatever text SUCCESS or ERROR left stays on
			// screen.
			case COMPLETE:
			{
				startButton.setEnabled(true);
				break;
			}
		}
	}

	/**
	 * With these two bodies empty, the command's standard output and error lines are not shown
	 * anywhere in this dialog.
	 */
	public void StdOutData( String stdOut )
	{
	}

	public void StdErrData( String stdErr )
	{
	}

    protected void SetError( String error )
    {
        // Red marks messages from the Start check and from the ERROR status; the colour stays
        // until SetText is next called.
        statusLabel.setForeground( new Color(204,0,0) );
        statusLabel.setText( error );
    }

    protected void SetText( String text )
    {
        // Restores the grey set at construction, so an earlier error colour does not carry over to
        // later progress text.
        statusLabel.setForeground( new Color(80,80,80) );
        statusLabel.setText( text );
    }
}
