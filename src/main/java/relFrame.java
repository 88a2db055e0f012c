/*
 * Simulates how measurement error changes a regression: the constructor draws N correlated x,y
 * points, each rescaled to mean 50 and sd 10, and shows them in two scatter plots with r, slope,
 * intercept, sds and standard error of the estimate. On OK, or Enter in either text field, genR
 * adds Gaussian error of the typed sds to copies of x and y; the lower plot and the right-hand
 * column then show the noisy data. Reliability is reported as original variance over noisy
 * variance. The arrays x and y are filled once and never overwritten, so every click starts from
 * the same data with fresh error from the shared random generator.
 */
import RVLS.closeableFrame;
import RVLS.graphUtilities;
import RVLS.message;
import RVLS.reg;
import RVLS.scatter;

//Not object oriented - a mess
public class relFrame extends closeableFrame {
/**
 * Number of simulated points; it sizes x and y and appears in every sd formula, which divides by
 * N-1, so it must be at least 2.
 */
final int N = 500;
/**
 * Places every control at fixed pixel bounds (null layout), then generates the data, wires the
 * listeners and fills both statistic columns from the same unmodified data.
 */
public relFrame(){
	//{{INIT_CONTROLS
	setLayout(null);
	setSize(650,484);
	label21 = new java.awt.Label("  Modified scatter plot");
	label21.setBounds(93,248,148,23);
	add(label21);
	label20 = new java.awt.Label("  Original scatter plot");
	label20.setBounds(93,28,138,23);
	add(label20);
	label19 = new java.awt.Label("  Modified",java.awt.Label.CENTER);
	label19.setBounds(538,26,84,23);
	label19.setBackground(new java.awt.Color(12632256));
	add(label19);
	label18 = new java.awt.Label("Original",java.awt.Label.CENTER);
	label18.setBounds(463,26,76,23);
	label18.setBackground(new java.awt.Color(12632256));
	add(label18);
	label17 = new java.awt.Label("  sd of y error",java.awt.Label.CENTER);
	label17.setBounds(479,327,101,24);
	label17.setBackground(new java.awt.Color(12632256));
	add(label17);
	label16 = new java.awt.Label("  sd of x error",java.awt.Label.CENTER);
	label16.setBounds(354,327,101,24);
	label16.setBackground(new java.awt.Color(12632256));
	add(label16);
	scatterMod = new scatter();
	scatterMod.setBounds(20,269,307,175);
	add(scatterMod);
	textField_sdy = new java.awt.TextField();
	textField_sdy.setText("0");
	textField_sdy.setBounds(485,355,91,27);
	add(textField_sdy);
	textField_sdx = new java.awt.TextField();
	textField_sdx.setText("0");
	textField_sdx.setBounds(361,355,91,27);
	add(textField_sdx);
	button1 = new java.awt.Button();
	button1.setLabel("OK");
	button1.setBounds(594,334,38,30);
	add(button1);
	scatterBase = new scatter();
	scatterBase.setBounds(20,48,310,175);
	scatterBase.setBackground(new java.awt.Color(16777215));
	add(scatterBase);
	label6 = new java.awt.Label("",java.awt.Label.RIGHT);
	label6.setBounds(463,52,76,26);
	label6.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label6.setBackground(new java.awt.Color(16777215));
	add(label6);
	label7 = new java.awt.Label("",java.awt.Label.RIGHT);
	label7.setBounds(463,83,76,26);
	label7.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label7.setBackground(new java.awt.Color(16777215));
	add(label7);
	label8 = new java.awt.Label("",java.awt.Label.RIGHT);
	label8.setBounds(463,114,76,26);
	label8.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label8.setBackground(new java.awt.Color(16777215));
	add(label8);
	label9 = new java.awt.Label("",java.awt.Label.RIGHT);
	label9.setBounds(463,145,76,26);
	label9.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label9.setBackground(new java.awt.Color(16777215));
	add(label9);
	label10 = new java.awt.Label("",java.awt.Label.RIGHT);
	label10.setBounds(463,176,76,26);
	label10.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label10.setBackground(new java.awt.Color(16777215));
	add(label10);
	label11 = new java.awt.Label("",java.awt.Label.RIGHT);
	label11.setBounds(543,52,76,26);
	label11.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label11.setBackground(new java.awt.Color(16777215));
	add(label11);
	label12 = new java.awt.Label("",java.awt.Label.RIGHT);
	label12.setBounds(543,83,76,26);
	label12.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label12.setBackground(new java.awt.Color(16777215));
	add(label12);
	label13 = new java.awt.Label("",java.awt.Label.RIGHT);
	label13.setBounds(543,114,76,26);
	label13.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label13.setBackground(new java.awt.Color(16777215));
	add(label13);
	label14 = new java.awt.Label("",java.awt.Label.RIGHT);
	label14.setBounds(543,145,76,26);
	label14.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label14.setBackground(new java.awt.Color(16777215));
	add(label14);
	label15 = new java.awt.Label("",java.awt.Label.RIGHT);
	label15.setBounds(543,176,76,26);
	label15.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label15.setBackground(new java.awt.Color(16777215));
	add(label15);
	label1 = new java.awt.Label(" Pearson's r");
	label1.setBounds(353,52,103,24);
	label1.setBackground(new java.awt.Color(12632256));
	add(label1);
	label2 = new java.awt.Label(" slope");
	label2.setBounds(353,83,103,24);
	label2.setBackground(new java.awt.Color(12632256));
	add(label2);
	label4 = new java.awt.Label(" sd of x");
	label4.setBounds(353,145,103,24);
	label4.setBackground(new java.awt.Color(12632256));
	add(label4);
	label5 = new java.awt.Label(" Reliability of x");
	label5.setBounds(353,238,103,24);
	label5.setBackground(new java.awt.Color(12632256));
	add(label5);
	label3 = new java.awt.Label(" y intercept");
	label3.setBounds(353,114,103,24);
	label3.setBackground(new java.awt.Color(12632256));
	add(label3);
	label22 = new java.awt.Label(" sd of y");
	label22.setBounds(353,176,103,24);
	label22.setBackground(new java.awt.Color(12632256));
	add(label22);
	label23 = new java.awt.Label("",java.awt.Label.RIGHT);
	label23.setBounds(463,238,76,26);
	label23.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label23.setBackground(new java.awt.Color(16777215));
	add(label23);
	label24 = new java.awt.Label("",java.awt.Label.RIGHT);
	label24.setBounds(543,238,76,26);
	label24.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label24.setBackground(new java.awt.Color(16777215));
	add(label24);
	label25 = new java.awt.Label(" Reliability of y");
	label25.setBounds(353,269,103,24);
	label25.setBackground(new java.awt.Color(12632256));
	add(label25);
	label26 = new java.awt.Label(" se of the est.");
	label26.setBounds(353,207,103,24);
	label26.setBackground(new java.awt.Color(12632256));
	add(label26);
	label27 = new java.awt.Label("",java.awt.Label.RIGHT);
	label27.setBounds(463,269,76,26);
	label27.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label27.setBackground(new java.awt.Color(16777215));
	add(label27);
	// Placeholder only; the constructor overwrites it with the base plot's standard error further
	// down.
	label28 = new java.awt.Label(" 1.00",java.awt.Label.RIGHT);
	label28.setBounds(463,207,76,26);
	label28.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label28.setBackground(new java.awt.Color(16777215));
	add(label28);
	label29 = new java.awt.Label("",java.awt.Label.RIGHT);
	label29.setBounds(543,269,76,26);
	label29.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label29.setBackground(new java.awt.Color(16777215));
	add(label29);
	label30 = new java.awt.Label("",java.awt.Label.RIGHT);
	label30.setBounds(543,207,76,26);
	label30.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
	label30.setBackground(new java.awt.Color(16777215));
	add(label30);
	setTitle("Reliability Simulation");
	//}}
	//Generate x with sd 10, then y = x plus noise, rescaled to sd 10
	double sumX = 0.0;
	double sumXX = 0.0;
	// Created once and reused by genR, so each OK press draws new error rather than repeating the
	// same noise.
	random = new java.util.Random();
	for(int j=0;j<N;j++){
		x[j] = random.nextGaussian();
		sumX += x[j];
		sumXX += x[j]*x[j];
	}
	// A scale factor, not an sd: 10 divided by the sample sd of the standard-normal draws, so
	// scaling gives a sample sd of exactly 10; if the draws had sd 0.98, sdX would be about 10.2.
	double sdX = 10.0/Math.sqrt((sumXX-sumX*sumX/N)/(N-1.0));
	// Chosen so that meanX + sdX*mean(draws) equals 50, making the sample mean of x exactly 50.
	double meanX = 50.0-sdX*sumX/N;
	double sumY = 0.0;
	double sumYY = 0.0;
	for(int j=0;j<N;j++){
		x[j] = meanX + sdX*x[j];
		// Before rescaling y has variance about 100+25, so its correlation with x is near
		// 10/sqrt(125), about 0.894.
		y[j] = x[j] + 5.0*random.nextGaussian();
		sumY += y[j];
		sumYY += y[j]*y[j];
	}
	double sdY = 10.0/Math.sqrt((sumYY-sumY*sumY/N)/(N-1.0));
	double meanY = 50.0-sdY*sumY/N;
	// A positive linear rescale, so the correlation built above is unchanged while y gets mean 50
	// and sd 10.
	for(int j=0;j<N;j++)y[j] = meanY + sdY*y[j];
	SymAction lSymAction = new SymAction();
	button1.addActionListener(lSymAction);
	textField_sdx.addActionListener(lSymAction);
	textField_sdy.addActionListener(lSymAction);
	SymFocus aSymFocus = new SymFocus(this);
	textField_sdx.addFocusListener(aSymFocus);
	textField_sdy.addFocusListener(aSymFocus);
	SymMouse aSymMouse = new SymMouse(this);
	textField_sdx.addMouseListener(aSymMouse);
	textField_sdy.addMouseListener(aSymMouse);
	// Both plots start with identical data, so the two columns initially match.
	scatterBase.setData(x,y);
	scatterMod.setData(x,y);
	scatterMod.setRegLine(true);
	scatterBase.setRegLine(true);
	label6.setText(" "+graphUtilities.format(scatterBase.getr(),3));
	label11.setText(" "+graphUtilities.format(scatterMod.getr(),3));
	label7.setText(" "+graphUtilities.format(scatterBase.getSlope(),3));
	label12.setText(" "+graphUtilities.format(scatterMod.getSlope(),3));
	label8.setText(" "+graphUtilities.format(scatterBase.getIntercept(),3));
	label13.setText(" "+graphUtilities.format(scatterMod.getIntercept(),3));
	label9.setText(" "+graphUtilities.format(scatterBase.getSdx(),3));
	label14.setText(" "+graphUtilities.format(scatterMod.getSdx(),3));
	label10.setText(" "+graphUtilities.format(scatterBase.getSdy(),3));
	label15.setText(" "+graphUtilities.format(scatterMod.getSdy(),3));
	label28.setText(" "+graphUtilities.format(scatterBase.getSampleSeEst(),3));
	label30.setText(" "+graphUtilities.format(scatterMod.getSampleSeEst(),3));
	// No error has been added yet, so all four reliabilities start at 1.000; only labels 24 and 29
	// are updated on later clicks.
	label23.setText("1.000");
	label24.setText("1.000");
	label27.setText("1.000");
	label29.setText("1.000");
}
/**
 * An inner class so it can compare the event source with the frame's own controls; Enter in a text
 * field is handled the same as pressing OK.
 */
class SymAction implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent event) {
	Object object = event.getSource();
	if (object == button1)
		button1_ActionPerformed(event);
	else if (object == textField_sdx)
		textFieldSdx_EnterHit(event);
	else if (object == textField_sdy)
		textFieldSdy_EnterHit(event);
    }
}

