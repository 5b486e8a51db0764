/*
 * Shows the arrival data as a scatter plot in an AWT window, on a 500x500 chart image drawn at
 * offset 30,30. drawWin creates a new window, calls creaImagen on it, then sizes and shows it.
 * creaImagen puts the series into the dataset unchanged and builds the plot without a legend.
 * dataTreatment computes a time-average of the series on an evenly spaced grid.
 */
package view;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Creates draw a figure that represents the Arrival of the customers.
 * 
 *
 */
public class LavrgGraphyc2 extends Frame {

	private static final long serialVersionUID = 1L;
	/**
	 * Graphics component.
	 */
	BufferedImage grafica = null;

	/** Creates a new instance of drawer */
	public LavrgGraphyc2() {
		initComponents();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */

	private void initComponents() {

		this.addWindowListener(new java.awt.event.WindowAdapter() { 
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		}
				);

		pack();
	}

	/** Hides the window */
	private void exitForm(java.awt.event.WindowEvent evt) {
		this.setVisible(false);
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		LavrgGraphyc miventana = new LavrgGraphyc();
		miventana.setSize(600, 600);
		miventana.show();
	}

	
	/**
	 * Function that create the win for draw the arrivals graphic.
	 * @param xySeries, data of the arrivals.
	 */
	public void drawWin(XYSeries xySeries){
		// The chart goes into a new window, and the receiver's own grafica is left as it was.
		LavrgGraphyc2 miventana = new LavrgGraphyc2();
		miventana.creaImagen(xySeries);
		miventana.setSize(600, 600);
		miventana.show();	
	}
	
	/**
	 * Creates a scatter plot image of the arrivals distribution.
	 * @param xySeries, data of the arrivals.
	 * 
	 */
	public void creaImagen(XYSeries xySeries) {

		XYSeriesCollection dataset = new XYSeriesCollection(); 
		// The arrivals are plotted exactly as received, with no resampling.
		dataset.addSeries(xySeries);
		
		//Create the chart						
		JFreeChart chart = ChartFactory.createScatterPlot(
				"Distribució de les arribades","Arribades","Uniforme", dataset,PlotOrientation.VERTICAL,false, false, true
		);

		// The image is rendered once here, and paint only copies it to the screen.
		grafica=chart.createBufferedImage(500,500);
	}

	
	/**
	 * Function that treat data series.
	 * @param xySeries ,the data to treat.
	 * @return xySeriesResult, the data treated.
	 */
	private XYSeries dataTreatment( XYSeries xySeries){
		XYSeries xySeriesResult = new XYSeries("Distribució de les arribades");
		System.out.println(xySeries.getItemCount());
		xySeriesResult.add( 0.0 , 0.0 );
		//Initialization of all the variables.
		int position=1;
		double areaActual=0;
		double areaAnterior=0;
		// The grid step spreads the time range over at least 50 samples. For example, maxX 100
		// with 20 items gives a step of 100/50 = 2, and with 200 items it gives 100/200 = 0.5.
		double increment=xySeries.getMaxX()/Math.max(xySeries.getItemCount(), 50);
		//Begins the computation of the average for all the simulated time (from 0 until xySeries.getMaxX() with an increment).
		for(double i=0.0 ;i<xySeries.getMaxX();i=i+increment){
						System.out.println(i);
			// if the computation needs be done from  position-th observation.
			if(i>xySeries.getX(position).doubleValue()){
				//if we are not in the last element
				if(position < (xySeries.getItemCount()-1)){
					// When i lies between x(position) and x(position+1), this branch adds the
					// completed-area point, and the code below then adds a second point at the
					// same i that includes the running interval.
					if(i>xySeries.getX(position+1).doubleValue()){
					//if the current time if greater than the next time value.
						//We add the area computed until this moment.
						areaAnterior=areaAnterior+areaActual;
						//we go to the next position.
						position++;	
					}
					else{
						//Add to the series the value of the average at the momment i-th
						//i -> time at the the moment we are computing the average
						xySeriesResult.add(i,areaAnterior/i);
					}
				}
				//we calculate the new area to add to the sum
				areaActual=(i-xySeries.getX(position).doubleValue())*xySeries.getY(position).doubleValue();
				//Add to the series the ( area computed until this moment + area the actual moment ) / i.
				//i -> time at the the moment we are computing the average
				xySeriesResult.add(i,(areaActual+areaAnterior)/i);
			}
			//If there is no change, we only draw the information till this moment (areaActual=0).
			else{	
				// Before i passes x(1), only the accumulated area is averaged.
				xySeriesResult.add(i,areaAnterior/i);
			}
		}
		// The grid stops before maxX, so the final sample time is below the largest x.
		return xySeriesResult;
		
	}
	
	/**
	 * Function that draw the graphic.
	 * @param g, the graphics component.
	 */
	public void paint(Graphics g ) {
		super.paint(g);

		g.drawImage(grafica, 30, 30, null);
	}
}
