/*
 * Builds a modeless message window. The label fills the centre and the OK button sits in a panel
 * at the bottom; both OK and the inherited close listener dispose the window.
 */
package RVLS;

/**
 * A small window that shows a text and an OK button; OK or the close button closes it. show()
 * returns at once, so the caller goes on.
 */
public class message extends closeableFrame {
public message(String text){
	setTitle("Message");
	add(new java.awt.Label(text,java.awt.Label.CENTER),java.awt.BorderLayout.CENTER);
	java.awt.Panel panel = new java.awt.Panel();
	button_OK = new java.awt.Button("OK");
	button_OK.addActionListener(new SymAction());
	panel.add(button_OK);
	add(panel,java.awt.BorderLayout.SOUTH);
	// pack() sizes the window to the label and button, so no size is set by hand.
	pack();
}

class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
	dispose();
    }
}

java.awt.Button button_OK;
}
