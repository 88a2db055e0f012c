/**
 * Base of the applet: init() shows one Begin button, and each press calls button_Begin().
 */
public abstract class begin extends java.applet.Applet {
/**
 * Each call adds another button and listener, so init should run only once.
 */
public void init(){
	button_Begin = new java.awt.Button("Begin");
	button_Begin.addActionListener(new SymAction());
	add(button_Begin);
}
/**
 * What a press of Begin does; the applet that extends this class says.
 */
public abstract void button_Begin();

class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
	// Every press goes straight to the subclass's button_Begin.
	button_Begin();
    }
}

/**
 * Package-visible: the tests in the default package press it directly.
 */
java.awt.Button button_Begin;
}
