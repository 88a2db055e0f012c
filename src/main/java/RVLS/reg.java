/*
 * Fits the line once, in the constructor, from deviations about the means, and keeps only the
 * slope and intercept.
 */
package RVLS;

/**
 * Least-squares line of y on x over all the points.
 */
public class reg {
private double slope;
private double intercept;
public reg(double[] x,double[] y){
	double meanX = mean(x);
	double meanY = mean(y);
	double sxy = 0.0;
	double sxx = 0.0;
	for(int j=0;j<x.length;j++){
		sxy += (x[j]-meanX)*(y[j]-meanY);
		sxx += (x[j]-meanX)*(x[j]-meanX);
	}
	// For example, x {1,2,3,4} and y {2,3,5,6} give sxy 7 and sxx 5, so the slope is 1.4 and the
	// intercept is 4-1.4*2.5=0.5.
	slope = sxy/sxx;
	intercept = meanY-slope*meanX;
}
static double mean(double[] v){
	double sum = 0.0;
	for(int j=0;j<v.length;j++)sum += v[j];
	return sum/v.length;
}
public double getSlope(){
	return slope;
}
public double getIntercept(){
	return intercept;
}
}
