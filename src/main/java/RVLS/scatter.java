/*
 * Keeps a copy of the points, fits them with reg, and in setData derives r, both standard
 * deviations and the standard error of estimate before repainting. paint() maps data to pixels
 * through px and py on the stored ranges, and it reads x, so setData must run before the canvas is
 * first painted. setRegLine only switches the fitted line on or off and repaints.
 */
package RVLS;

/**
 * Scatter plot of y against x with axes, a mark for each point and, when asked, the least-squares
 * line; it also keeps the statistics of the points it was last given.
 */
public class scatter extends java.awt.Canvas {
final int MARGIN = 8;
double[] x,y;
double minX,maxX,minY,maxY;
boolean regLine;
reg line;
double r,sdx,sdy,seEst;

/** All the points, on ranges from the data's own minimum and maximum. */
public void setData(double[] x,double[] y){
	// Starts from the first point, so the arrays must hold at least one.
	double minX = x[0],maxX = x[0],minY = y[0],maxY = y[0];
	for(int j=1;j<x.length;j++){
		minX = Math.min(minX,x[j]);
		maxX = Math.max(maxX,x[j]);
		minY = Math.min(minY,y[j]);
		maxY = Math.max(maxY,y[j]);
	}
	setData(x,y,minX,maxX,minY,maxY,x.length);
}

/** The first n points, drawn on the ranges given. */
public void setData(double[] x,double[] y,double minX,double maxX,double minY,double maxY,int n){
	// Copies only the first n entries, so points beyond n are ignored and later changes to the
	// caller's arrays leave the plot as it is.
	this.x = java.util.Arrays.copyOf(x,n);
	this.y = java.util.Arrays.copyOf(y,n);
	this.minX = minX;
	this.maxX = maxX;
	this.minY = minY;
	this.maxY = maxY;
	line = new reg(this.x,this.y);
	sdx = sd(this.x);
	sdy = sd(this.y);
	// r is the slope times sdx over sdy; for x {1,2,3,4}, y {2,3,5,6} that is
	// 1.4*sqrt(5/3)/sqrt(10/3)=7/sqrt(50), about 0.990.
	r = line.getSlope()*sdx/sdy;
	double sse = 0.0;
	for(int j=0;j<n;j++){
		double e = this.y[j]-(line.getIntercept()+line.getSlope()*this.x[j]);
		sse += e*e;
	}
	// Divides by n-2 for a fitted line; for those four points the residuals are 0.1, -0.3, 0.3 and
	// -0.1, so sse is 0.2 and seEst is sqrt(0.1).
	seEst = Math.sqrt(sse/(n-2));
	repaint();
}

/** Sample standard deviation, N-1 divisor. */
static double sd(double[] v){
	double mean = reg.mean(v);
	double ss = 0.0;
	for(int j=0;j<v.length;j++)ss += (v[j]-mean)*(v[j]-mean);
	return Math.sqrt(ss/(v.length-1));
}

public void setRegLine(boolean regLine){
	this.regLine = regLine;
	repaint();
}
public double getr(){
	return r;
}
public double getSlope(){
	return line.getSlope();
}
public double getIntercept(){
	return line.getIntercept();
}
public double getSdx(){
	return sdx;
}
public double getSdy(){
	return sdy;
}
public double getSampleSeEst(){
	return seEst;
}

int px(double v){
	// Maps minX..maxX linearly onto MARGIN..width-MARGIN; values outside the range land outside
	// that band.
	return MARGIN+(int)Math.round((v-minX)/(maxX-minX)*(getWidth()-2*MARGIN));
}
int py(double v){
	// Same mapping for y but flipped, since screen y grows downward: minY lands at height-MARGIN.
	return getHeight()-MARGIN-(int)Math.round((v-minY)/(maxY-minY)*(getHeight()-2*MARGIN));
}

public void paint(java.awt.Graphics g){
	int w = getWidth(),h = getHeight();
	g.setColor(java.awt.Color.black);
	g.drawLine(MARGIN/2,MARGIN/2,MARGIN/2,h-MARGIN/2);
	g.drawLine(MARGIN/2,h-MARGIN/2,w-MARGIN/2,h-MARGIN/2);
	g.setColor(java.awt.Color.blue);
	for(int j=0;j<x.length;j++)g.fillRect(px(x[j])-1,py(y[j])-1,3,3);
	if(regLine){
		g.setColor(java.awt.Color.red);
		// The line spans the full x range, so its ends can leave minY..maxY; the clip keeps it
		// inside the axes.
		g.clipRect(MARGIN/2,MARGIN/2,w-MARGIN,h-MARGIN);
		g.drawLine(px(minX),py(line.getIntercept()+line.getSlope()*minX),
			px(maxX),py(line.getIntercept()+line.getSlope()*maxX));
	}
}
}
