/*
 * Checks the RVLS helpers against hand-worked values: rounding and padding in format, the
 * least-squares fit, scatter's statistics over only the first n points, and that the close button
 * or OK disposes a window.
 */
package RVLS;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import org.junit.Test;

public class rvlsTest {
/**
 * The fifth point lies far from the line through the first four, so any statistic that used it
 * would miss the expected values.
 */
static final double[] X = {1,2,3,4,100};
static final double[] Y = {2,3,5,6,-50};

@Test public void formatRoundsAndPads(){
	assertEquals("0.800",graphUtilities.format(0.8,3));
	assertEquals("-2.346",graphUtilities.format(-2.34567,3));
	assertEquals("10.000",graphUtilities.format(10,3));
}

@Test public void regFitsTheLeastSquaresLine(){
	reg r = new reg(new double[]{1,2,3,4},new double[]{2,3,5,6});
	assertEquals(1.4,r.getSlope(),1e-12);
	assertEquals(0.5,r.getIntercept(),1e-12);
}

@Test public void scatterStatisticsUseTheFirstNPoints(){
	scatter s = new scatter();
	// n is 4, so the outlier is dropped; the ranges 0 to 10 matter only for drawing.
	s.setData(X,Y,0,10,0,10,4);
	assertEquals(7/Math.sqrt(50),s.getr(),1e-12);
	assertEquals(1.4,s.getSlope(),1e-12);
	assertEquals(0.5,s.getIntercept(),1e-12);
	assertEquals(Math.sqrt(5/3.0),s.getSdx(),1e-12);
	assertEquals(Math.sqrt(10/3.0),s.getSdy(),1e-12);
	assertEquals(Math.sqrt(0.1),s.getSampleSeEst(),1e-12);
}

@Test public void closeButtonAndOKCloseTheWindows(){
	closeableFrame f = new closeableFrame();
	f.pack();
	f.dispatchEvent(new WindowEvent(f,WindowEvent.WINDOW_CLOSING));
	assertFalse(f.isDisplayable());
	message m = new message("text");
	// The window has to be displayable first, or the later check could not show that OK disposed
	// it.
	m.show();
	m.button_OK.dispatchEvent(new java.awt.event.ActionEvent(m.button_OK,
		java.awt.event.ActionEvent.ACTION_PERFORMED,"OK"));
	assertFalse(m.isDisplayable());
}
}
