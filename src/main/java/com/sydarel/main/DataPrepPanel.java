/*
 * Builds the Data Prep tab: three buttons stacked in one column, each of which opens a new dialog
 * for structured data, classification files or weather data, owned by Globals.mainFrame. The
 * constructor calls initComponents, which creates and wires the components. Each click creates a
 * fresh dialog instance, so nothing carries over from one opening to the next.
 */
package com.sydarel.main;

import com.sydarel.class2dat.Class2datDialog;
import com.sydarel.struct2dat.Struct2datDialog;
import com.sydarel.weather2dat.Weather2datDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The Data Prep tab: one button for each data preparation dialog.
 */
public class DataPrepPanel extends javax.swing.JPanel {
	
	/** Creates new form DataPrepPanel */
	public DataPrepPanel() {
		initComponents();
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		// The fields are declared at the end of the class and are assigned only here.
		struct2datButton = new JButton();
		class2datButton = new JButton();
		weather2datButton = new JButton();

		struct2datButton.setText("Parse Structured Data");
		struct2datButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				struct2datButtonActionPerformed(evt);
			}
		});

		class2datButton.setText("Parse Classification File");
		class2datButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				class2datButtonActionPerformed(evt);
			}
		});

		weather2datButton.setText("Parse Weather Data");
		weather2datButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				weather2datButtonActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Each button is pinned at 275 pixels wide after a 55-pixel left gap. The trailing gap
		// prefers 70 and absorbs any extra width, giving a preferred panel width of 55 + 275 + 70
		// = 400.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(55, 55, 55)
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(struct2datButton, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
								.add(class2datButton, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
								.add(weather2datButton, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(70, Short.MAX_VALUE))
		);
		// The gaps between buttons come from the look and feel's UNRELATED spacing. The bottom gap
		// prefers 233 and takes any extra height.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(53, 53, 53)
						.add(struct2datButton)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(class2datButton)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(weather2datButton)
						.addContainerGap(233, Short.MAX_VALUE))
		);
	}

	/**
	 * Globals.mainFrame is read when the button is clicked, not when the panel is built.
	 */
	private void struct2datButtonActionPerformed(ActionEvent evt) {
		new Struct2datDialog(Globals.mainFrame, true).setVisible(true);
	}

	private void class2datButtonActionPerformed(ActionEvent evt) {
		new Class2datDialog(Globals.mainFrame, true).setVisible(true);
	}

	private void weather2datButtonActionPerformed(ActionEvent evt) {
		new Weather2datDialog(Globals.mainFrame, true).setVisible(true);
	}

	
	private JButton class2datButton;
	private JButton struct2datButton;
	private JButton weather2datButton;
	
}
