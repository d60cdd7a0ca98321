/*
 * Builds a command line for an external count program from a two-tab Swing dialog and starts it.
 * The constructor groups each tab's radio buttons and calls that tab's enable helper. Each chooser
 * writes its path into a read-out text field and passes the file's parent folder to Globals. On
 * Start, the selected tab index picks DatFormat or HcsFormat, which turn the text fields into one
 * quoted argument string. That string is appended to the program path and handed, with the chosen
 * working directory, to a CommandAction, which reports back through SetStatus to update the status
 * bar and re-enable Start.
 */
package com.sydarel.count;

import com.sydarel.commandaction.ActionStatusType;
import com.sydarel.commandaction.CommandAction;
import com.sydarel.commandaction.CommandCaller;
import com.sydarel.main.Globals;

import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Implements CommandCaller so that a CommandAction started here can call SetStatus, StdOutData and
 * StdErrData on this dialog. All selections and widgets live on the instance, so each dialog keeps
 * its own paths and modes.
 */
public class CountDialog extends JDialog implements CommandCaller {

    /**
     * Directory chosen with the working-directory button; it is passed as-is to each CommandAction
     * and stays null until a directory is approved, after which it holds the last one chosen.
     */
    private File cwd = null;
    /**
     * Each of these strings is set by the matching DAT chooser handler when a file is approved, at
     * the same moment the text field beside that button gets the same path. The command built on
     * Start reads the text fields, not these strings.
     */
    private String datWordsFileName = null;
    private String datFrequenciesFileName = null;
    private String datResponseFileName = null;
    private String datClassificationFileName = null;
    /**
     * HCS-tab counterparts of the strings above, set only by their chooser handlers, so text typed
     * into the editable HCS fields does not reach them.
     */
    private String hcsWordsFileName = null;
    private String hcsResponseFileName = null;
    private String hcsModelFileName = null;

