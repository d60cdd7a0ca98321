package com.sydarel.main;

import com.sydarel.feature.FeatureDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.jdesktop.layout.GroupLayout;

/**
 * The Feature Extraction tab: one button that opens the Feature Extraction dialog.
 */
public class FeaturePanel extends javax.swing.JPanel {
	
	/** Creates new form FeaturePanel */
	public FeaturePanel() {
		initComponents();
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		featureButton = new JButton();

		featureButton.setText("Feature Extraction");
		featureButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				featureButtonActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(55, 55, 55)
						.add(featureButton, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(70, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(53, 53, 53)
						.add(featureButton)
						.addContainerGap(233, Short.MAX_VALUE))
		);
	}

	private void featureButtonActionPerformed(ActionEvent evt) {
		new FeatureDialog(Globals.mainFrame, true).setVisible(true);
	}

	
	private JButton featureButton;
	
}