/**
 * Parses both sds, clamps negatives to 0 with a warning, adds error, and refreshes only the
 * modified column. Non-numeric text in either field lands in the catch, so nothing is redrawn even
 * if the x field parsed.
 */
void button1_ActionPerformed(java.awt.event.ActionEvent event) {
	double[] xWithError;
	double errorSdX,errorSdY;
	try{errorSdX = Double.parseDouble(textField_sdx.getText().trim());
		if(errorSdX<0){
			errorSdX = 0;
			(new message("Standard deviations must be numeric values greater than or equal to 0")).show();
		}
		// x's error is drawn before y's field is read, consuming random draws even when y's text
		// then fails to parse.
		xWithError = genR(x,errorSdX);
		errorSdY = Double.parseDouble(textField_sdy.getText().trim());
		if (errorSdY<0){
			errorSdY = 0;
			(new message("Standard deviations must be numeric values greater than or equal to 0")).show();
		}
		double[] yWithError = genR(y,errorSdY);
		// Extremes of the noisy data, handed to the base plot's setData together with the
		// unchanged x and y.
		double[] ex = getExtremes(xWithError,yWithError,x.length);
		scatterBase.setData(x,y,ex[0],ex[1],ex[2],ex[3],x.length);
		scatterMod.setData(xWithError,yWithError);
		label11.setText(" "+graphUtilities.format(scatterMod.getr(),3));
		label12.setText(" "+graphUtilities.format(scatterMod.getSlope(),3));
		label13.setText(" "+graphUtilities.format(scatterMod.getIntercept(),3));
		label14.setText(" "+graphUtilities.format(scatterMod.getSdx(),3));
		label15.setText(" "+graphUtilities.format(scatterMod.getSdy(),3));
		label30.setText(" "+graphUtilities.format(scatterMod.getSampleSeEst(),3));
		// With an original sd of 10 and an x error sd of 5, the noisy sd is about sqrt(125) =
		// 11.18, giving a reliability of about 100/125 = 0.8.
		label24.setText(" "+graphUtilities.format(getReliability(scatterBase.getSdx(),scatterMod.getSdx()),3));
		label29.setText(" "+graphUtilities.format(getReliability(scatterBase.getSdy(),scatterMod.getSdy()),3));
	}catch(NumberFormatException e){
		(new message("Standard deviations must be numeric values greater than or equal to 0")).show();
	}
}
/**Returns x plus error uncorrelated with x, with standard deviation sd*/
double[] genR(double[] x,double sd){
	double[] res = new double[x.length];
	// A zero sd returns the input array itself, so the modified plot then holds the same array as
	// the base plot.
	if(sd==0)return x;
	double sum = 0.0;
	double sumSq = 0.0;
	for(int j=0;j<res.length;j++)
		res[j] = random.nextGaussian();
	// The fitted line slope*x+intercept is subtracted from the noise below; with a least-squares
	// fit the residuals have zero sample correlation with x.
	reg fit = new reg(x,res);
	double slope = fit.getSlope();
	double intercept = fit.getIntercept();
	for(int j=0;j<res.length;j++) {
		res[j] -= slope*x[j]+intercept;
		sum += res[j];
		sumSq += res[j]*res[j];
	}
	// sd is reused as a scale factor: the requested sd over the residuals' sample sd; a request of
	// 5 with residual sd 0.99 gives about 5.05.
	sd = sd/Math.sqrt((sumSq-(sum*sum)/res.length)/(res.length-1));
	// The residual mean is removed in the loop below, so the error has mean exactly 0 and the
	// noisy data keep x's mean.
	double mean = sum/res.length;
	for(int j=0;j<res.length;j++) {
		res[j] *= sd;
		// Each result is x[j] + scale*(residual - mean), the original value plus error with the
		// requested sample sd.
		res[j] += x[j]-sd*mean;
	}
	return res;
}


