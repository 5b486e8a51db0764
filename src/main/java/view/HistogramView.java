package view;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import model.DoubleToString;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.xy.DefaultTableXYDataset;
import org.jfree.data.xy.XYSeries;

/**
 * <p>Title: View de la librería PILA (Probability & Inferential Library in Java) </p>
 * <p>Description: View que permite presentar un histograma con el software de la JFreeChart</p>
 */

public class HistogramView extends Frame {

    private static final long serialVersionUID = 1L;

    /**
     * This stays null until creaImagen is called.
     */
    BufferedImage grafica = null; //imagen de la grágica

	/** init of interval*/
	private double initInterval;

    /** type of distribution */
	private int typeDistribution=0;

	/** end of interval*/
	private double lastInterval = 0.0;

	/** number of ticks*/
	private static int NUMTICKS = 40;

    private double mean;
    private Double deviation;

    /**
     * Init interval
     * @return init interval of histogram
     */
    public double getInitInterval() {
        return initInterval;
    }

    /**
     * Set initInterval to histogram
     * @param initInterval
     */
    public void setInitInterval(double initInterval) {
        this.initInterval = initInterval;
    }

    /**
     * getTypeDistribution of the histogramt
     * @return type of histogram
     */
    public int getTypeDistribution() {
        return typeDistribution;
    }

    /**
     * setTypeDistribution of the histogramt
     * @param typeDistribution
     */
    public void setTypeDistribution(int typeDistribution) {
        this.typeDistribution = typeDistribution;
    }

    /**
     * Last interval of histogram
     * @return last interval
     */
    public double getLastInterval() {
        return lastInterval;
    }

    /**
     * Set last interval of histogram
     * @param lastInterval
     */
    public void setLastInterval(double lastInterval) {
        this.lastInterval = lastInterval;
    }

    /**
     * Creates new form HistogramView
     */
     public HistogramView() {
           initComponents();
     }

