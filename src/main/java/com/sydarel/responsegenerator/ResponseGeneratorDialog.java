/*
 * Collects three paths from the user, a directory, a case file and a response file, and hands them
 * to a ResponseFileGenerator that runs on its own thread. Each Choose button opens a file chooser
 * starting at the directory kept in Globals, stores the approved choice in a field, shows its path
 * in a read-only text field and moves that shared directory to the choice's parent. Start reads
 * the three fields, registers this dialog as the generator's listener, disables itself and starts
 * the thread. Status messages then arrive through SetStatus, which colours the status line and
 * decides when Start is enabled again.
 */
package com.sydarel.responsegenerator;

import com.sydarel.commandaction.ActionStatusType;
import com.sydarel.commandaction.CommandCaller;
import com.sydarel.main.Globals;
import com.sydarel.main.ResponseFileGenerator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Dialog that lists every readable file under a chosen directory, and a case file last, into a
 * response file. ResponseFileGenerator does the work and reports back through SetStatus.
 */
public class ResponseGeneratorDialog extends javax.swing.JDialog implements CommandCaller {

    /**
     * Each stays null until its chooser is approved, and a cancelled chooser keeps the previous
     * choice.
     */
    private File directory = null;
    private File caseFile = null;
    private File responseFile = null;
    private JButton caseFileButton;
    private JTextField caseFileLabel;
    private JLabel caseLabel;
    private JButton closeButton;
    private JButton directoryButton;
    private JTextField directoryLabel;
    private JLabel directoryTitleLabel;
    private JSeparator jSeparator1;
    private JButton responseFileButton;
    private JTextField responseFileLabel;
    private JLabel responseLabel;
    private JButton startButton;
    /**
     * The one-line status bar that SetError and SetText write to.
     */
    private JLabel statusLabel;