//{{DECLARE_CONTROLS
java.awt.Label label21;
java.awt.Label label20;
java.awt.Label label19;
java.awt.Label label18;
java.awt.Label label17;
java.awt.Label label16;
scatter scatterMod;
java.awt.TextField textField_sdy;
java.awt.TextField textField_sdx;
java.awt.Button button1;
scatter scatterBase;
java.awt.Label label6;
java.awt.Label label7;
java.awt.Label label8;
java.awt.Label label9;
java.awt.Label label10;
java.awt.Label label11;
java.awt.Label label12;
java.awt.Label label13;
java.awt.Label label14;
java.awt.Label label15;
java.awt.Label label1;
java.awt.Label label2;
java.awt.Label label4;
java.awt.Label label5;
java.awt.Label label3;
java.awt.Label label22;
java.awt.Label label23;
java.awt.Label label24;
java.awt.Label label25;
java.awt.Label label26;
java.awt.Label label27;
java.awt.Label label28;
java.awt.Label label29;
java.awt.Label label30;
//}}
double[] x = new double[N];
double[] y = new double[N];
java.util.Random random;
/**
 * Variance ratio of the original to the noisy data; a zero sdCurrent yields Infinity, or NaN if
 * sdBase is also zero, under double division.
 */
double getReliability(double sdBase,double sdCurrent){
	return (sdBase*sdBase)/(sdCurrent*sdCurrent);
	
}