     /**
      * This method is called from within the constructor to
      * initialize the form.
      */
    private void initComponents() {

        addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent evt) {
            exitForm(evt);
          }
        });
        pack();
    }

    /**
     * Private method exit
     * @param evt WindowEvent
     */
    private void exitForm(WindowEvent evt) {
        // Closing the window disposes the frame; the program does not exit.
        this.dispose();
    }
    /**
     * Main method
     * @param args
     */
    public static void main(String[] args) {
        HistogramView miventana = new HistogramView();

        miventana.setSize(600, 600);
        miventana.show();
    }


    /** Dibuja la ventana con el histograma de las observaciones
     * @param arrayList ArrayList
     * @param title título del eje de dominio
     * @param mean media
     * @param deviation desviación
     */
    public void drawWin(ArrayList<Double> arrayList, String title, double mean, Double deviation){

    	double interval = 1.0;

        int[] arrayListResult;

    	if (typeDistribution == 4){
    		// Type 4 splits the given range into NUMTICKS-10 = 30 bins, then widens it by 5 bins
    		// on each side so the total is 40. For example, 0..30 gives interval 1 and a range of
    		// -5..35.
    		interval = (this.lastInterval-this.initInterval)/(NUMTICKS - 10);
    		this.initInterval -= 5*interval;
    		this.lastInterval += 5*interval;
    	}
        else{
            this.mean = mean;
            this.deviation = deviation;
            // Other types bin from 0 up to mean + 3.5 deviations over 40 bins. For example, mean
            // 10 and deviation 2 give lastInterval 17 and interval 0.425.
            this.lastInterval = mean + 3.5*deviation;
            interval = this.lastInterval/NUMTICKS;
        }

    	// dataTreatment may widen lastInterval for non-type-4 data, so the datasets below are
    	// built from its updated value and the interval that goes with it.
    	arrayListResult = dataTreatment(arrayList, interval);
    	if (typeDistribution != 4) interval = this.lastInterval/NUMTICKS;

        // The chart is shown in a new window, so this instance only holds the interval state
        // between calls.
        final HistogramView miventana = new HistogramView();

        createDataset(arrayListResult, interval, this.lastInterval);
        final DefaultTableXYDataset datasetXY = createDatasetXY(arrayListResult,interval,this.lastInterval,
                typeDistribution == 4 ? this.initInterval : 0);

        String meanString = DoubleToString.doubleToString(mean);
        String deviationString = DoubleToString.doubleToString(deviation);
        String titleDomain = title;
        // The frame title is the last space-separated word of the domain title.
        String[] titleFrame = titleDomain.split(" ");

        title = "Mitjana : "+meanString+" i desviació : "+deviationString;

        final JFreeChart chart = createChart(datasetXY, title, titleDomain);

        miventana.creaImagen(chart);
        miventana.setSize(850,500);
        miventana.setResizable(true);
        miventana.setTitle(titleFrame[titleFrame.length-1]);
        miventana.show();
    }

    /**
     * Returna un CategoryDataset para generar el histograma
     * @param arrayList frecuencias de cada intervalo
     * @param interval interval of each step
     * @param lastInterval fin del intervalo
     * @return
     */
     private static CategoryDataset createDataset(int[] arrayList,  double interval, double lastInterval) {

    	 int numArr = arrayList.length;
    	 String series1 = "temps";

         final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

         for (int i=0; i<numArr;i++){

             String category = Double.toString(interval*(i+1));
             // Category labels longer than 6 characters are cut to their first 3 characters.
             if (category.length()>6)
                 category = String.copyValueOf(category.toCharArray(), 0,3);

             dataset.addValue( arrayList[i], series1, category );
         }
         return dataset;

     }

    /**
     * Returna un XYDataset para generar el histograma
     * @param arrayList frecuencias de cada intervalo
     * @param interval interval of each step
     * @param lastInterval fin del intervalo
     * @param initInterval inicio del intervalo
     * @return
     */
     private static DefaultTableXYDataset createDatasetXY(int[] arrayList,  double interval, double lastInterval, double initInterval) {

         final DefaultTableXYDataset dataset = new DefaultTableXYDataset();
         // The series is auto-sorted and does not allow duplicate x values. An add that throws is
         // ignored by the catch below.
         final XYSeries serie = new XYSeries("",true, false);

        int numArr = arrayList.length;

         for (int i=0; i<numArr; i++){

             // Each point sits at the centre of its bin. For example, with interval 2 and a range
             // starting at 0, bin 0 is at x = 1 and bin 1 is at x = 3.
             double init = initInterval+interval*(i)+interval/2;

             try{
                 serie.add(init, arrayList[i]);
             }catch(Exception e){
             }
         }

         dataset.addSeries(serie);
         // The bar width equals the interval, so adjacent bars touch and each covers its whole
         // bin.
         dataset.setIntervalWidth(interval);
         return dataset;
     }

     /**
      * Preprocessing of observations
      * @param arrayList
      * @return
      */
    private int[] dataTreatment(ArrayList<Double> arrayList, Double interval) {

         int maxValue = 0; //acumulator of max value
         int position = 0; //position for arrayResults

        int numArr = arrayList.size();

         int[] result = new int[this.NUMTICKS]; //Numero de valores de cada grupo
         boolean validValues = false;

         int loops = 1;

         // The loop makes at most 6 passes, because loops starts at 1 and stops before 7.
         while(!validValues && loops < 7){

            // Each pass counts the observations anew over the current range.
            result = new int[this.NUMTICKS];
            maxValue = 0;
            for (int i=0; i<numArr;i++){

                double value = arrayList.get(i);

                // Every value at or above lastInterval is counted in the last bin, which acts as
                // an overflow bin.
                if (value >= this.lastInterval) result[this.NUMTICKS-1]++;
                else {
                    // The bin index is the distance from the start of the range divided by the
                    // interval, truncated; other types start at 0. For example, 3.0 / 0.425 gives
                    // bin 7. A value before the start of the range is counted in the first bin.
                    if (this.typeDistribution == 4) value -= this.initInterval;
                    position = Math.max(0, (int) (value/interval));
                    result[position]++;
                    if (maxValue < result[position]) maxValue = result[position];
                }
            }

            // Type 4 already has padded bounds, so one pass is enough.
            if (this.typeDistribution == 4) validValues = true;
            else{
                //reload
                if(result[this.NUMTICKS-1] > maxValue/2){ //if resultNumTicks is higher than maxValue / 2
                    this.lastInterval = this.mean + (3.5+loops*0.5)*this.deviation;
                    interval = this.lastInterval/NUMTICKS;
                    loops++;
                }else validValues = true;
            }

        }
        return result;

    }

    /**
     * createChart
     * @param dataset DefaultTableXYDataset, string Title, string domain
     * @return
     */
    private JFreeChart createChart(final DefaultTableXYDataset dataset, String Title, String domainAxisLabel) {

	//1 :create chart
     final JFreeChart chart = ChartFactory.createHistogram(Title, domainAxisLabel, "Freqüència", dataset, PlotOrientation.VERTICAL, false, true, true);

        //2 :set background colour to white rather than grey
        chart.setBackgroundPaint(Color.white);

        //3 :get a reference to the plot for further customisation
        final XYPlot plot = chart.getXYPlot();

        //4 :change the auto tick unit selection to integer units only...
        final NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        final NumberAxis rangeAxisDomain = (NumberAxis) plot.getDomainAxis();
        // Integer domain ticks are only used when the upper bound is above 1.5. Narrower ranges
        // keep fractional ticks so the axis still shows labels.
        if (this.lastInterval > 1.5)
            rangeAxisDomain.setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        return chart;
    }
    /**
     * Crea la imagen en grafica de la clase HistogramView, cargada con el contenido del
     * histograma para su visionado en el programa principal
     * @param chart JFreeChart
     */
    public void creaImagen(JFreeChart chart) {
        // An 800x400 image drawn at offset 30,30 fits inside the 850x500 frame set in drawWin.
        grafica = chart.createBufferedImage(800, 400);
    }

    public void paint(Graphics g) {
        super.paint(g); // let frame paint itself
        g.drawImage(grafica, 30, 30, null);  // draws at given location
     }
}