    /** Creates new form CountDialog */
    public CountDialog(JFrame parent, boolean modal) {
        // Parent frame and modality go straight to JDialog; with modal true, making this dialog
        // visible blocks the caller until it is hidden.
        super(parent, modal);
        // Must run first: it creates every widget and button group that the following lines use,
        // and touching them earlier would hit null fields.
        initComponents();

        // Grouping makes each tab's two radio buttons mutually exclusive, so once one is selected
        // below exactly one input mode per tab stays selected, which DatFormat and HcsFormat
        // depend on.
        datGroup.add(datResponseOption);
        datGroup.add(datSingleOption);
        hcsGroup.add(hcsResponseOption);
        hcsGroup.add(hcsSingleOption);

        // setSelected does not fire an ActionEvent, so the option handlers never run here; the
        // helper is called directly to bring the enabled rows in line with the selected button.
        // Both tabs start in single-file mode.
        datSingleOption.setSelected(true);
        DatSingleOption();
        hcsSingleOption.setSelected(true);
        HcsSingleOption();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Every widget is created before any is configured or laid out, since the layout groups
        // below refer to many of them at once.
        datGroup = new javax.swing.ButtonGroup();
        hcsGroup = new javax.swing.ButtonGroup();
        startButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        cwdLabel = new javax.swing.JTextField();
        cwdButton = new javax.swing.JButton();
        typeTabPane = new javax.swing.JTabbedPane();
        datPanel = new javax.swing.JPanel();
        targetVariableField = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        datClassificationFileLabel = new javax.swing.JTextField();
        datClassificationFileButton = new javax.swing.JButton();
        datSingleOption = new javax.swing.JRadioButton();
        datWordsLabel = new javax.swing.JLabel();
        datWordsFileLabel = new javax.swing.JTextField();
        datWordsFileButton = new javax.swing.JButton();
        datFrequenciesLabel = new javax.swing.JLabel();
        datFrequenciesFileLabel = new javax.swing.JTextField();
        datFrequenciesFileButton = new javax.swing.JButton();
        datResponseOption = new javax.swing.JRadioButton();
        datResponseLabel = new javax.swing.JLabel();
        datResponseFileLabel = new javax.swing.JTextField();
        datResponseFileButton = new javax.swing.JButton();
        jSeparator4 = new javax.swing.JSeparator();
        hcsPanel = new javax.swing.JPanel();
        hcsSingleOption = new javax.swing.JRadioButton();
        hcsWordsLabel = new javax.swing.JLabel();
        hcsTargetValueLabel = new javax.swing.JLabel();
        hcsWordsFileLabel = new javax.swing.JTextField();
        hcsWordsFileButton = new javax.swing.JButton();
        hcsTargetValueField = new javax.swing.JTextField();
        hcsResponseOption = new javax.swing.JRadioButton();
        hcsResponseLabel = new javax.swing.JLabel();
        hcsResponseFileLabel = new javax.swing.JTextField();
        hcsResponseButton = new javax.swing.JButton();
        jSeparator5 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        hcsModelFileLabel = new javax.swing.JTextField();
        hcsModelFileButton = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        hcsTargetField = new javax.swing.JTextField();
        hcsNoTargetCheckBox = new javax.swing.JCheckBox();
        hcsCompleteCheckBox = new javax.swing.JCheckBox();
        jSeparator3 = new javax.swing.JSeparator();
        jLabel4 = new javax.swing.JLabel();
        executionTypeLabel = new javax.swing.JLabel();

        // Closing through the window frame disposes the dialog, the same end state the Close
        // button reaches.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Counting");
        setResizable(false);

        startButton.setText("Start");
        // Each listener only forwards to a named handler method further down, so the behaviour of
        // a button lives in that handler.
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

        // Grey (80, 80, 80) is the normal status colour; SetText restores it and SetError switches
        // to red.
        statusLabel.setForeground(new java.awt.Color(80, 80, 80));
        statusLabel.setText("Ready");
        statusLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        jLabel1.setText("Current Working Directory:");

        // The working-directory field is read-only, so its text changes only through the chooser
        // behind cwdButton.
        cwdLabel.setEditable(false);
        cwdLabel.setText("<None>");

        cwdButton.setText("Choose...");
        cwdButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cwdButtonActionPerformed(evt);
            }
        });

        // Keeps the execution-type label in step with the selected tab; the Start handler reads
        // the same tab index on its own rather than the label.
        typeTabPane.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                typeTabPaneStateChanged(evt);
            }
        });

        // "<None>" is a literal placeholder: if left as is, DatFormat passes it quoted as the
        // target variable, and the Start check, which looks only for "<None Selected>", does not
        // stop it.
        targetVariableField.setText("<None>");
        // Every click on the field is handed to Globals.TextBoxClick together with the field
        // itself.
        targetVariableField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                targetVariableFieldMouseClicked(evt);
            }
        });

        jLabel2.setText("Target Variable Name:");

        jLabel3.setText("Classification File:");

        // The DAT path fields are read-only, so their text changes only when a chooser is
        // approved; "<None Selected>" is the marker the Start handler scans for.
        datClassificationFileLabel.setEditable(false);
        datClassificationFileLabel.setText("<None Selected>");

        datClassificationFileButton.setText("Choose...");
        datClassificationFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                datClassificationFileButtonActionPerformed(evt);
            }
        });

        // Border and margin are set to zero so the radio button's left edge lines up with the
        // plain labels in the same layout column.
        datSingleOption.setText("Single Files:");
        datSingleOption.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        datSingleOption.setMargin(new java.awt.Insets(0, 0, 0, 0));
        datSingleOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                datSingleOptionActionPerformed(evt);
            }
        });

        datWordsLabel.setText("Objects File:");

        datWordsFileLabel.setEditable(false);
        datWordsFileLabel.setText("<None Selected>");

        datWordsFileButton.setText("Choose...");
        datWordsFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                datWordsFileButtonActionPerformed(evt);
            }
        });

        datFrequenciesLabel.setText("Frequencies File:");

        datFrequenciesFileLabel.setEditable(false);
        datFrequenciesFileLabel.setText("<None Selected>");

        datFrequenciesFileButton.setText("Choose...");
        datFrequenciesFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                datFrequenciesFileButtonActionPerformed(evt);
            }
        });

        datResponseOption.setText("Response File:");
        datResponseOption.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        datResponseOption.setMargin(new java.awt.Insets(0, 0, 0, 0));
        datResponseOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                datResponseOptionActionPerformed(evt);
            }
        });

        datResponseLabel.setText("File:");

        datResponseFileLabel.setEditable(false);
        datResponseFileLabel.setText("<None Selected>");

        datResponseFileButton.setText("Choose...");
        datResponseFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                datResponseFileButtonActionPerformed(evt);
            }
        });

        // GroupLayout here comes from the swing-layout library. Horizontally the file rows sit 17
        // pixels right of their radio button so each row reads as belonging to the option above
        // it; path fields stretch from a default of 160 up to Short.MAX_VALUE, while the Choose
        // buttons keep their preferred width.
        org.jdesktop.layout.GroupLayout datPanelLayout = new org.jdesktop.layout.GroupLayout(datPanel);
        datPanel.setLayout(datPanelLayout);
        datPanelLayout.setHorizontalGroup(
            datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(datPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(datSingleOption)
                    .add(datPanelLayout.createSequentialGroup()
                        .add(17, 17, 17)
                        .add(datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(datWordsLabel)
                            .add(datFrequenciesLabel))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(datPanelLayout.createSequentialGroup()
                                .add(datWordsFileLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(datWordsFileButton))
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, datPanelLayout.createSequentialGroup()
                                .add(datFrequenciesFileLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(datFrequenciesFileButton))))
                    .add(jSeparator4, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                    .add(datPanelLayout.createSequentialGroup()
                        .add(17, 17, 17)
                        .add(datResponseLabel)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(datResponseFileLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(datResponseFileButton))
                    .add(datResponseOption)
                    .add(datPanelLayout.createSequentialGroup()
                        .add(jLabel3)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(datClassificationFileLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(datClassificationFileButton))
                    .add(datPanelLayout.createSequentialGroup()
                        .add(jLabel2)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(targetVariableField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 107, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 131, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically the DAT tab stacks the single option, objects row, frequencies row, a
        // 14-pixel gap, the response option and its row, the separator, the target variable row
        // and the classification row. BASELINE groups keep each row's label, field and button text
        // on one line, and the last gap grows to absorb spare height.
        datPanelLayout.setVerticalGroup(
            datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(datPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(datSingleOption)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(datWordsFileButton)
                    .add(datWordsFileLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(datWordsLabel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(datFrequenciesFileButton)
                    .add(datFrequenciesFileLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(datFrequenciesLabel))
                .add(14, 14, 14)
                .add(datResponseOption)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(datResponseLabel)
                    .add(datResponseFileButton)
                    .add(datResponseFileLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jSeparator4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(targetVariableField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(datPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(datClassificationFileButton)
                    .add(datClassificationFileLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3))
                .addContainerGap(83, Short.MAX_VALUE))
        );
        // Added first, so the DAT tab has index 0; typeTabPaneStateChanged and
        // startButtonActionPerformed both map index 0 to DAT, so reordering the addTab calls
        // changes which format a run uses.
        typeTabPane.addTab("Hugin Data File (DAT)", datPanel);

        hcsSingleOption.setText("Single Files:");
        hcsSingleOption.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hcsSingleOption.setMargin(new java.awt.Insets(0, 0, 0, 0));
        hcsSingleOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hcsSingleOptionActionPerformed(evt);
            }
        });

        hcsWordsLabel.setText("Object File:");

        hcsTargetValueLabel.setText("Target Value:");

        // Unlike on the DAT tab, the HCS path fields are left editable, so text typed into them
        // goes straight into the command built on Start.
        hcsWordsFileLabel.setText("<None Selected>");

        hcsWordsFileButton.setText("Choose...");
        hcsWordsFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hcsWordsFileButtonActionPerformed(evt);
            }
        });

        // Like the other "<None>" texts, this target value placeholder is not caught by the Start
        // check and would be passed quoted in single-file mode.
        hcsTargetValueField.setText("<None>");

        hcsResponseOption.setText("Response File:");
        hcsResponseOption.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hcsResponseOption.setMargin(new java.awt.Insets(0, 0, 0, 0));
        hcsResponseOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hcsResponseOptionActionPerformed(evt);
            }
        });

        hcsResponseLabel.setText("File:");

        hcsResponseFileLabel.setText("<None Selected>");

        hcsResponseButton.setText("Choose...");
        hcsResponseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hcsResponseButtonActionPerformed(evt);
            }
        });

        jLabel11.setText("Model File:");

        // The model file path is part of both HCS modes, so its "<None Selected>" marker blocks
        // any HCS run until it is replaced.
        hcsModelFileLabel.setText("<None Selected>");

        hcsModelFileButton.setText("Choose...");
        hcsModelFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hcsModelFileButtonActionPerformed(evt);
            }
        });

        jLabel12.setText("Target:");

        hcsTargetField.setText("<None>");

        // These two check boxes append the -notarget and -complete flags in HcsFormat and apply in
        // both HCS modes.
        hcsNoTargetCheckBox.setText("No Target");
        hcsNoTargetCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hcsNoTargetCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));

        hcsCompleteCheckBox.setText("Complete");
        hcsCompleteCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        hcsCompleteCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));

        org.jdesktop.layout.GroupLayout hcsPanelLayout = new org.jdesktop.layout.GroupLayout(hcsPanel);
        hcsPanel.setLayout(hcsPanelLayout);
        // Horizontally the HCS response row is indented 61 pixels; the object-file label and the
        // single option share a trailing-aligned column so the object field lines up with the
        // target value field, and the model and target rows use their own label column.
        hcsPanelLayout.setHorizontalGroup(
            hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(hcsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jSeparator5, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                    .add(hcsPanelLayout.createSequentialGroup()
                        .add(61, 61, 61)
                        .add(hcsResponseLabel)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(hcsResponseFileLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(hcsResponseButton))
                    .add(hcsPanelLayout.createSequentialGroup()
                        .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(hcsWordsLabel)
                            .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                                .add(org.jdesktop.layout.GroupLayout.LEADING, hcsSingleOption)
                                .add(org.jdesktop.layout.GroupLayout.LEADING, hcsPanelLayout.createSequentialGroup()
                                    .add(17, 17, 17)
                                    .add(hcsTargetValueLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(hcsPanelLayout.createSequentialGroup()
                                .add(hcsWordsFileLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(hcsWordsFileButton))
                            .add(hcsTargetValueField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 115, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                    .add(hcsResponseOption)
                    .add(hcsPanelLayout.createSequentialGroup()
                        .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(jLabel12)
                            .add(jLabel11))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(hcsPanelLayout.createSequentialGroup()
                                .add(hcsModelFileLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(hcsModelFileButton))
                            .add(hcsTargetField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 117, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                    .add(hcsNoTargetCheckBox)
                    .add(hcsCompleteCheckBox))
                .addContainerGap())
        );
        // Vertically the HCS tab stacks the single option with the object and target value rows, a
        // 19-pixel gap, the response option and row, 16 pixels, the separator, 15 pixels, the
        // model and target rows, 15 pixels, then the two check boxes; the last gap stretches.
        hcsPanelLayout.setVerticalGroup(
            hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(hcsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(hcsSingleOption)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(hcsWordsLabel)
                    .add(hcsWordsFileButton)
                    .add(hcsWordsFileLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(hcsTargetValueLabel)
                    .add(hcsTargetValueField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(19, 19, 19)
                .add(hcsResponseOption)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(hcsResponseLabel)
                    .add(hcsResponseFileLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(hcsResponseButton))
                .add(16, 16, 16)
                .add(jSeparator5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(15, 15, 15)
                .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel11)
                    .add(hcsModelFileButton)
                    .add(hcsModelFileLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hcsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel12)
                    .add(hcsTargetField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(15, 15, 15)
                .add(hcsNoTargetCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(hcsCompleteCheckBox)
                .addContainerGap(12, Short.MAX_VALUE))
        );
        // Added second, so index 1 means HCS in both switch statements that read the selected tab.
        typeTabPane.addTab("Hugin Case File (HCS)", hcsPanel);

        jLabel4.setText("Optional parameters:");

        // The starting text matches tab 0, which the tabbed pane selects once the first tab is
        // added.
        executionTypeLabel.setText("Execution Type: DAT");

        // The content pane stacks the tabs, a separator, the optional working-directory row,
        // another separator, the execution-type label beside Start and Close, and the status bar
        // at the bottom.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Start and Close keep fixed widths of 75 and 73 pixels while the execution-type label
        // takes the spare width. The status label is added outside the container gaps so it
        // reaches both window edges.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(typeTabPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .add(jSeparator2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(executionTypeLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 216, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(startButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 75, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(closeButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 73, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(10, 10, 10)
                        .add(jLabel1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(cwdLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(cwdButton))
                    .add(jLabel4)
                    .add(jSeparator3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE))
                .addContainerGap())
            .add(org.jdesktop.layout.GroupLayout.TRAILING, statusLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 394, Short.MAX_VALUE)
        );
        // The tab pane gets a fixed height of 315 pixels; the first container gap may grow,
        // pushing the rows down if the dialog is taller than its packed size.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(typeTabPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 315, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jSeparator3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel4)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(cwdLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(cwdButton))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jSeparator2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(startButton)
                    .add(closeButton)
                    .add(executionTypeLabel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(statusLabel))
        );

        // Sizes the dialog from the layouts' preferred sizes; it must come before getSize below,
        // which would otherwise read a zero size.
        pack();

        java.awt.Dimension dialogSize = getSize();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on the screen. With a 1280x1024 screen and a 400x500 dialog the
        // location is ((1280-400)/2, (1024-500)/2) = (440, 262); integer division drops any half
        // pixel.
        setLocation((screenSize.width-dialogSize.width)/2,(screenSize.height-dialogSize.height)/2);
    }// </editor-fold>//GEN-END:initComponents

    private void targetVariableFieldMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_targetVariableFieldMouseClicked
        // Whatever this click does to the field is decided inside Globals.TextBoxClick.
        Globals.TextBoxClick(targetVariableField);
}//GEN-LAST:event_targetVariableFieldMouseClicked

    private void typeTabPaneStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_typeTabPaneStateChanged
        // Indices 0 and 1 follow the order of the addTab calls; any other value, such as -1 when
        // no tab is selected, leaves only the label prefix.
        int index = typeTabPane.getSelectedIndex();
        switch(index) {
            case 0:
                executionTypeLabel.setText("Execution Type: DAT");
                break;
            case 1:
                executionTypeLabel.setText("Execution Type: HCS");
                break;
            default:
                executionTypeLabel.setText("Execution Type: ");
                break;
            
        }
  }//GEN-LAST:event_typeTabPaneStateChanged

    /**
     * A click on a grouped radio button leaves it selected, so the helper runs each time the user
     * picks this option, even if it was already selected.
     */
    private void hcsResponseOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_hcsResponseOptionActionPerformed
        if (hcsResponseOption.isSelected()) {
            HcsResponseOption();
        }
}//GEN-LAST:event_hcsResponseOptionActionPerformed

    /**
     * Same pattern for the HCS single-file option: its helper runs on each click of the button.
     */
    private void hcsSingleOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_hcsSingleOptionActionPerformed
        if (hcsSingleOption.isSelected()) {
            HcsSingleOption();
        }
}//GEN-LAST:event_hcsSingleOptionActionPerformed

    /**
     * Same pattern for the DAT response option.
     */
    private void datResponseOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_datResponseOptionActionPerformed
        if (datResponseOption.isSelected()) {
            DatResponseOption();
        }
}//GEN-LAST:event_datResponseOptionActionPerformed

    /**
     * Same pattern for the DAT single-file option.
     */
    private void datSingleOptionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_datSingleOptionActionPerformed
        if (datSingleOption.isSelected()) {
            DatSingleOption();
        }
}//GEN-LAST:event_datSingleOptionActionPerformed

    /**
     * Replaces the label reference that typeTabPaneStateChanged writes to; it neither adds the
     * given label to the dialog nor removes the one built in initComponents.
     */
    public void setExecutionTypeLabel(javax.swing.JLabel executionTypeLabel) {
        this.executionTypeLabel = executionTypeLabel;
    }

    /**
     * HCS single-file mode turns the object-file and target-value rows on and the response row
     * off. The response path field is made read-only rather than disabled.
     */
    private void HcsSingleOption() {
        hcsResponseLabel.setEnabled(false);
        hcsResponseFileLabel.setEditable(false);
        hcsResponseButton.setEnabled(false);
        hcsWordsLabel.setEnabled(true);
        hcsWordsFileLabel.setEnabled(true);
        hcsWordsFileButton.setEnabled(true);
        hcsTargetValueLabel.setEnabled(true);
        hcsTargetValueField.setEnabled(true);
    }
    /**
     * Mirror of HcsSingleOption: together the two switch the same widgets in opposite directions,
     * so only the selected mode's inputs can be used.
     */
    private void HcsResponseOption() {
        hcsResponseLabel.setEnabled(true);
        hcsResponseFileLabel.setEditable(true);
        hcsResponseButton.setEnabled(true);
        hcsWordsLabel.setEnabled(false);
        hcsWordsFileLabel.setEnabled(false);
        hcsWordsFileButton.setEnabled(false);
        hcsTargetValueLabel.setEnabled(false);
        hcsTargetValueField.setEnabled(false);
    }

    /**
     * DAT single-file mode turns the objects and frequencies rows on and the response row off.
     * Only enabled states change: paths already chosen stay in the fields, and DatFormat reads
     * just the rows of the selected mode.
     */
    private void DatSingleOption() {
        datResponseLabel.setEnabled(false);
        datResponseFileLabel.setEnabled(false);
        datResponseFileButton.setEnabled(false);
        datWordsLabel.setEnabled(true);
        datWordsFileLabel.setEnabled(true);
        datWordsFileButton.setEnabled(true);
        datFrequenciesLabel.setEnabled(true);
        datFrequenciesFileLabel.setEnabled(true);
        datFrequenciesFileButton.setEnabled(true);
    }
    /**
     * Mirror of DatSingleOption for response-file mode, switching exactly the opposite set of
     * widgets.
     */
    private void DatResponseOption() {
        datResponseLabel.setEnabled(true);
        datResponseFileLabel.setEnabled(true);
        datResponseFileButton.setEnabled(true);
        datWordsLabel.setEnabled(false);
        datWordsFileLabel.setEnabled(false);
        datWordsFileButton.setEnabled(false);
        datFrequenciesLabel.setEnabled(false);
        datFrequenciesFileLabel.setEnabled(false);
        datFrequenciesFileButton.setEnabled(false);
    }
    private void cwdButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cwdButtonActionPerformed

        // The chooser opens at whatever Globals.GetGlobalCwd returns, as every chooser in this
        // dialog does.
        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        // Only directories can be picked, since the result becomes the working directory handed to
        // CommandAction.
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setDialogTitle("Choose response file...");
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // cwd keeps the chosen directory itself for the command, while Globals receives its
            // parent; File.getParent returns null for a root directory, and that null is what gets
            // passed on.
            cwd = chooser.getSelectedFile();
            String filePath = cwd.getPath();
            cwdLabel.setText(filePath);
            Globals.SetGlobalCwd(cwd.getParent());
        }
    }//GEN-LAST:event_cwdButtonActionPerformed

    /**
     * Each file chooser handler follows one pattern: single selection, open at the folder from
     * Globals, and on approval copy the path into the visible field and the matching string field,
     * then pass the file's parent folder to Globals.SetGlobalCwd.
     */
    private void hcsModelFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_hcsModelFileButtonActionPerformed

        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a model file...");
        // showOpenDialog blocks until the chooser closes; on cancel or error the field, the string
        // and Globals are left untouched.
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            hcsModelFileLabel.setText(filePath);
            hcsModelFileName = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }
    }//GEN-LAST:event_hcsModelFileButtonActionPerformed

    /**
     * Fills the HCS response path, which HcsFormat uses only when the response option is selected.
     */
    private void hcsResponseButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_hcsResponseButtonActionPerformed

        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a response file...");
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            hcsResponseFileLabel.setText(filePath);
            hcsResponseFileName = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }
    }//GEN-LAST:event_hcsResponseButtonActionPerformed

    /**
     * Fills the HCS object file path, which HcsFormat passes only in single-file mode, right after
     * the model file.
     */
    private void hcsWordsFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_hcsWordsFileButtonActionPerformed

        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a words file...");
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            hcsWordsFileLabel.setText(filePath);
            hcsWordsFileName = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }
    }//GEN-LAST:event_hcsWordsFileButtonActionPerformed

    /**
     * The classification path is appended in both DAT modes, so it must be chosen before any DAT
     * run gets past the "<None Selected>" check.
     */
    private void datClassificationFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_datClassificationFileButtonActionPerformed

        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a classification file...");
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            datClassificationFileLabel.setText(filePath);
            datClassificationFileName = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }
    }//GEN-LAST:event_datClassificationFileButtonActionPerformed

    /**
     * DAT response path, used only in response mode, where DatFormat puts an @ before it inside
     * the quotes.
     */
    private void datResponseFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_datResponseFileButtonActionPerformed

        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a response file...");
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            datResponseFileLabel.setText(filePath);
            datResponseFileName = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }
    }//GEN-LAST:event_datResponseFileButtonActionPerformed

    /**
     * Frequencies path, used only in DAT single-file mode, where it follows the objects path.
     */
    private void datFrequenciesFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_datFrequenciesFileButtonActionPerformed

        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a frequencies file...");
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            datFrequenciesFileLabel.setText(filePath);
            datFrequenciesFileName = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }
    }//GEN-LAST:event_datFrequenciesFileButtonActionPerformed

    /**
     * Objects path, the first argument after -dat in DAT single-file mode.
     */
    private void datWordsFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_datWordsFileButtonActionPerformed

        JFileChooser chooser = new JFileChooser(Globals.GetGlobalCwd());
        chooser.setMultiSelectionEnabled(false);
        chooser.setDialogTitle("Choose a words file...");
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            String filePath = file.getPath();
            datWordsFileLabel.setText(filePath);
            datWordsFileName = filePath;
            Globals.SetGlobalCwd(file.getParent());
        }
    }//GEN-LAST:event_datWordsFileButtonActionPerformed

    private String DatFormat() {
        String format = "-dat";
        // Example: response file C:\r.txt, target Class and classification c.txt give -dat
        // "@C:\r.txt" "Class" "c.txt".
        if (datResponseOption.isSelected()) {
            format += " \"@" + datResponseFileLabel.getText() + "\"";
            format += " \"" + targetVariableField.getText() + "\"";
            format += " \"" + datClassificationFileLabel.getText() + "\"";
            
        } else if (datSingleOption.isSelected()) {
            format += " \"" + datWordsFileLabel.getText() + "\"";
            format += " \"" + datFrequenciesFileLabel.getText() + "\"";
            format += " \"" + targetVariableField.getText() + "\"";
            format += " \"" + datClassificationFileLabel.getText() + "\"";
            
        } else {
            // Reached only when neither DAT option is selected; the Start handler reports a null
            // result as a build error.
            return null;
        }
        return format;
    }

    /**
     * Builds the HCS arguments; the model file and target appear in both modes but sit in
     * different places relative to the input file.
     */
    private String HcsFormat() {
        String format = "-hcs";

        if (hcsResponseOption.isSelected()) {
            // Response mode order is model, target, then the response path with @ inside the
            // quotes.
            format += " \"" + hcsModelFileLabel.getText() + "\"";
            format += " \"" + hcsTargetField.getText() + "\"";
            format += " \"@" + hcsResponseFileLabel.getText() + "\"";
            // Flags come after all quoted arguments, -notarget before -complete when both are
            // checked.
            if (hcsNoTargetCheckBox.isSelected()) {
                format += " -notarget";
            }
            if (hcsCompleteCheckBox.isSelected()) {
                format += " -complete";
            }
            
        } else if (hcsSingleOption.isSelected()){
            // Single mode order is model, object file, target, target value. Example: m.net,
            // w.txt, T and yes with Complete checked give -hcs "m.net" "w.txt" "T" "yes"
            // -complete.
            format += " \"" + hcsModelFileLabel.getText() + "\"";
            format += " \"" + hcsWordsFileLabel.getText() + "\"";
            format += " \"" + hcsTargetField.getText() + "\"";
            format += " \"" + hcsTargetValueField.getText() + "\"";
            if (hcsNoTargetCheckBox.isSelected()) {
                format += " -notarget";
            }
            if (hcsCompleteCheckBox.isSelected()) {
                format += " -complete";
            }
        } else {
            // Reached only when neither HCS option is selected; the caller treats null as a build
            // error.
            return null;
        }
        return format;
    }

    private void startButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_startButtonActionPerformed

        // The program path is the command directory from Globals, then count, then the extension
        // from Globals; the arguments are added after a single space further down.
        String cmd = Globals.getCmdDir() + "count" + Globals.GetExt();
        String exCmd;

        // The tab index, not the execution-type label, chooses the format, so label and format
        // agree only because both switches use the same index mapping.
        int index = typeTabPane.getSelectedIndex();
        switch(index) {
            case 0:
                exCmd = DatFormat();
                break;
            case 1:
                exCmd = HcsFormat();
                break;
            default:
                SetError("Error: Can't determine execution type.");
                return;
        }
        // Null means the selected tab had no radio option selected, so no argument string could be
        // built.
        if (exCmd == null) {
            SetError("There was an error building the command, please check your parameters.");
            return;
        }
        // The scan covers the whole argument string, so it checks exactly the file fields the
        // chosen mode put in; placeholder fields of the other mode do not block the run.
        if (exCmd.contains("<None Selected>")) {
            // A file that the selected option passes is still unchosen.
            SetError("Please choose every file that the selected option needs.");
            return;
        }

        cmd += " " + exCmd;
        // The full command is echoed to standard output before it runs, so the exact string handed
        // to CommandAction can be checked in the console.
        System.out.println("Command is: " + cmd);
        // cwd is still null if no working directory was chosen; CommandAction receives it
        // unchanged either way.
        CommandAction action = new CommandAction(this, cmd, cwd);
        action.Go();
        // Start stays disabled until SetStatus reports back. Every handled status value but
        // IN_PROGRESS enables it again.
        startButton.setEnabled(false);
    }//GEN-LAST:event_startButtonActionPerformed

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed

        // Hides the dialog, then disposes it to release its window resources.
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_closeButtonActionPerformed




    /**
     * Callback from CommandAction. Every handled status but IN_PROGRESS re-enables Start, so no
     * second run can be started while one is reported as in progress. COMPLETE leaves the
     * status text unchanged. Any other value returns without touching the button.
     */
    public void SetStatus(ActionStatusType actionStatus, String statusString) 
    {
        // ERROR goes through SetError so the message shows in red, while IN_PROGRESS and SUCCESS
        // go through SetText in grey.
        switch (actionStatus)
        {
            case COMPLETE:
                startButton.setEnabled(true);
                return;
            case IN_PROGRESS:
                SetText(statusString);
                startButton.setEnabled(false);
                return;
            case ERROR:
                SetError(statusString);
                startButton.setEnabled(true);
                return;
            case SUCCESS:
                SetText(statusString);
                startButton.setEnabled(true);
                return;
            default:
                return;
        }
    }

    /**
     * Output delivered through the CommandCaller interface is dropped; the dialog shows only what
     * SetStatus passes.
     */
    public void StdOutData(String stdOut) {
    }

    public void StdErrData(String stdErr) {
    }

    /**
     * Sets red before the text so the message appears in the error colour; the colour stays until
     * SetText resets it.
     */
    protected void SetError(String error) {
        statusLabel.setForeground(new java.awt.Color(204, 0, 0));
        statusLabel.setText(error);
    }

    /**
     * Restores the grey set in initComponents, undoing any red left by an earlier SetError.
     */
    protected void SetText(String text) {
        statusLabel.setForeground(new java.awt.Color(80, 80, 80));
        statusLabel.setText(text);
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    private javax.swing.JButton cwdButton;
    private javax.swing.JTextField cwdLabel;
    private javax.swing.JButton datClassificationFileButton;
    private javax.swing.JTextField datClassificationFileLabel;
    private javax.swing.JButton datFrequenciesFileButton;
    private javax.swing.JTextField datFrequenciesFileLabel;
    private javax.swing.JLabel datFrequenciesLabel;
    /**
     * Filled with the two DAT radio buttons in the constructor, making them mutually exclusive.
     */
    private javax.swing.ButtonGroup datGroup;
    private javax.swing.JPanel datPanel;
    private javax.swing.JButton datResponseFileButton;
    private javax.swing.JTextField datResponseFileLabel;
    private javax.swing.JLabel datResponseLabel;
    private javax.swing.JRadioButton datResponseOption;
    private javax.swing.JRadioButton datSingleOption;
    private javax.swing.JButton datWordsFileButton;
    private javax.swing.JTextField datWordsFileLabel;
    private javax.swing.JLabel datWordsLabel;
    /**
     * Shows which format Start will build; rewritten by typeTabPaneStateChanged and replaceable
     * through setExecutionTypeLabel.
     */
    private javax.swing.JLabel executionTypeLabel;
    private javax.swing.JCheckBox hcsCompleteCheckBox;
    /**
     * Filled with the two HCS radio buttons in the constructor.
     */
    private javax.swing.ButtonGroup hcsGroup;
    private javax.swing.JButton hcsModelFileButton;
    private javax.swing.JTextField hcsModelFileLabel;
    private javax.swing.JCheckBox hcsNoTargetCheckBox;
    private javax.swing.JPanel hcsPanel;
    private javax.swing.JButton hcsResponseButton;
    private javax.swing.JTextField hcsResponseFileLabel;
    private javax.swing.JLabel hcsResponseLabel;
    private javax.swing.JRadioButton hcsResponseOption;
    private javax.swing.JRadioButton hcsSingleOption;
    private javax.swing.JTextField hcsTargetField;
    private javax.swing.JTextField hcsTargetValueField;
    private javax.swing.JLabel hcsTargetValueLabel;
    private javax.swing.JButton hcsWordsFileButton;
    private javax.swing.JTextField hcsWordsFileLabel;
    private javax.swing.JLabel hcsWordsLabel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JButton startButton;
    /**
     * Single status line at the bottom, written only through SetText and SetError.
     */
    private javax.swing.JLabel statusLabel;
    private javax.swing.JTextField targetVariableField;
    /**
     * Tab index 0 is DAT and 1 is HCS, following the order of the addTab calls.
     */
    private javax.swing.JTabbedPane typeTabPane;
    // End of variables declaration//GEN-END:variables

    private enum ExecutionType {
        /**
         * Each constant stores the label text that toString returns.
         */
        DAT("Execution Type: DAT"),
        HCS("Executino Type: HCS");

        private String type;
        ExecutionType(String type) {
            this.type = type;
        }
        @Override
        public String toString() {
            return type;
        }
    }
}