/**
 * Runs the same update as OK, then selects the text so the next typing replaces it.
 */
void textFieldSdx_EnterHit(java.awt.event.ActionEvent event) {
    button1_ActionPerformed(event);
    textField_sdx.selectAll();
}

void textFieldSdy_EnterHit(java.awt.event.ActionEvent event) {
    button1_ActionPerformed(event);
    textField_sdy.selectAll();
}

/**
 * Static, so it cannot reach the frame's fields directly; it holds the frame passed in as this and
 * routes focus events through it.
 */
static class SymFocus extends java.awt.event.FocusAdapter {
	private relFrame owner;
	SymFocus(relFrame frame) {
		owner = frame;
	}

    public void focusGained(java.awt.event.FocusEvent event) {
			Object object = event.getSource();
	if (object == owner.textField_sdx)
		owner.textFieldSdx_FocusGained(event);
	else if (object == owner.textField_sdy)
		owner.textFieldSdy_FocusGained(event);
    }
}

/**
 * Selecting the whole entry on focus lets a new sd be typed over the old one.
 */
void textFieldSdx_FocusGained(java.awt.event.FocusEvent event) {
    textField_sdx.selectAll();
}

void textFieldSdy_FocusGained(java.awt.event.FocusEvent event) {
    textField_sdy.selectAll();
}

