/*
 * Builds a fixed-size About dialog whose only label is the title of the owning frame, with a Close
 * button under it. The superclass constructor sets the owner before initComponents reads it. The
 * content is then laid out with 30-pixel margins, packed and centred on the screen.
 */
package com.sydarel.about;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;

/**
 * Shows the program's name, which is the title of the frame that owns this dialog.
 */
public class AboutDialog extends javax.swing.JDialog {

    private JButton closeButton;
    private JLabel nameLabel;

    /** Creates new form AboutDialog */
    public AboutDialog(JFrame parent, boolean modal) {
        // Must stay before initComponents, which reads the owner's title through getOwner.
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        this.nameLabel = new JLabel();
        this.closeButton = new JButton();

        // Closing from the window frame disposes the dialog, the same as the Close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("About");
        setResizable(false);

        // The cast holds because the only constructor takes a JFrame. The title is copied once, so
        // a later change to it is not shown.
        this.nameLabel.setText(((Frame) getOwner()).getTitle());

        this.closeButton.setText("Close");
        this.closeButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label and the 73-pixel button share one trailing-aligned column, so their right
        // edges line up.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(30, 30, 30)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(this.nameLabel)
                .add(this.closeButton, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .add(30, 30, 30)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(30, 30, 30)
                .add(this.nameLabel)
                .add(30, 30, 30)
                .add(this.closeButton)
                .addContainerGap()));

        // Centred on the screen once pack() has given the dialog its size.
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        // For a 1920 by 1080 screen and a 300 by 120 dialog, the top-left corner goes to (810,
        // 480).
        setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        this.setVisible(false);
        dispose();
    }
}
