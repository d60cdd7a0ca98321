/*
 * Lets the user pick a model file, a case file and a target variable, and choose between sending
 * results to a file or to the screen. Start then builds a command line for the external "ph"
 * program with the -inference option and hands it to a CommandAction. The dialog is also the
 * CommandCaller for that action, so progress and process output come back through SetStatus,
 * StdOutData and StdErrData, which write to the status label, the output pane and the error pane.
 * All three file choosers open in the directory kept by Globals and store the chosen file's parent
 * directory back there. The file paths live in the read-only text fields and are read from them
 * when Start is pressed.
 */
package com.sydarel.inference;

import com.sydarel.commandaction.ActionStatusType;
import com.sydarel.commandaction.CommandAction;
import com.sydarel.commandaction.CommandCaller;
import com.sydarel.main.Globals;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Passed as the callback to CommandAction in startButtonActionPerformed; its public SetStatus,
 * StdOutData and StdErrData are the entry points through which the running command reports back.
 */
public class InferenceDialog extends javax.swing.JDialog implements CommandCaller 
{
    /**
     * Handed to CommandAction as the working directory for the run; nothing in this class assigns
     * it, so it keeps its null starting value.
     */
    private File cwd = null;
    /**
     * Set when an output file is chosen, but the command line is built from outputFileLabel's
     * text, not from this field.
     */
    private String outputFileName = null;
    /**
     * Set when a case file is chosen; as with outputFileName, the command reads the path from
     * caseFileLabel instead.
     */
    private String caseFileName = null;
    
    /** Creates new form InferenceDialog */
    public InferenceDialog(JFrame parent, boolean modal)
    {
        // With modal true, the parent frame takes no input until this dialog is hidden or
        // disposed.
        super(parent, modal);
        // Must run before the lines below, because it creates the radio buttons and fields they
        // use; otherwise they would still be null.
        initComponents();
        // Putting both radio buttons in one ButtonGroup makes a user click on one clear the other.
        typeGroup.add(outputFileOption);
        typeGroup.add(outputScreenOption);
        // Opens in file-output mode, so the enabled state of the output controls matches the
        // selected button from the start.
        OutputFileOption();
    }