/**
 * Same routing pattern as SymFocus, for mouse clicks on the two text fields.
 */
static class SymMouse extends java.awt.event.MouseAdapter {
	private relFrame owner;
	SymMouse(relFrame frame) {
		owner = frame;
	}

    public void mouseClicked(java.awt.event.MouseEvent event) {
		Object object = event.getSource();
		if (object == owner.textField_sdx)
			owner.textFieldSdx_MouseClicked(event);
		else if (object == owner.textField_sdy)
			owner.textFieldSdy_MouseClicked(event);
    }
}

/**
 * A click selects the whole entry, matching the focus behaviour.
 */
void textFieldSdx_MouseClicked(java.awt.event.MouseEvent event) {
    textField_sdx.selectAll();
}

void textFieldSdy_MouseClicked(java.awt.event.MouseEvent event) {
    textField_sdy.selectAll();
}
/**
 * Returns {minX, maxX, minY, maxY} over the first n points; n must be at least 1 and within both
 * arrays.
 */
double[] getExtremes(double[] x,double[] y,int n){
	double minX = x[0];
	double maxX = x[0];
	double minY = y[0];
	double maxY = y[0];
	// Index 0 seeds all four values, so the loop starts at 1; with n of 1 each minimum equals its
	// maximum.
	for(int j=1;j<n;j++) {
		minX = Math.min(minX,x[j]);
		minY = Math.min(minY,y[j]);
		maxX = Math.max(maxX,x[j]);
		maxY = Math.max(maxY,y[j]);
	}
	return new double[]{minX,maxX,minY,maxY};
}
}
