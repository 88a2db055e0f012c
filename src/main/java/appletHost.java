/**
 * Stands in for the web page's applet host, which no longer runs under Java 17: it puts a
 * reliability applet in a window, calls init() and start(), and shows it.
 */
public class appletHost {
public static void main(String[] args){
	RVLS.closeableFrame frame = new RVLS.closeableFrame();
	reliability applet = new reliability();
	frame.setTitle("Reliability");
	frame.add(applet);
	frame.setSize(200,100);
	// init() runs before the frame is shown, so the Begin button that begin adds there is in place
	// when the window appears.
	applet.init();
	applet.start();
	frame.setVisible(true);
}
}
