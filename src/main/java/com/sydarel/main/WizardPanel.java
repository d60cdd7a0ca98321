package com.sydarel.main;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;

/**
 * The Wizards tab: a placeholder panel holding a single label, as no wizard exists yet.
 */
public class WizardPanel  extends javax.swing.JPanel {
	
	/** Creates new form WizardPanel */
	public WizardPanel() {
		initComponents();
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		jLabel1 = new JLabel();

		jLabel1.setText("This is a placeholder.");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The label sits 55 px from the left and is 275 px wide, with a trailing gap of at least
		// 70 px that absorbs extra width.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(55, 55, 55)
						.add(jLabel1, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(70, Short.MAX_VALUE))
		);
		// 53 px above the label, and a bottom gap of at least 233 px that absorbs extra height.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(53, 53, 53)
						.add(jLabel1)
						.addContainerGap(233, Short.MAX_VALUE))
		);
	}

	
	private JLabel jLabel1;
	
}
