/*
 * Swing dialog that gathers inputs for an external feature-extraction command, assembles them into
 * one command line and runs it through CommandAction, showing progress in a status bar. The
 * constructor builds and centres the widgets, then disables the nodes-file controls until the
 * radio button turns them on. The three file-chooser handlers share the program-wide starting
 * folder in Globals: each opens there and moves it to the parent of whatever was picked. Start
 * reads the widgets' current text, builds the command, launches it with this dialog as the
 * CommandCaller and disables itself. SetStatus, the status callback, updates the status bar and
 * re-enables Start.
 */
package com.sydarel.feature;

import com.sydarel.commandaction.ActionStatusType;
import com.sydarel.commandaction.CommandAction;
import com.sydarel.commandaction.CommandCaller;
import com.sydarel.main.Globals;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Implements CommandCaller so CommandAction can report back to the dialog; this class answers
 * through SetStatus, StdOutData and StdErrData.
 */
public class FeatureDialog extends javax.swing.JDialog implements CommandCaller
{
    /**
     * Output directory picked by the user, null until one is chosen; Start passes it to
     * CommandAction as it stands, so a run started before choosing a directory passes null.
     */
    private File cwd = null;
    /**
     * Path of the last data file picked in the chooser; Start builds the command from
     * dataFileLabel's text rather than from this field.
     */
    private String dataFile = null;
    /**
     * Path of the last nodes file picked; Start takes the nodes path from networkField's text, so
     * a path typed straight into that field is used as well.
     */
    private String nodeFile = null;

