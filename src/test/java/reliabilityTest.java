/*
 * Drives the reliability applet and its relFrame windows with AWT events sent directly to
 * components, then reads the results back from their labels. press delivers an action event.
 * closeMessages counts and disposes the visible message windows that bad input raises. original
 * and modified collect the two columns of eight result labels so whole columns can be compared.
 * The tests expect each Begin press to open its own visible relFrame, added error to change only
 * the modified column, bad input to raise one message, and a click or Enter in a field to select
 * its text.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import org.junit.Test;

public class reliabilityTest {
static void press(java.awt.Component c){
	// dispatchEvent runs the listeners before it returns, so results can be checked on the very
	// next line.
	c.dispatchEvent(new ActionEvent(c,ActionEvent.ACTION_PERFORMED,""));
}
/** Disposes the open message windows and returns how many there were. */
static int closeMessages(){
	int n = 0;
	for(Frame f : Frame.getFrames())
		if(f instanceof RVLS.message && f.isVisible()){
			n++;
			f.dispose();
		}
	return n;
}
static String[] texts(java.awt.Label... labels){
	String[] s = new String[labels.length];
	for(int j=0;j<labels.length;j++)s[j] = labels[j].getText();
	return s;
}
static String[] original(relFrame f){
	return texts(f.label6,f.label7,f.label8,f.label9,f.label10,f.label28,f.label23,f.label27);
}
static String[] modified(relFrame f){
	return texts(f.label11,f.label12,f.label13,f.label14,f.label15,f.label30,f.label24,f.label29);
}

@Test public void eachBeginOpensANewSimulationFrame(){
	reliability applet = new reliability();
	applet.init();
	press(applet.button_Begin);
	press(applet.button_Begin);
	java.util.List<relFrame> open = new java.util.ArrayList<>();
	for(Frame f : Frame.getFrames())
		if(f instanceof relFrame && f.isVisible())open.add((relFrame)f);
	assertEquals(2,open.size());
	assertEquals("Reliability Simulation",open.get(0).getTitle());
	// Different first x values show that the two frames were given different data.
	assertNotEquals(open.get(0).x[0],open.get(1).x[0],0.0);
	assertEquals(50.0,java.util.Arrays.stream(open.get(0).x).average().getAsDouble(),1e-9);
	assertEquals(50.0,java.util.Arrays.stream(open.get(0).y).average().getAsDouble(),1e-9);
	for(Frame f : open)f.dispose();
}

@Test public void addingErrorChangesOnlyTheModifiedColumn(){
	relFrame f = new relFrame();
	String[] before = original(f);
	// Before any error is added, both columns show the same values.
	assertArrayEquals(before,modified(f));
	assertEquals(" 10.000",f.label9.getText());
	assertEquals(" 10.000",f.label10.getText());
	f.textField_sdx.setText("5");
	f.textField_sdy.setText("10");
	press(f.button1);
	// The expected values follow from a base sd of 10 with added error: sqrt(100+25)=11.180,
	// sqrt(100+100)=14.142, 100/125=0.800 and 100/200=0.500.
	assertEquals(" 11.180",f.label14.getText());
	assertEquals(" 14.142",f.label15.getText());
	assertEquals(" 0.800",f.label24.getText());
	assertEquals(" 0.500",f.label29.getText());
	assertTrue(Double.parseDouble(f.label11.getText())<Double.parseDouble(f.label6.getText()));
	// The original column must stay exactly as it was before the press.
	assertArrayEquals(before,original(f));
	f.textField_sdx.setText("0");
	f.textField_sdy.setText("0");
	press(f.button1);
	// With zero error the first six labels of the two columns match again.
	assertArrayEquals(texts(f.label6,f.label7,f.label8,f.label9,f.label10,f.label28),
		texts(f.label11,f.label12,f.label13,f.label14,f.label15,f.label30));
	// Zero is valid input, so no message may appear.
	assertEquals(0,closeMessages());
}

@Test public void badInputWarns(){
	relFrame f = new relFrame();
	String[] before = modified(f);
	f.textField_sdx.setText("5");
	f.textField_sdy.setText("abc");
	press(f.button1);
	// Non-numeric sdy raises exactly one message and leaves the modified column unchanged.
	assertEquals(1,closeMessages());
	assertArrayEquals(before,modified(f));
	f.textField_sdx.setText("-2");
	f.textField_sdy.setText("10");
	press(f.button1);
	assertEquals(1,closeMessages());
	// The negative sdx is not applied, so label14 stays at 10.000, while sdy 10 still gives
	// 14.142.
	assertEquals(" 10.000",f.label14.getText());
	assertEquals(" 14.142",f.label15.getText());
}

@Test public void clickOrEnterSelectsTheFieldText(){
	relFrame f = new relFrame();
	f.textField_sdx.setText("2");
	f.textField_sdx.dispatchEvent(new java.awt.event.MouseEvent(f.textField_sdx,
		java.awt.event.MouseEvent.MOUSE_CLICKED,0,0,1,1,1,false));
	// One mouse click is expected to select the whole text of the field.
	assertEquals("2",f.textField_sdx.getSelectedText());
	f.textField_sdy.setText("3");
	press(f.textField_sdy);
	assertEquals("3",f.textField_sdy.getSelectedText());
	// Enter in the sdy field also applies both inputs: with sdx 2 and sdy 3, 100/(100+9) gives
	// 0.917 in label29.
	assertEquals(" 0.917",f.label29.getText());
}
}