    /**
     * Switches to file mode: the output file field and its chooser button become usable and the
     * on-screen output pane is disabled. OutputScreenOption is the exact mirror, and Start reads
     * which button is selected to decide whether an output path is required and appended.
     */
    private void OutputFileOption()
    {
        outputScreenOption.setSelected(false);
        outputFileOption.setSelected(true);
        outputPane.setEnabled(false);
        outputFileLabel.setEnabled(true);
        outputFileButton.setEnabled(true);
    }
    /**
     * Screen mode: disables the output file field and button so no path can be picked, and enables
     * the output pane.
     */
    private void OutputScreenOption()
    {
        outputFileOption.setSelected(false);
        outputScreenOption.setSelected(true);
        outputFileLabel.setEnabled(false);
        outputFileButton.setEnabled(false);
        outputPane.setEnabled(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        typeGroup = new ButtonGroup();
        jSeparator1 = new JSeparator();
        modelFileButton = new JButton();
        caseFileButton = new JButton();
        outputFileButton = new JButton();
        modelLabel = new JLabel();
        caseLabel = new JLabel();
        outputLabel = new JLabel();
        startButton = new JButton();
        closeButton = new JButton();
        statusLabel = new JLabel();
        modelFileLabel = new JTextField();
        caseFileLabel = new JTextField();
        outputFileLabel = new JTextField();
        targetLabel = new JLabel();
        targetField = new JTextField();
        jSeparator2 = new JSeparator();
        verboseCheckbox = new JCheckBox();
        outputFileOption = new JRadioButton();
        outputScreenOption = new JRadioButton();
        jScrollPane1 = new JScrollPane();
        outputPane = new JTextPane();
        jScrollPane2 = new JScrollPane();
        errorPane = new JTextPane();
        jLabel1 = new JLabel();

        // Closing the window disposes the dialog, which matches what the Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Inference");
        setResizable(false);
        modelFileButton.setText("Choose File...");
        modelFileButton.setMargin(new Insets(2, 10, 2, 10));
        // Each anonymous listener only forwards the event to a named handler, so the behaviour
        // lives in those handler methods.
        modelFileButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                modelFileButtonActionPerformed(evt);
            }
        });

        caseFileButton.setText("Choose File...");
        caseFileButton.setMargin(new Insets(2, 10, 2, 10));
        caseFileButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                caseFileButtonActionPerformed(evt);
            }
        });

        outputFileButton.setText("Choose File...");
        outputFileButton.setMargin(new Insets(2, 10, 2, 10));
        outputFileButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                outputFileButtonActionPerformed(evt);
            }
        });

        modelLabel.setText("Model File:");

        caseLabel.setText("Case File:");

        outputLabel.setText("Output File:");

        startButton.setText("Start");
        startButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                startButtonActionPerformed(evt);
            }
        });

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                closeButtonActionPerformed(evt);
            }
        });

        statusLabel.setForeground(new Color(80, 80, 80));
        statusLabel.setText("Ready");
        statusLabel.setBorder(BorderFactory.createEtchedBorder());

        // The file fields are read-only, so their text changes only through the choosers. "None
        // Selected" is the marker that startButtonActionPerformed tests for, so changing this text
        // requires the same change there.
        modelFileLabel.setEditable(false);
        modelFileLabel.setText("None Selected");

        caseFileLabel.setEditable(false);
        caseFileLabel.setText("None Selected");
        caseFileLabel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                caseFileLabelActionPerformed(evt);
            }
        });

        outputFileLabel.setEditable(false);
        outputFileLabel.setText("None Selected");

        targetLabel.setText("Target Variable:");

        // Start does not check this field; whatever text it holds, including this default, is
        // placed in the command as the target.
        targetField.setText("<None>");
        // A click on the target field is passed on to Globals.TextBoxClick together with the
        // field.
        targetField.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent evt)
            {
                targetFieldMouseClicked(evt);
            }
        });

        verboseCheckbox.setText("Verbose Output");
        verboseCheckbox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        verboseCheckbox.setMargin(new Insets(0, 0, 0, 0));

        outputFileOption.setText("Output to a file:");
        outputFileOption.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        outputFileOption.setMargin(new Insets(0, 0, 0, 0));
        outputFileOption.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                outputFileOptionActionPerformed(evt);
            }
        });

        outputScreenOption.setText("Output to screen:");
        outputScreenOption.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        outputScreenOption.setMargin(new Insets(0, 0, 0, 0));
        outputScreenOption.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                outputScreenOptionActionPerformed(evt);
            }
        });

        // Both text panes sit inside scroll panes, so output that grows longer than the visible
        // area can be scrolled.
        jScrollPane1.setViewportView(outputPane);

        jScrollPane2.setViewportView(errorPane);

        jLabel1.setText("Command Output:");

        // Horizontally, the model, case and target labels share a right-aligned column with their
        // fields and buttons beside them. The checkbox, separators, radio buttons, output row,
        // panes, button row and status bar each take their own full-width row.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(caseLabel)
                    .add(modelLabel)
                    .add(targetLabel))
                .add(10, 10, 10)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(caseFileLabel, GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE)
                            .add(modelFileLabel, GroupLayout.DEFAULT_SIZE, 268, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(modelFileButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(caseFileButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .add(targetField, GroupLayout.PREFERRED_SIZE, 108, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(verboseCheckbox, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(384, Short.MAX_VALUE))
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jSeparator2, GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(outputFileOption)
                .addContainerGap(384, Short.MAX_VALUE))
            .add(2, layout.createSequentialGroup()
                .add(30, 30, 30)
                .add(outputLabel)
                .add(10, 10, 10)
                .add(outputFileLabel, GroupLayout.PREFERRED_SIZE, 268, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(outputFileButton, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(outputScreenOption)
                .addContainerGap(371, Short.MAX_VALUE))
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jSeparator1, GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)
                    .add(2, layout.createSequentialGroup()
                        .add(jLabel1)
                        .addPreferredGap(LayoutStyle.RELATED, 218, Short.MAX_VALUE)
                        .add(startButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(closeButton, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
            .add(2, statusLabel, GroupLayout.DEFAULT_SIZE, 498, Short.MAX_VALUE)
            .add(2, layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Rows are stacked top to bottom in the same order. The output pane is fixed at 100 high,
        // the error pane prefers 87 and may stretch, and the status label sits at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(modelFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(modelFileButton)
                    .add(modelLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(caseFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(caseLabel)
                    .add(caseFileButton))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(targetField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(targetLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(verboseCheckbox)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(outputFileOption)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(outputLabel)
                    .add(outputFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(outputFileButton))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(outputScreenOption)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(startButton)
                        .add(closeButton))
                    .add(jLabel1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(statusLabel))
        );
        // Sizes the dialog to the preferred sizes set above; because setResizable(false) was
        // called, this is its final size.
        pack();
    }

    /**
     * A click in the target field is handed to Globals.TextBoxClick with the field as argument.
     */
    private void targetFieldMouseClicked(MouseEvent evt)
    {
        Globals.TextBoxClick(targetField);
    }

    private void outputScreenOptionActionPerformed(ActionEvent evt)
    {
        OutputScreenOption();
    }

    private void outputFileOptionActionPerformed(ActionEvent evt)
    {
        OutputFileOption();
    }

    /**
     * Opens a single-selection chooser in the shared directory. On approval it shows the path in
     * caseFileLabel, keeps it in caseFileName, and stores the parent directory back in Globals.
     * Example: picking /data/c.txt sets the shared directory to /data.
     */
    private void caseFileButtonActionPerformed(ActionEvent evt)
    {
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a case file...");
        int returnVal = chooser.showOpenDialog(this);
        // Only APPROVE_OPTION changes anything; cancelling or closing the chooser keeps the
        // previous selection and the previous shared directory.
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            caseFileLabel.setText(filePath);
            caseFileName = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }        
    }

    private void caseFileLabelActionPerformed(ActionEvent evt)
    {
    }

    /**
     * Same steps as the case chooser, but for the output path. It uses the open dialog, so it
     * offers files in the usual way.
     */
    private void outputFileButtonActionPerformed(ActionEvent evt)
    {
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose an output location...");
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            outputFileLabel.setText(filePath);
            outputFileName = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }    
    }

    /**
     * The model path is kept only as the text of modelFileLabel, and that text is what Start
     * reads.
     */
    private void modelFileButtonActionPerformed(ActionEvent evt)
    {
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a model file...");
        int returnVal = chooser.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION)
        {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            modelFileLabel.setText(filePath);
            Globals.SetGlobalCwd(file.getParent());
        }
    }

    private void startButtonActionPerformed(ActionEvent evt)
    {
        // Model and case must both be chosen. An output file is required only in file mode.
        // Example: screen mode with no output file passes this check; file mode with no output
        // file fails it.
        if (this.modelFileLabel.getText().equals("None Selected")
                || this.caseFileLabel.getText().equals("None Selected")
                || (outputFileOption.isSelected() && this.outputFileLabel.getText().equals("None Selected")))
        {
            // The message appears in red in the status bar, and no command is built or run.
            SetError("Please choose the model, case and output files.");
            return;
        }
        // Only the error pane is cleared before a new run. The output pane is not, so stdout from
        // runs in the same dialog accumulates.
        this.errorPane.setText("");
        // Arguments follow in a fixed order: quoted model path, target, quoted case path, an
        // optional quoted output path, and an optional -verbose. The paths are taken from the text
        // fields; a needed field that still shows "None Selected" is refused above.
        // Example: model a.net, target X, case c.txt, file mode with out.txt, verbose on, gives
        // ... -inference "a.net" X "c.txt" "out.txt" -verbose. The target is not quoted, unlike
        // the paths.
        String cmd = Globals.getCmdDir() + "ph" + Globals.GetExt() + " -inference";        
        // modelfile
        cmd = cmd + " \"" + this.modelFileLabel.getText() + "\"";
        // target
        cmd = cmd + " " + this.targetField.getText();
        // casefile
        cmd = cmd + " \"" + this.caseFileLabel.getText() + "\"";
        // output
        if (outputFileOption.isSelected())
            cmd = cmd + " \"" + this.outputFileLabel.getText() + "\"";
        // verbose
        if (this.verboseCheckbox.isSelected())
        {
            // The verbose flag always comes last, after the optional output path.
            cmd = cmd + " -verbose";
        }
        // Prints the full command line to the console, where it can be compared with what was
        // entered in the dialog.
        System.out.println("Command is: " + cmd);
        // The action receives this dialog as its CommandCaller, the assembled string and cwd,
        // which is null here. It reports back through the methods in the Command Caller section.
        CommandAction action = new CommandAction(this, cmd, cwd);
        action.Go();
        // Start stays disabled until SetStatus reports SUCCESS, ERROR or COMPLETE. Any of these
        // re-enables it.
        startButton.setEnabled(false);
    }

    /**
     * Hides the dialog and then releases its window resources; the same happens when the window is
     * closed, because of DISPOSE_ON_CLOSE.
     */
    private void closeButtonActionPerformed(ActionEvent evt)
    {
        this.setVisible(false);
        this.dispose();
    }
    
    // <editor-fold defaultstate="collapsed" desc=" Command Caller Code ">
    public void SetStatus(ActionStatusType actionStatus, String statusString)
    {
        // Maps the action's reported status onto the status label and the Start button. Example:
        // IN_PROGRESS with "Running" shows grey "Running" and disables Start; a later SUCCESS with
        // "Done" shows grey "Done" and enables it again.
        switch (actionStatus)
        {
            // IN_PROGRESS falls through to SUCCESS, but leaves Start off while the run goes on.
            case IN_PROGRESS:
            case SUCCESS:
                SetText(statusString);
                startButton.setEnabled(actionStatus != ActionStatusType.IN_PROGRESS);
                break;
            // Errors show in red, and Start is enabled so the user can correct the input and run
            // again.
            case ERROR:
                SetError(statusString);
                startButton.setEnabled(true);
                break;
            // COMPLETE changes only the button; the status label keeps whatever the last message
            // put there.
            case COMPLETE:
                startButton.setEnabled(true);
                break;
            // Any other status value leaves the label and the button unchanged.
            default:
                break;
        }
    }
    /**
     * Appends one line of the process's stdout to the output pane. The pane is made editable only
     * for the insert and made read-only again afterwards. Moving the caret to the document's end
     * first means replaceSelection inserts at the end rather than replacing text the user may have
     * selected.
     */
    public void StdOutData(String stdOut)
    {
        outputPane.setEditable(true);
        // Adds a newline to each chunk, so every call shows up as its own line. Example: calls
        // with "a" then "b" give "a\nb\n".
        stdOut += "\n";
        outputPane.setCaretPosition(outputPane.getDocument().getLength());
        outputPane.replaceSelection(stdOut);
        outputPane.setEditable(false);
    }
    /**
     * Stderr is sent to the error pane, not the output pane, so it stays visible in screen mode as
     * well as file mode.
     */
    public void StdErrData(String stdErr)
    {
        AddErrorText(stdErr);
    }
    /**
     * Red text marks failures; used both for Start's validation message and for ERROR statuses.
     */
    protected void SetError (String error)
    {
        statusLabel.setForeground(new Color(204, 0, 0));
        statusLabel.setText(error);
    }
    /**
     * Restores the same grey that initComponents gives the "Ready" text, so a normal message
     * replaces an earlier red error.
     */
    protected void SetText (String text)
    {
        statusLabel.setForeground(new Color(80, 80, 80));
        statusLabel.setText(text);
    }    
    /**
     * Uses the same append steps as StdOutData, but on the error pane. Being public, it can also
     * be called from outside the callback path.
     */
    public void AddErrorText(String text)
    {
        // update the text in GUI
        errorPane.setEditable(true);
        text += "\n";
        errorPane.setCaretPosition(errorPane.getDocument().getLength());
        errorPane.replaceSelection(text);
        errorPane.setEditable(false);
    }
    // </editor-fold>

    // Variables declaration
    private JButton caseFileButton;
    /**
     * A read-only text field despite its name; its text is the case path that Start puts in the
     * command.
     */
    private JTextField caseFileLabel;
    private JLabel caseLabel;
    private JButton closeButton;
    /**
     * Receives stderr lines and is cleared at the start of each run.
     */
    private JTextPane errorPane;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JButton modelFileButton;
    /**
     * Holds the only copy of the chosen model path.
     */
    private JTextField modelFileLabel;
    private JLabel modelLabel;
    private JButton outputFileButton;
    /**
     * Its text is the output path used in file mode.
     */
    private JTextField outputFileLabel;
    /**
     * Its selected state decides whether an output path is required and appended.
     */
    private JRadioButton outputFileOption;
    private JLabel outputLabel;
    /**
     * Receives stdout lines.
     */
    private JTextPane outputPane;
    private JRadioButton outputScreenOption;
    /**
     * Disabled while a run is in progress and enabled again by SetStatus.
     */
    private JButton startButton;
    /**
     * Shows progress and error messages, in grey or red.
     */
    private JLabel statusLabel;
    /**
     * Editable free text, copied into the command without quotes.
     */
    private JTextField targetField;
    private JLabel targetLabel;
    /**
     * Groups the two output-mode radio buttons; they are added to it in the constructor.
     */
    private ButtonGroup typeGroup;
    private JCheckBox verboseCheckbox;
    // End of variables declaration
}