    /** Creates new form ResponseGeneratorDialog */
    public ResponseGeneratorDialog(JFrame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        this.directoryTitleLabel = new JLabel();
        this.directoryLabel = new JTextField();
        this.directoryButton = new JButton();
        this.caseLabel = new JLabel();
        this.caseFileLabel = new JTextField();
        this.caseFileButton = new JButton();
        this.responseLabel = new JLabel();
        this.responseFileLabel = new JTextField();
        this.responseFileButton = new JButton();
        this.jSeparator1 = new JSeparator();
        this.startButton = new JButton();
        this.closeButton = new JButton();
        this.statusLabel = new JLabel();

        // The window close button disposes the dialog, like Close.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Generate Response File");
        // Fixed size, so the sizes the packed layout gives are the final ones.
        setResizable(false);

        this.directoryTitleLabel.setText("Directory to Parse:");
        this.caseLabel.setText("Case File:");
        this.responseLabel.setText("Response File:");

        // The path fields are read-only and change only through the Choose buttons.
        this.directoryLabel.setEditable(false);
        // None Selected stays until a choice is approved. It is display text only, and Start goes
        // by the fields, not by this text.
        this.directoryLabel.setText("None Selected");
        this.caseFileLabel.setEditable(false);
        this.caseFileLabel.setText("None Selected");
        this.responseFileLabel.setEditable(false);
        this.responseFileLabel.setText("None Selected");

        this.directoryButton.setText("Choose...");
        this.directoryButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                directoryButtonActionPerformed(evt);
            }
        });

        this.caseFileButton.setText("Choose...");
        this.caseFileButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                caseFileButtonActionPerformed(evt);
            }
        });

        this.responseFileButton.setText("Choose...");
        this.responseFileButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                responseFileButtonActionPerformed(evt);
            }
        });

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

        // The same grey that SetText uses, so the first message does not change the colour unless
        // it is an error.
        this.statusLabel.setForeground(new Color(80, 80, 80));
        this.statusLabel.setText("Ready");
        this.statusLabel.setBorder(BorderFactory.createEtchedBorder());

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Three columns hold the captions right-aligned, the path fields at a preferred 240 pixels
        // and the Choose buttons. Start (75) and Close (73) sit at the right, and the status label
        // spans the full width outside the container gaps, so it touches both dialog edges.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(this.directoryTitleLabel)
                .add(this.caseLabel)
                .add(this.responseLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(this.directoryLabel, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .add(this.caseFileLabel, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .add(this.responseFileLabel, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(this.directoryButton)
                .add(this.caseFileButton)
                .add(this.responseFileButton)))
                .add(this.jSeparator1, GroupLayout.DEFAULT_SIZE, 440, Short.MAX_VALUE)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(this.startButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.closeButton, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
                .add(GroupLayout.TRAILING, this.statusLabel, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE));
        // Rows are baseline-aligned so caption, field and button text line up. The status label
        // comes last, with no gap below it, and forms a status bar.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.directoryTitleLabel)
                .add(this.directoryButton)
                .add(this.directoryLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.caseLabel)
                .add(this.caseFileButton)
                .add(this.caseFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.responseLabel)
                .add(this.responseFileButton)
                .add(this.responseFileLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.startButton)
                .add(this.closeButton))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.statusLabel)));

        // Centred on the screen once pack() has given the dialog its size.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        // For a 1366 by 768 screen and a 480 by 230 dialog, the corner lands at (443, 269).
        setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    }

    private void directoryButtonActionPerformed(ActionEvent evt) {
        // The chooser opens in the directory held by Globals, so it starts wherever the last
        // SetGlobalCwd call left it.
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        // Only directories can be approved in this mode.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setDialogTitle("Choose a directory to parse...");
        // Cancel or a chooser error leaves the field and the displayed path as they were.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            this.directory = chooser.getSelectedFile();
            this.directoryLabel.setText(this.directory.getPath());
            // The next chooser opens one level up: choosing /data/run1 sets /data. For a root such
            // as /, getParent returns null, which is passed on as is.
            Globals.SetGlobalCwd(this.directory.getParent());
        }
    }

    private void caseFileButtonActionPerformed(ActionEvent evt) {
        // Default mode, so only files can be picked here. Otherwise the flow matches the directory
        // chooser.
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a case file...");
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            this.caseFile = chooser.getSelectedFile();
            this.caseFileLabel.setText(this.caseFile.getPath());
            Globals.SetGlobalCwd(this.caseFile.getParent());
        }
    }

    private void responseFileButtonActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose the response file...");
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            this.responseFile = chooser.getSelectedFile();
            this.responseFileLabel.setText(this.responseFile.getPath());
            // Moves the shared start directory to the response file's folder, as the other two
            // choosers do.
            Globals.SetGlobalCwd(this.responseFile.getParent());
        }
    }

    /**
     * A file that was not chosen is passed as null, and the generator reports that as ERROR.
     */
    private void startButtonActionPerformed(ActionEvent evt) {
        // The three fields are read now, so choosing another path while a run is going does not
        // affect that run.
        ResponseFileGenerator generator = new ResponseFileGenerator(this.directory, this.caseFile, this.responseFile);
        // Set before the thread starts, so the generator has its listener from its first message
        // on. Thread.start makes this write visible to the new thread.
        generator.setResponseListener(this);
        // Disabled before the thread starts, so a quick ERROR cannot be followed by this.
        this.startButton.setEnabled(false);
        // A new generator and thread on every click. The run happens off the event thread, so the
        // dialog stays responsive.
        new Thread(generator).start();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        // Hides the dialog, then releases its window resources.
        this.setVisible(false);
        dispose();
    }

    /**
     * Shows every message of the generator, its closing COMPLETE message included. Its SUCCESS
     * message only tells that the work has begun, so Start comes back with COMPLETE or ERROR.
     */
    @Override
    public void SetStatus(ActionStatusType actionStatus, String statusString) {
        // ERROR goes to the status line in red, and every other status goes in grey.
        if (actionStatus == ActionStatusType.ERROR)
            this.SetError(statusString);
        else
            this.SetText(statusString);
        // Only SUCCESS disables Start. IN_PROGRESS, like ERROR and COMPLETE, leaves it enabled.
        this.startButton.setEnabled(actionStatus != ActionStatusType.SUCCESS);
    }

    /**
     * The generator sends no output.
     */
    @Override
    public void StdOutData(String stdOut) {
    }

    /**
     * Standard error lines are dropped as well.
     */
    @Override
    public void StdErrData(String stdErr) {
    }

    protected void SetError(String error) {
        // Red marks the message as an error until the next SetText restores the grey.
        this.statusLabel.setForeground(new Color(204, 0, 0));
        this.statusLabel.setText(error);
    }

    protected void SetText(String text) {
        // Resets any red left by an earlier SetError.
        this.statusLabel.setForeground(new Color(80, 80, 80));
        this.statusLabel.setText(text);
    }
}
