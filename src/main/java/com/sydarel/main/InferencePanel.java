/*
 * Builds the Inference and Analysis tab, a panel with a single button that creates a new
 * InferenceDialog owned by Globals.mainFrame on each click and shows it.
 */
package com.sydarel.main;

import com.sydarel.inference.InferenceDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.jdesktop.layout.GroupLayout;

/**
 * The Inference and Analysis tab: one button that opens the Inference dialog.
 */
public class InferencePanel extends javax.swing.JPanel {
	
	/** Creates new form InferencePanel */
	public InferencePanel() {
		initComponents();
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		inferenceButton = new JButton();

		inferenceButton.setText("Inference");
		inferenceButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				inferenceButtonActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The button keeps a fixed width of 275 pixels, 55 from the left, with a trailing gap that
		// prefers 70 and grows with the panel.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(55, 55, 55)
						.add(inferenceButton, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(70, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(53, 53, 53)
						.add(inferenceButton)
						.addContainerGap(233, Short.MAX_VALUE))
		);
	}

	/**
	 * A new dialog is built on every click, and Globals.mainFrame is read at that moment.
	 */
	private void inferenceButtonActionPerformed(ActionEvent evt) {
		new InferenceDialog(Globals.mainFrame, true).setVisible(true);
	}

	
	private JButton inferenceButton;
	
}
