/*
 * Any window built on this closes itself: the inner listener disposes the frame when the close
 * button is pressed.
 */
package RVLS;

/**
 * A Frame that disposes itself when its window's close button is pressed.
 */
public class closeableFrame extends java.awt.Frame {
public closeableFrame(){
	addWindowListener(new SymWindow());
}

class SymWindow extends java.awt.event.WindowAdapter {
    public void windowClosing(java.awt.event.WindowEvent event) {
	dispose();
    }
}
}