    /**
     * Builds the dialog on the given owner frame; modal decides whether showing it blocks input to
     * other windows of the application until it closes.
     */
    public FeatureDialog(javax.swing.JFrame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        // The radio button starts unselected, so the nodes-file field and its chooser start
        // disabled to match; networkRadioButtonActionPerformed keeps them in step afterwards.
        networkField.setEnabled(false);
        nodeFileButton.setEnabled(false);
    }
    /**
     * Creates every widget, wires each button and clickable field to its handler method, lays them
     * out with GroupLayout and centres the packed dialog on the screen. It must run before the
     * constructor or any handler touches a widget, since the widget fields are null until assigned
     * here.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        dataFileButton = new javax.swing.JButton();
        dataLabel = new javax.swing.JLabel();
        startButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        dataFileLabel = new javax.swing.JTextField();
        jSeparator2 = new javax.swing.JSeparator();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        targetField = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        statesField = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        nodesField = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        sigField = new javax.swing.JTextField();
        verboseCheckbox = new javax.swing.JCheckBox();
        jLabel5 = new javax.swing.JLabel();
        outputDirectoryField = new javax.swing.JTextField();
        outputDirectoryButton = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        outputField = new javax.swing.JTextField();
        networkRadioButton = new javax.swing.JRadioButton();
        networkField = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        nodeFileButton = new javax.swing.JButton();

        // Closing the window disposes it, the same end state the Close button reaches.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Feature Extraction");
        setResizable(false);
        dataFileButton.setText("Choose File...");
        dataFileButton.setMargin(new java.awt.Insets(2, 10, 2, 10));
        dataFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dataFileButtonActionPerformed(evt);
            }
        });

        dataLabel.setText("Data File:");

        startButton.setText("Start");
        startButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                startButtonActionPerformed(evt);
            }
        });

        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        // Gray status text; SetText uses the same colour so normal messages match this initial
        // "Ready".
        statusLabel.setForeground(new java.awt.Color(80, 80, 80));
        statusLabel.setText("Ready");
        statusLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        dataFileLabel.setEditable(false);
        // "None Selected" doubles as the marker Start tests to know no data file has been picked,
        // so changing this text also means changing the check in startButtonActionPerformed.
        dataFileLabel.setText("None Selected");
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder("Parameters"));
        jLabel1.setText("Target Name:");

        // Default parameter texts go onto the command line as they are if the user does not edit
        // them: target "<Name>", 2 states, significance 0.01 and max nodes 0.
        targetField.setText("<Name>");
        targetField.setMinimumSize(new java.awt.Dimension(49, 20));
        targetField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                targetFieldMouseClicked(evt);
            }
        });

        jLabel2.setText("States:");

        statesField.setText("2");
        statesField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                statesFieldMouseClicked(evt);
            }
        });

        jLabel4.setText("Max Nodes:");

        nodesField.setText("0");
        nodesField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                nodesFieldMouseClicked(evt);
            }
        });

        jLabel3.setText("Significance:");

        sigField.setText("0.01");
        sigField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                sigFieldMouseClicked(evt);
            }
        });

        verboseCheckbox.setText("Verbose Output");
        verboseCheckbox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        verboseCheckbox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Parameters panel: two label/field column pairs, target and significance on the left,
        // states and max nodes on the right, with the verbose checkbox below them.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel1)
                            .add(jLabel3))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(sigField, 0, 0, Short.MAX_VALUE)
                            .add(targetField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .add(14, 14, 14)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel2)
                            .add(jLabel4))
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(nodesField)
                            .add(statesField, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)))
                    .add(verboseCheckbox, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel1)
                            .add(targetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel3)
                            .add(sigField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel2)
                            .add(statesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel4)
                            .add(nodesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.RELATED, 17, Short.MAX_VALUE)
                .add(verboseCheckbox))
        );
        jLabel5.setText("Output Directory:");

        outputDirectoryField.setEditable(false);
        // Same placeholder text as the data file, but Start does not test it; only cwd is used for
        // the run.
        outputDirectoryField.setText("None Selected");
        outputDirectoryButton.setText("Choose...");
        outputDirectoryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                outputDirectoryButtonActionPerformed(evt);
            }
        });

        jLabel7.setText("Output File Name:");

        outputField.setText("OutputName");
        networkRadioButton.setText("Input Nodes File");
        networkRadioButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        networkRadioButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        networkRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                networkRadioButtonActionPerformed(evt);
            }
        });

        // This placeholder name is passed as the nodes path with -net if the user selects the
        // radio button without choosing or typing a path.
        networkField.setText("NodesFileName");
        networkField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                networkFieldActionPerformed(evt);
            }
        });

        jLabel6.setText("Nodes File Name");

        nodeFileButton.setText("Choose...");
        nodeFileButton.setActionCommand("Choose...");
        nodeFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nodeFileButtonActionPerformed(evt);
            }
        });

        // Main layout stacks the data file row, parameters panel, output name and directory rows,
        // nodes-file rows, a separator, the Start and Close buttons and a full-width status bar.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jSeparator2, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addContainerGap())
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap(236, Short.MAX_VALUE)
                .add(startButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(closeButton, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .add(statusLabel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(dataLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dataFileLabel, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dataFileButton)
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jLabel7)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(jLabel5)
                        .add(23, 23, 23)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(GroupLayout.TRAILING, outputField)
                            .add(GroupLayout.TRAILING, outputDirectoryField, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel6)
                            .add(networkRadioButton))
                        .add(11, 11, 11)
                        .add(networkField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(outputDirectoryButton)
                    .add(nodeFileButton))
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(140, 140, 140))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(dataLabel)
                    .add(dataFileButton)
                    .add(dataFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(8, 8, 8)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel7)
                    .add(outputField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel5)
                    .add(outputDirectoryButton)
                    .add(outputDirectoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(27, 27, 27)
                .add(networkRadioButton)
                .add(13, 13, 13)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel6)
                    .add(networkField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(nodeFileButton))
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jSeparator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(startButton)
                    .add(closeButton))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusLabel))
        );
        // pack sizes the dialog to the layout's preferred size before centring, so getSize returns
        // the final size. Example: a 1920x1080 screen and a 400x360 dialog give location (760,
        // 360).
        pack();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        java.awt.Dimension dialogSize = getSize();
        setLocation((screenSize.width-dialogSize.width)/2,(screenSize.height-dialogSize.height)/2);
    }//GEN-END:initComponents

    /**
     * Lets the user pick one nodes file; on approval the path fills networkField, is kept in
     * nodeFile and the file's folder becomes the global starting folder for later choosers.
     * Cancelling leaves everything unchanged.
     */
    private void nodeFileButtonActionPerformed(ActionEvent evt) //GEN-FIRST:event_nodeFileButtonActionPerformed
    {
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a node file...");
        int returnVal = chooser.showOpenDialog(this);

        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            networkField.setText(filePath);
            nodeFile    = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }
    }//GEN-LAST:event_nodeFileButtonActionPerformed

    /**
     * Enables the nodes-file field and chooser while the radio button is selected and disables
     * them otherwise; Start checks the same selection to decide whether to add -net and the nodes
     * path.
     */
    private void networkRadioButtonActionPerformed(ActionEvent evt) //GEN-FIRST:event_networkRadioButtonActionPerformed
    {//GEN-HEADEREND:event_networkRadioButtonActionPerformed
        if(networkRadioButton.isSelected())
        {
            networkField.setEnabled(true);
            nodeFileButton.setEnabled(true);
        }
        else
        {
            networkField.setEnabled(false);
            nodeFileButton.setEnabled(false);
        }
    }//GEN-LAST:event_networkRadioButtonActionPerformed

    /**
     * Pressing Enter in the nodes field triggers this listener, which does nothing; the field's
     * text is read only when Start is pressed.
     */
    private void networkFieldActionPerformed(ActionEvent evt) //GEN-FIRST:event_networkFieldActionPerformed
    {
    }//GEN-LAST:event_networkFieldActionPerformed

    /**
     * Picks the output directory, directories only, into cwd and shows its path. The global
     * starting folder becomes the chosen directory's parent, so the next chooser opens one level
     * above it.
     */
    private void outputDirectoryButtonActionPerformed(ActionEvent evt) //GEN-FIRST:event_outputDirectoryButtonActionPerformed
    {//GEN-HEADEREND:event_outputDirectoryButtonActionPerformed
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setDialogTitle("Choose response file...");
        int returnVal = chooser.showOpenDialog(this);

        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            cwd = chooser.getSelectedFile();
            String filePath = cwd.getPath();
            outputDirectoryField.setText(filePath);
            Globals.SetGlobalCwd(cwd.getParent());
        }
    }//GEN-LAST:event_outputDirectoryButtonActionPerformed

    /**
     * Each of the four parameter fields hands its click to Globals.TextBoxClick, so all share the
     * one click behaviour defined there.
     */
    private void nodesFieldMouseClicked(java.awt.event.MouseEvent evt) //GEN-FIRST:event_nodesFieldMouseClicked
    {//GEN-HEADEREND:event_nodesFieldMouseClicked
        Globals.TextBoxClick(nodesField);
    }//GEN-LAST:event_nodesFieldMouseClicked

    private void statesFieldMouseClicked(java.awt.event.MouseEvent evt) //GEN-FIRST:event_statesFieldMouseClicked
    {//GEN-HEADEREND:event_statesFieldMouseClicked
        Globals.TextBoxClick(statesField);
    }//GEN-LAST:event_statesFieldMouseClicked

    private void sigFieldMouseClicked(java.awt.event.MouseEvent evt) //GEN-FIRST:event_sigFieldMouseClicked
    {//GEN-HEADEREND:event_sigFieldMouseClicked
        Globals.TextBoxClick(sigField);
    }//GEN-LAST:event_sigFieldMouseClicked

    private void targetFieldMouseClicked(java.awt.event.MouseEvent evt) //GEN-FIRST:event_targetFieldMouseClicked
    {//GEN-HEADEREND:event_targetFieldMouseClicked
        Globals.TextBoxClick(targetField);
    }//GEN-LAST:event_targetFieldMouseClicked

    /**
     * Same pattern as the nodes chooser: the approved path goes into dataFileLabel and dataFile
     * and its folder becomes the global starting folder; cancelling leaves the "None Selected"
     * text, which keeps Start refusing.
     */
    private void dataFileButtonActionPerformed(ActionEvent evt) //GEN-FIRST:event_dataFileButtonActionPerformed
    {//GEN-HEADEREND:event_dataFileButtonActionPerformed
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose an input file...");
        int returnVal = chooser.showOpenDialog(this);

        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            dataFileLabel.setText(filePath);
            dataFile    = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }
    }//GEN-LAST:event_dataFileButtonActionPerformed

    /**
     * Builds the command as: program, optional -net, quoted output name, quoted nodes path when
     * -net is set, quoted data path, then target, states, significance and max nodes unquoted,
     * then optional -verbose. With the defaults and data file /d/in.txt this gives
     * <cmdDir>feature<ext> "OutputName" "/d/in.txt" <Name> 2 0.01 0.
     */
    private void startButtonActionPerformed(ActionEvent evt) //GEN-FIRST:event_startButtonActionPerformed
    {//GEN-HEADEREND:event_startButtonActionPerformed
        // Only the data file is checked; the parameter fields are not parsed here, so whatever
        // text they hold, even empty, goes into the command.
        if (dataFileLabel.getText().equals("None Selected"))
        {
            SetError("Please choose a data file.");
            return;
        }
        // Program path: Globals supplies the directory and the extension, joined around the fixed
        // name feature.
        String cmd = Globals.getCmdDir() + "feature" + Globals.GetExt();

        // -net must come before the output name and the nodes path after it, so the selection is
        // tested twice to place the two pieces.
        if (networkRadioButton.isSelected())
        {
            cmd += " -net";
        }
        cmd += " \"" + outputField.getText() + "\"";
        if (networkRadioButton.isSelected())
        {
            cmd += " \"" + networkField.getText() + "\"";
        }

        // The path is read from the label rather than the stored field. It holds the chosen file
        // path; while it shows "None Selected", Start refuses above.
        cmd += " \"" + dataFileLabel.getText() + "\"";

        // These four values are appended without quotes, so a value containing spaces splits into
        // several arguments.
        cmd += " " + targetField.getText();
        cmd += " " + statesField.getText();
        cmd += " " + sigField.getText();
        cmd += " " + nodesField.getText();
        if (verboseCheckbox.isSelected())
        {
            cmd += " -verbose";
        }
        // Echoes the full command to standard output before it runs, which shows the exact
        // arguments passed.
        System.out.println("Command is: "+ cmd);
        // Passes this dialog as the caller, so status comes back through SetStatus, and cwd as the
        // chosen output directory, null if none was picked.
        CommandAction action = new CommandAction(this, cmd, cwd);
        action.Go();
        // Start stays disabled until SetStatus reports SUCCESS, ERROR or COMPLETE, each of which
        // turns it back on.
        startButton.setEnabled(false);
    }//GEN-LAST:event_startButtonActionPerformed

    /**
     * Hides and releases the dialog; the handler does nothing to a command already started.
     */
    private void closeButtonActionPerformed(ActionEvent evt) //GEN-FIRST:event_closeButtonActionPerformed
    {//GEN-HEADEREND:event_closeButtonActionPerformed
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_closeButtonActionPerformed
    
    /**
     * This is the CommandCaller status callback. Every listed status but IN_PROGRESS re-enables
     * Start, and any other value leaves the dialog unchanged. Only IN_PROGRESS, SUCCESS and ERROR
     * change the status text; COMPLETE keeps the last message shown.
     */
    public void SetStatus(ActionStatusType actionStatus, String statusString)
    {
        switch(actionStatus)
        {
            case IN_PROGRESS:
            case SUCCESS:

                // Progress or success message
                SetText(statusString);
                // Evaluates to false for IN_PROGRESS, keeping Start disabled during a run, and to
                // true for SUCCESS.
                startButton.setEnabled(actionStatus != ActionStatusType.IN_PROGRESS);
                break;

            case ERROR:

                // Error message
                SetError(statusString);
                startButton.setEnabled(true);
                break;
                
            case COMPLETE:
                startButton.setEnabled(true);
                break;
                
            // Status values not listed above land here, leaving the text and Start as they are.
            default:

                break;
        }
    }

    /**
     * Standard-output lines handed to this callback are ignored, so the dialog shows only the
     * messages given to SetStatus.
     */
    public void StdOutData(String stdOut)
    {

    }

    /**
     * Error-stream lines are likewise ignored by this dialog.
     */
    public void StdErrData(String stdErr)
    {

    }
    
    /**
     * Shows a message in red (204, 0, 0); it is used for the missing-data-file check and for ERROR
     * statuses, and the red stays until SetText resets the colour.
     */
    protected void SetError(String error)
    {
        statusLabel.setForeground(new Color(204, 0, 0));
        statusLabel.setText(error);
    }
    
    /**
     * Shows a normal message in the same gray as the initial "Ready", undoing any red left by
     * SetError.
     */
    protected void SetText(String text)
    {
        statusLabel.setForeground(new Color(80, 80, 80));
        statusLabel.setText(text);
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    private javax.swing.JButton dataFileButton;
    /**
     * Read-only text field showing the chosen data path; its text is what Start puts on the
     * command line.
     */
    private javax.swing.JTextField dataFileLabel;
    private javax.swing.JLabel dataLabel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JSeparator jSeparator2;
    /**
     * Holds the nodes path, chosen or typed; it is enabled only while networkRadioButton is
     * selected.
     */
    private javax.swing.JTextField networkField;
    private javax.swing.JRadioButton networkRadioButton;
    private javax.swing.JButton nodeFileButton;
    private javax.swing.JTextField nodesField;
    private javax.swing.JButton outputDirectoryButton;
    private javax.swing.JTextField outputDirectoryField;
    private javax.swing.JTextField outputField;
    private javax.swing.JTextField sigField;
    private javax.swing.JButton startButton;
    private javax.swing.JTextField statesField;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JTextField targetField;
    private javax.swing.JCheckBox verboseCheckbox;
    // End of variables declaration//GEN-END:variables
    
}
