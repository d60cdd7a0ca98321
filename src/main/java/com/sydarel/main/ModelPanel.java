/*
 * Builds the Model Construction tab, a panel with one Counting button that, on each click, creates
 * and shows a new CountDialog owned by Globals.mainFrame.
 */
package com.sydarel.main;

import com.sydarel.count.CountDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.jdesktop.layout.GroupLayout;

/**
 * The Model Construction tab: one button that opens the Counting dialog.
 */
public class ModelPanel extends javax.swing.JPanel {
	
	/** Creates new form ModelPanel */
	public ModelPanel() {
		initComponents();
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		countButton = new JButton();

		countButton.setText("Counting");
		countButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				countButtonActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Same geometry as the other tabs: 55 pixels of left margin, a fixed 275-pixel button and
		// a trailing gap preferring 70 that absorbs extra width.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(55, 55, 55)
						.add(countButton, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(70, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(53, 53, 53)
						.add(countButton)
						.addContainerGap(233, Short.MAX_VALUE))
		);
	}

	/**
	 * Each click builds a fresh dialog, so no dialog state survives between openings.
	 */
	private void countButtonActionPerformed(ActionEvent evt) {
		new CountDialog(Globals.mainFrame, true).setVisible(true);
	}

	
	private JButton countButton;
	
}
