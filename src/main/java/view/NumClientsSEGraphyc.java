/*
 * Plots the number of clients over time for the S.E. and the queue as step lines, and shows the
 * chart in an AWT window. drawWin builds a new 700x700 window, and creaImagen reshapes each series
 * with dataTreatment. It then renders a 650x650 chart with whole-number ticks on the Clients axis
 * and stores it in grafica. paint draws that stored image at 30,30. dataTreatment turns point
 * samples into a staircase by inserting the old value at each change time, so the line runs flat
 * and then jumps straight up or down.
 */
package view;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Creates a graphic that represents the number of clients vs time .
 * 
 *
 */
public class NumClientsSEGraphyc extends Frame {

	private static final long serialVersionUID = 1L;
	/**
	 * Graphics component.
	 */
	BufferedImage grafica = null;

	/** Creates a new instance of drawer */
	public NumClientsSEGraphyc() {
		initComponents();
	}
    	/** 
    	 * This method is called from within the constructor to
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
		// grafica is never filled on this path, so main shows an empty window.
		NumClientsSEGraphyc miventana = new NumClientsSEGraphyc();
		miventana.setSize(600, 600);
		miventana.show();
	}

	/**
	 * Function that create the win for draw the graphic.
	 * @param xySeries1, data for the Q series.
	 * @param xySeries2, data for the S.E. series.
	 * @param numModel, number of model.
	 */
	public void drawWin(XYSeries xySeries1,XYSeries xySeries2,int numModel){
		// The chart is built in a new window, and the receiver stays unchanged.
		NumClientsSEGraphyc miventana = new NumClientsSEGraphyc();
		miventana.creaImagen(xySeries1,xySeries2,numModel);
		miventana.setSize(700, 700);
		miventana.show();
	}
	
	/**
	 * Creates an image of the number of clients over time.
	 * @param xySeries1, data for the Q series.
	 * @param xySeries2, data for the S.E. series.
	 * @param numModel, number of model.
	 * 
	 */
	public void creaImagen(XYSeries xySeries1,XYSeries xySeries2,int numModel) {
		XYSeries xySeriesFinal2;
		XYSeries xySeriesFinal1;
		//next line just to draw the graphics better.
		xySeriesFinal2 = dataTreatment(xySeries2,"S.E.");
		
		//next line just to draw the graphics better.
		xySeriesFinal1=dataTreatment(xySeries1,"Cua");
		
		setTitle("NumClients");

		XYSeriesCollection dataset = new XYSeriesCollection(); //series de dades
		
		// The S.E. series comes first in the dataset and legend, with the queue second.
		dataset.addSeries(xySeriesFinal2);
		dataset.addSeries(xySeriesFinal1);			
		
		//Create the chart
		JFreeChart chart = ChartFactory.createXYLineChart(
				"Nombre de clients en el S.E. del Model : "+Integer.toString(numModel+1),"Temps","Clients", dataset,PlotOrientation.VERTICAL,true, false, true
		);

		XYPlot plot = chart.getXYPlot();
		NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis(); 
		// Client counts are whole numbers, so the axis is limited to integer tick units.
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits()); 
		grafica=chart.createBufferedImage(650,650);
	}

	/**
	 * Function that print X and Y values of a xySeries.
	 * @param xySeries ,the data to print.
	 * 
	 */
	private void printXY(XYSeries xySeries){
	
		// Only the first getItemCount()/1000 items are printed. For example, 2500 items print 2
		// lines, and fewer than 1000 print nothing.
		for (int i=0; i < xySeries.getItemCount()/1000;i++) {
			System.out.println(xySeries.getX(i).doubleValue()+"<- X : Y ->"+xySeries.getY(i).doubleValue());
		}
	}
	
	/**
	 * Function that treat data series.
	 * @param xySeries ,the data to treat.
	 * @param legend, legend information.
	 * @return xySeriesResult, the data treated.
	 */
	private XYSeries dataTreatment( XYSeries xySeries, String legend ){
		// Input item 0 is replaced by the point (0,0), and the loop starts from item 1. Example:
		// (1,0),(3,1),(4,1),(6,0) becomes (0,0),(3,0),(3,1),(4,1),(6,1),(6,0).
		XYSeries xySeriesResult = new XYSeries(legend);
		
		double valueX=0;
		double valueY=0;
		
		xySeriesResult.add( valueX , valueY );
		
		//move all the coordinates to the right place to correctly show the information.
		for( int i = 1; i < xySeries.getItemCount(); i++ )
		{
			
			//If the value changes we need to add a new setup in the graph without increasing the time.
			if(xySeries.getY(i).doubleValue()!=xySeries.getY(i-1).doubleValue()){
				xySeriesResult.add( xySeries.getX(i).doubleValue(),xySeries.getY(i-1).doubleValue());
			}
			//Add the correct value.
			xySeriesResult.add( xySeries.getX(i).doubleValue(),xySeries.getY(i).doubleValue());
		}
		return xySeriesResult;
	}
	
	/**
	 * Function that treat the queue data series.
	 * @param xySeries ,the data to treat.
	 * @return xySeriesResult, the data treated.
	 */
	private XYSeries dataTreatmentQueue( XYSeries xySeries ){
		
		// Each output point is the previous input item. When a value one lower follows at the same
		// x, that lower value is kept instead.
		XYSeries xySeriesResult = new XYSeries("Queue");
		
		double valueX=0;
		double valueY=0;
		
		xySeriesResult.add( valueX , valueY );
		
		//move all the coordinates to the right place to correctly show the information.
		for( int i = 1; i < xySeries.getItemCount(); i++ )
		{
			
			//If the value drops by one at the same time, keep the lower value.
			valueX=xySeries.getX(i-1).doubleValue();
			valueY=xySeries.getY(i-1).doubleValue();
			// Example: (5,3) followed by (5,2) emits (5,2) for the earlier item.
			if((valueY==(1+xySeries.getY(i).doubleValue()))&&(valueX==xySeries.getX(i).doubleValue())){
				valueY=xySeries.getY(i).doubleValue();
			}
			//Add the correct value.
			xySeriesResult.add( valueX,valueY);
		}
		// The final input item is appended on its own because the loop only emits predecessors.
		// This needs at least one item.
		valueX=xySeries.getX(xySeries.getItemCount()-1).doubleValue();
		valueY=xySeries.getY(xySeries.getItemCount()-1).doubleValue();
		xySeriesResult.add( valueX,valueY);
		return xySeriesResult;
	}
	
	
	
	/**
	 * Function that draw the graphic.
	 * @param g, the graphics component.
	 */
	public void paint(Graphics g ) {
		super.paint(g);

		// The image is drawn from the stored field, so nothing is recomputed on repaint.
		g.drawImage(grafica, 30, 30, null);
	}
}
