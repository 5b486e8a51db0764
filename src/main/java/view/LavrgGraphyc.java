/*
 * Draws a line chart of the running time-average of two step series, the queue ("Cua") and the
 * S.E., and shows it in an AWT window. drawWin builds a new window, fills it through creaImagen,
 * then sizes and shows it. creaImagen passes each series through dataTreatment, renders the chart
 * once into a 500x500 image and keeps it in grafica. paint only redraws that stored image.
 * dataTreatment samples the average on a fixed time grid, or hands series of more than 400 items
 * to bigDataTreatment, which emits one point per input item.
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
 * This class draw a figure that represents Lavrg function.
 * 
 *
 */
public class LavrgGraphyc extends Frame {

	private static final long serialVersionUID = 1L;
	/**
	 * Graphics component.
	 */
	BufferedImage grafica = null;

	/** Creates a new instance of drawer */
	public LavrgGraphyc() {
		initComponents();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */

	private void initComponents() {

		this.addWindowListener(new java.awt.event.WindowAdapter() { 
			public void windowClosing(java.awt.event.WindowEvent evt) {
				// Closing disposes the frame, but does not end the program.
				exitForm(evt);
			}
		}
				);

		pack();
	}

	/** Closes the window */
	private void exitForm(java.awt.event.WindowEvent evt) {
		this.dispose();
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// main never calls creaImagen, so grafica stays null and the window shows no chart.
		LavrgGraphyc miventana = new LavrgGraphyc();
		miventana.setSize(600, 600);
		miventana.show();
	}

	
	/**
	 * Function that create the win for draw the LAvr graphic.
	 * @param xySeries1, data for the Q series.
	 * @param xySeries2, data for the S.E. series.
	 * @param numModel, number of model.
	 */
	public void drawWin(XYSeries xySeries1,XYSeries xySeries2,int numModel){
		// A fresh window receives the chart, so the instance this is called on keeps its own
		// grafica unchanged.
		LavrgGraphyc miventana = new LavrgGraphyc();
		miventana.creaImagen(xySeries1,xySeries2,numModel);
		miventana.setSize(600, 600);
		miventana.setResizable(true);
		miventana.show();
	}
	
	/**
	 * Creates an image of the LAvr function.
	 * @param xySeries1, data for the Q series.
	 * @param xySeries2, data for the S.E. series.
	 * @param numModel, number of model.
	 * 
	 */
	public void creaImagen(XYSeries xySeries1,XYSeries xySeries2,int numModel) {
		setTitle("Lavrg");

		XYSeriesCollection dataset = new XYSeriesCollection(); //series de dades

		// next line  just to draw the graph better
		XYSeries xySeriesFinal1;
		XYSeries xySeriesFinal2;
		xySeriesFinal1=dataTreatment(xySeries1,"Cua");

		xySeriesFinal2=dataTreatment(xySeries2,"S.E.");

		// The S.E. series is added first, so it is series 0 in the dataset and comes first in the
		// legend.
		dataset.addSeries(xySeriesFinal2);
		dataset.addSeries(xySeriesFinal1);
		
		//Create the chart						
		// numModel is zero-based here, so model 0 is titled "Lavrg del Model : 1".
		JFreeChart chart = ChartFactory.createXYLineChart(
				"Lavrg del Model : "+Integer.toString(numModel+1),"Temps","L", dataset,PlotOrientation.VERTICAL,true, false, true
		);

		// The image size is fixed and does not follow later window resizes.
		grafica=chart.createBufferedImage(500,500);
	}

	
	/**
	 * Function that treat big data series.
	 * @param xySeries ,the data to treat.
	 * @param legend, legend information.
	 * @return xySeriesResult, the data treated.
	 */
	private XYSeries bigDataTreatment( XYSeries xySeries,String legend){
		// Builds the running average of the step function from its items. Interval i adds
		// (x(i+1)-x(i))*y(i) to the total, and the point is placed at x(i) with the total divided
		// by x(i+1). Example: (0,1),(2,3),(5,0) gives (0, 2/2=1) and then (2, 11/5=2.2). The last
		// item gets no point of its own, and a series with fewer than two items yields only (0,0).
		XYSeries xySeriesResult = new XYSeries(legend);
		
		xySeriesResult.add( 0.0 , 0.0 );
		
		double value=0.0, valueAnt=0.0;
		for( int i = 0; i < xySeries.getItemCount()-1; i++ )
		{
			value=(xySeries.getX(i+1).doubleValue()-xySeries.getX(i).doubleValue())*xySeries.getY(i).doubleValue();
			valueAnt=valueAnt+value;
			//Add to the series the value of the average at the momment i-th
			xySeriesResult.add(xySeries.getX(i),valueAnt/xySeries.getX(i+1).doubleValue());
		}
		return xySeriesResult;
	}
	
	/**
	 * Function that treat data series.
	 * @param xySeries ,the data to treat.
	 * @param legend, legend information.
	 * @return xySeriesResult, the data treated.
	 */
	private XYSeries dataTreatment( XYSeries xySeries,String legend ){
		XYSeries xySeriesResult = new XYSeries(legend);
		
		// On the big-data path this (0,0) point is discarded, because bigDataTreatment builds and
		// returns its own series.
		xySeriesResult.add( 0.0 , 0.0 );
		if(xySeries.getItemCount() > 400){
			return bigDataTreatment(xySeries,legend);
		}
		else{	
			//Initialization of all the variables.
			int position=1;
			double areaActual=0;
			double areaAnterior=0;
			// The grid always reaches at least time 100, even when the data ends earlier. Past the
			// last item, the area keeps growing with that item's y.
			double maxValue=Math.max(xySeries.getMaxX(), 100);
			double increment=0.1;
			// The step is 1 only when maxValue lies strictly between 400 and 100000, otherwise
			// 0.1. For example, maxValue 1000 gives about 1000 samples, and maxValue 300 gives
			// about 3000.
			if(maxValue > 400 && maxValue< 100000 ){
				increment=1;
			}

			//Begins the computation of the average for all the simulated time (from 0.1 until maxValue with an increment).
			for(double i=0.1 ;i<maxValue;i=i+increment){
				// if the computation needs be done from  position-th observation.
				if(i>xySeries.getX(position).doubleValue()){
					//while we are not in the last element && the time is greater than the time of the position+1-th element
					while((position < (xySeries.getItemCount()-1))&&(i>xySeries.getX(position+1).doubleValue())){
						//We add the whole area of the position-th step.
						areaAnterior=areaAnterior+(xySeries.getX(position+1).doubleValue()-xySeries.getX(position).doubleValue())*xySeries.getY(position).doubleValue();
						//we go to the next position.
						position++;	
					}
					//we calculate the new area to add to the sum
					areaActual=(i-xySeries.getX(position).doubleValue())*xySeries.getY(position).doubleValue();
					//Add to the series the ( area computed until this moment + area the actual moment ) / i.
					//i -> time at the the moment we are computing the average
					xySeriesResult.add(i,(areaActual+areaAnterior)/i);
				}
				//If there is no change, we only draw the information till this moment (areaActual=0).
				else{	
					// Before time passes x(1), only completed area counts, which is zero at the
					// start.
					xySeriesResult.add(i,areaAnterior/i);
				}
			}
			return xySeriesResult;
		}
		
	}
	
	
	/**
	 * Function that draw the graphic.
	 * @param g, the graphics component.
	 */
	public void paint(Graphics g ) {
		super.paint(g);

		// Draws the stored chart 30 pixels in from the frame's top-left corner.
		g.drawImage(grafica, 30, 30, null);
	}
}
