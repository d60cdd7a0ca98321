/*
 * Builds a fixed-size dialog that loads a readme text resource from the classpath into a read-only
 * text area inside a scroll pane, with a Close button below. The text is read once while the
 * components are created. The dialog is then packed to the size of a 60 by 20 character area and
 * centred on the screen.
 */
package com.sydarel.readme;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Shows the readme text shipped with the program, read-only.
 */
public class ReadmeDialog extends javax.swing.JDialog {

    private JButton closeButton;
    private JScrollPane jScrollPane1;
    private JTextArea readmeText;

    /** Creates new form ReadmeDialog */
    public ReadmeDialog(JFrame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        this.jScrollPane1 = new JScrollPane();
        this.readmeText = new JTextArea();
        this.closeButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Readme");
        setResizable(false);

        this.readmeText.setEditable(false);
        // Columns and rows set the preferred size of the text area, which pack() uses to size the
        // scroll pane and thus the dialog.
        this.readmeText.setColumns(60);
        this.readmeText.setRows(20);
        this.readmeText.setText(ReadReadme());
        // Putting the caret at 0 keeps the view at the start of the text.
        this.readmeText.setCaretPosition(0);
        this.jScrollPane1.setViewportView(this.readmeText);

        this.closeButton.setText("Close");
        this.closeButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane and the 73-pixel button share a trailing-aligned column, so the button
        // sits at the right edge under the text.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(this.jScrollPane1)
                .add(this.closeButton, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(this.jScrollPane1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.closeButton)
                .addContainerGap()));

        // Centred on the screen once pack() has given the dialog its size.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    }

    /**
     * Reads the readme resource from the jar. A missing resource shows a message instead.
     */
    private String ReadReadme() {
        // getResourceAsStream returns null when the resource is absent. Try-with-resources skips
        // closing a null resource, and readAllBytes on it throws NullPointerException, which the
        // catch turns into the message below.
        try (InputStream in = getClass().getResourceAsStream("/com/sydarel/resources/readme.txt")) {
            // Decoded as UTF-8 whatever the platform's default charset.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure, missing resource or read error alike, yields this fixed text instead of
            // an exception from the constructor.
            return "The readme could not be read.";
        }
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        this.setVisible(false);
        dispose();
    }
}
