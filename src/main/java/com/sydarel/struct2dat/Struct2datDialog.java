/*
 * Lets the user pick an input file and an output file, then runs the external struct2dat tool on
 * them as a CommandAction and shows how the run goes. Both file choosers open in the working
 * directory kept in Globals and store the chosen file's folder back there, so each chooser opens
 * where the last choice was made. The dialog is the CommandCaller for the run, so SetStatus
 * callbacks set the status label's colour and text and turn the Start button off and on. The
 * tool's standard output and error text is dropped, so the status label is the only feedback.
 */
package com.sydarel.struct2dat;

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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class Struct2datDialog extends javax.swing.JDialog implements CommandCaller {

    /**
     * Never assigned again in this class, so every CommandAction built by Start gets null as its
     * working directory.
     */
    private File cwd = null;
    /**
     * Set together with the output text field when a file is chosen, but Start reads the text
     * field, not this field.
     */
    private String outputFileName = null;
    private String inputFileName = null;
    private JButton closeButton;
    private JButton inputFileButton;
    private JTextField inputFileLabel;
    private JLabel inputLabel;
    private JSeparator jSeparator2;
    private JButton outputFileButton;
    private JTextField outputFileLabel;
    private JLabel outputLabel;
    private JButton startButton;
    private JLabel statusLabel;
    private ButtonGroup typeGroup;

    /** Creates new form Struct2datDialog */
    public Struct2datDialog(JFrame parent, boolean modal) {
        // The parent frame and modal flag go straight to JDialog; initComponents then builds,
        // sizes and centres the window.
        super(parent, modal);
        initComponents();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">                          
    private void initComponents() {
        this.typeGroup = new ButtonGroup();
        this.inputFileButton = new JButton();
        this.outputFileButton = new JButton();
        this.inputLabel = new JLabel();
        this.outputLabel = new JLabel();
        this.startButton = new JButton();
        this.closeButton = new JButton();
        this.statusLabel = new JLabel();
        this.inputFileLabel = new JTextField();
        this.outputFileLabel = new JTextField();
        this.jSeparator2 = new JSeparator();

        // Closing from the title bar disposes the dialog, the same end state as the Close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Parse Structured Data");
        setResizable(false);

        this.inputFileButton.setText("Choose File...");
        this.inputFileButton.setMargin(new Insets(2, 10, 2, 10));
        // Each button's anonymous listener only forwards the event to a private handler below,
        // which keeps the handling code out of the layout code.
        this.inputFileButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                inputFileButtonActionPerformed(evt);
            }
        });

        this.outputFileButton.setText("Choose File...");
        this.outputFileButton.setMargin(new Insets(2, 10, 2, 10));
        this.outputFileButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                outputFileButtonActionPerformed(evt);
            }
        });

        this.inputLabel.setText("Input File:");

        this.outputLabel.setText("Output File");

        this.startButton.setText("Start");
        this.startButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                startButtonActionPerformed(evt);
            }
        });

        this.closeButton.setText("Close");
        this.closeButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        // This grey is the same colour SetText uses, so the first "Ready" looks like any normal
        // status message.
        this.statusLabel.setForeground(new Color(80, 80, 80));
        this.statusLabel.setText("Ready");
        this.statusLabel.setBorder(BorderFactory.createEtchedBorder());

        // The field can't be typed in, so its text only changes when a file is picked in the
        // chooser. That keeps the "None Selected" check in Start reliable, since Start reads this
        // text.
        this.inputFileLabel.setEditable(false);
        this.inputFileLabel.setText("None Selected");
        this.inputFileLabel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                inputFileLabelActionPerformed(evt);
            }
        });

        this.outputFileLabel.setEditable(false);
        this.outputFileLabel.setText("None Selected");

        // Builds two rows of label, path field and button, then a separator, then Start and Close
        // on the right. The status label spans the full width at the bottom, outside the container
        // gaps. The path fields start at 240 wide and may grow, but the dialog can't be resized.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(this.outputLabel)
                .add(this.inputLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(this.outputFileLabel, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .add(this.inputFileLabel, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(this.inputFileButton, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, this.outputFileButton, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE)))
                .add(this.jSeparator2, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(this.startButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.closeButton, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
                .add(GroupLayout.TRAILING, this.statusLabel, GroupLayout.DEFAULT_SIZE, 431, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.inputLabel)
                .add(this.inputFileButton)
                .add(this.inputFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(15, 15, 15)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.outputLabel)
                .add(this.outputFileButton)
                .add(this.outputFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.jSeparator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.startButton)
                .add(this.closeButton))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.statusLabel)));

        // pack has to run first, because getSize only gives the laid-out size after packing.
        // Centring example: a 440 by 180 dialog on a 1920 by 1080 screen is placed at (740, 450).
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    }
    // </editor-fold>                        

    private void inputFileButtonActionPerformed(ActionEvent evt) {
        // The chooser opens in the shared global directory, which the output chooser also reads
        // and writes.
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose an input file...");
        // Blocks until the chooser closes. On cancel or error the earlier selection and label text
        // stay as they were.
        int returnVal = chooser.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            this.inputFileLabel.setText(filePath);
            this.inputFileName = filePath;

            // Saves the parent folder, not the file itself, so the next chooser opens in the
            // folder that holds this file.
            Globals.SetGlobalCwd(file.getParent());
        }
    }

    private void inputFileLabelActionPerformed(ActionEvent evt) {
    }

    private void outputFileButtonActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose an output location...");
        // This uses an open dialog even for the output location. Only the title differs from the
        // input chooser.
        int returnVal = chooser.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            this.outputFileLabel.setText(filePath);
            this.outputFileName = filePath;
            // Changes the same global directory as the input chooser, so whichever file was picked
            // last decides where both choosers open next.
            Globals.SetGlobalCwd(file.getParent());
        }
    }

    /**
     * Reads the arguments from the two text fields rather than from the stored file names. Before
     * both files are chosen, a field still holds "None Selected", and nothing is run.
     */
    private void startButtonActionPerformed(ActionEvent evt) {
        if (this.inputFileLabel.getText().equals("None Selected")
                || this.outputFileLabel.getText().equals("None Selected")) {
            // The message shows in red, and the early return leaves Start enabled so the user can
            // choose the files and try again.
            this.SetError("Please choose an input file and an output file.");
            return;
        }
        // No separator is added between the command directory and the tool name, so the directory
        // string must already end with one. For example, C:\bin\ with .exe gives
        // C:\bin\struct2dat.exe "in.txt" "out.dat".
        String cmd = Globals.getCmdDir() + "struct2dat" + Globals.GetExt();
        // Each path is wrapped in double quotes so that a path with spaces is passed as a single
        // argument.
        cmd += " \"" + this.inputFileLabel.getText() + "\"";
        cmd += " \"" + this.outputFileLabel.getText() + "\"";
        // Prints the full command line to standard output so a run can be traced from the console.
        System.out.println("Command is: " + cmd);

        // This dialog is passed as the CommandCaller, so the run's status and output come back
        // through SetStatus, StdOutData and StdErrData.
        CommandAction action = new CommandAction(this, cmd, this.cwd);
        action.Go();

        // Blocks a second run while this one is pending. SetStatus turns the button back on when
        // the run ends.
        this.startButton.setEnabled(false);
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        // Hides the dialog and then releases its window resources.
        this.setVisible(false);
        dispose();
    }

    @Override
    public void SetStatus(ActionStatusType actionStatus, String statusString) {
        // IN_PROGRESS falls through to SUCCESS, so both show their text in the normal grey, but
        // Start stays off while the run is in progress. ERROR shows its text in red. COMPLETE
        // only re-enables Start and leaves the last message on screen. Any other status value
        // changes nothing.
        switch (actionStatus) {
            case IN_PROGRESS:
            case SUCCESS:
                this.SetText(statusString);
                this.startButton.setEnabled(actionStatus != ActionStatusType.IN_PROGRESS);
                break;
            case ERROR:
                this.SetError(statusString);
                this.startButton.setEnabled(true);
                break;
            case COMPLETE:
                this.startButton.setEnabled(true);
                break;
        }
    }

    @Override
    public void StdOutData(String stdOut) {
    }

    @Override
    public void StdErrData(String stdErr) {
    }

    /**
     * Sets the colour on every call because the label is shared with SetText. Without it, a red
     * error colour would stay on later normal messages.
     */
    protected void SetError(String error) {
        this.statusLabel.setForeground(new Color(204, 0, 0));
        this.statusLabel.setText(error);
    }

    protected void SetText(String text) {
        // Puts back the default grey, so a normal message shown after an error no longer appears
        // in red.
        this.statusLabel.setForeground(new Color(80, 80, 80));
        this.statusLabel.setText(text);
    }
}
