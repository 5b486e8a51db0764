package model;

/*

* SimulatorStruct.java
* Integers:
*   - numservers (number of servers).
*   - maxclients (simulation set size).
*   - maxclientserved (maximum number of jobs to be processed).
*   - maxclientqueue (maximum number of jobs that may be placed into the queue).
* Reals:
*   - seed (simulation seed alterate each load distribution).
*   - distributionqueue (queue load distribution average).
*   - deviationqueue (queue load distribution deviation).
*   - distributionservers (vector with the load distribution average
  for each server).
*   - deviationservers (vector with the load distribution deviation for
  each server).
 * Strings (files with the distribution patterns).
 * Booleans (graphics, histograms, results and animation options).
 *
 */
public class SimulatorStruct {
    // ------------------------------------------------------------
    // ---------------- CONSTRUCTOR DEL OBJECTE -------------------
    // ------------------------------------------------------------

    public SimulatorStruct() {
        // Both server arrays hold ten entries; only distributionServer gets a default of 15.0 for
        // every server, while deviationServer stays all zeros.
        for(int i = 0; i < distributionServer.length; i++) {
            distributionServer[i] = 15.0;
        }
    }

    // ------------------------------------------------------------
    // ------------------ VARIABLES DE CLASSE ---------------------
    // ------------------------------------------------------------

    
    private double seed = 193945; ///< Number that feeds the random distributions.
    private int numServer = 1;    ///< Number of servers
    private int maxClient = 3200; ///< Number of clients
    private double distributionQueue = 11; ///< Mean of the load distribution of the queue
    /**
     * Fixed at ten slots, which is why validateParameters rejects more than ten servers; setters
     * copy into this array rather than replacing it.
     */
    private double[] distributionServer = new double[10]; ///< Means of the load distribution servers
    private double[] deviationServer = new double[10];    ///< Deviations of the clients load 
    private int maxClientServed = 2; ///< Maximum clients served by the system
    private int maxClientInQueue = 0; ///< Maximum capacity of the queue
    private int typeDistributionQueue = 0; ///< Method to generate random patterns for the arrivals
    private int typeDistributionServer = 0;///< Method to generate random patterns for the servers
    private int population = 0;   ///< Population size
    private double deviationQueue = 0; ///< deviation of the load distribution of the queue
    private boolean graphics = true; ///< Boolean to do a graphic animation
    private boolean histograms = true; 
    private boolean unicValuesResults = true;
    
    private String fileDistributionQueue = ""; ///< file with the distribution pattern for the queue
    private String fileDistributionServer = ""; ///< file with the distribution pattern for the servers
    /**
     * @return the fileDistributionQueue
     */
    public String getFileDistributionQueue() {
        return fileDistributionQueue;
    }

    /**
     * @param fileDistributionQueue the fileDistributionQueue to set
     */
    public void setFileDistributionQueue(String fileDistributionQueue) {
        this.fileDistributionQueue = fileDistributionQueue;
    }

    /**
     * @return the fileDistributionServer
     */
    public String getFileDistributionServer() {
        return fileDistributionServer;
    }

    /**
     * @param fileDistributionServer the fileDistributionServer to set
     */
    public void setFileDistributionServer(String fileDistributionServer) {
        this.fileDistributionServer = fileDistributionServer;
    }

    /**
     * @return the seed
     */
    public double getSeed() {
        return seed;
    }

    /**
     * @param seed the seed to set
     */
    public void setSeed(double seed) {
        this.seed = seed;
    }

    /**
     * @return the unicValuesResults
     */
    public boolean getUnicValuesResults() {
        return unicValuesResults;
    }

    /**
     * @param unicValuesResults the unicValuesResults to set
     */
    public void setUnicValuesResults(boolean unicValuesResults) {
        this.unicValuesResults = unicValuesResults;
    }

    private boolean animation = false;
    
    /**
     * @return the histograms
     */
    public boolean getHistograms() {
        return histograms;
    }
    /**
     * @param histograms the histograms to set
     */
    public void setHistograms(boolean histograms) {
        this.histograms = histograms;
    }
    /**
     * @return the deviationQueue
     */
    public double getDeviationQueue() {
        return deviationQueue;
    }
    /**
     * @param deviationQueue the deviationQueue to set
     */
    public void setDeviationQueue(double deviationQueue) {
        this.deviationQueue = deviationQueue;
    }
    /**
     * @return the population
     */
    public int getPopulation() {
        return population;
    }
    /**
     * @param population the population to set
     */
    public void setPopulation(int population) {
        this.population = population;
    }

    /**
     * @return the deviationServer
     */
    public double[] getDeviationServer() {
        // Returns the internal array itself, so callers that write into it change this object's
        // state.
        return deviationServer;
    }

    /**
     * @param deviationServer the deviationServer to set
     */
    public void setDeviationServer(double[] deviationServer) {
        // Copies element by element, so the stored array keeps its ten slots; an argument longer
        // than ten throws ArrayIndexOutOfBoundsException, and a shorter one leaves the remaining
        // slots unchanged.
        for (int i=0; i < deviationServer.length; i++)
            this.deviationServer[i] = deviationServer[i];
    }

    /**
     * @return the animation
     */
    public boolean getAnimation() {
        return animation;
    }

    /**
     * @param distributionQueue the distributionQueue to set
     */
    public void setDistributionQueue(double distributionQueue) {
        this.distributionQueue = distributionQueue;
    }

    /**
     * @param animation the animation to set
     */
    public void setAnimation(boolean animation) {
        this.animation = animation;
    }
    
    /**
     * @param graphics the graphics to set
     */
    public void setGraphics(boolean graphics) {
        this.graphics = graphics;
    }

    /**
     * @return the numServer
     */
    public int getNumServer() {
        return numServer;
    }

    /**
     * @param numServer the numServer to set
     */
    public void setNumServer(int numServer) {
        this.numServer = numServer;
    }

    /**
     * @return the maxClient
     */
    public int getMaxClient() {
        return maxClient;
    }

    /**
     * @param maxClient the maxClient to set
     */
    public void setMaxClient(int maxClient) {
        this.maxClient = maxClient;
    }

    /**
     * @return the distributionQueue
     */
    public double getDistributionQueue() {
        return distributionQueue;
    }

    /**
     * @return the distributionServer
     */
    public double[] getDistributionServer() {
        return distributionServer;
    }

    /**
     * @param distributionServer the distributionServer to set
     */
    public void setDistributionServer(double[] distributionServer) {
        // Same copy rule as setDeviationServer: at most ten values, extra slots keep their
        // previous contents.
        for (int i=0; i < distributionServer.length; i++)
            this.distributionServer[i] = distributionServer[i];
    }

    /**
     * @return the maxClientServed
     */
    public int getMaxClientServed() {
        return maxClientServed;
    }

    /**
     * @param maxClientServed the maxClientServed to set
     */
    public void setMaxClientServed(int maxClientServed) {
        this.maxClientServed = maxClientServed;
    }

    /**
     * @return the maxClientInQueue
     */
    public int getMaxClientInQueue() {
        return maxClientInQueue;
    }

    /**
     * @param maxClientInQueue the maxClientInQueue to set
     */
    public void setMaxClientInQueue(int maxClientInQueue) {
        this.maxClientInQueue = maxClientInQueue;
    }

    /**
     * @return the graphics
     */
    public boolean getGraphics() {
        return graphics;
    }
    
    /**
     * @return the typeDistributionServer
     */
    public int getTypeDistributionServer() {
        return typeDistributionServer;
    }
    
    /**
     * @param typeDistributionServer the typeDistributionServer to set
     */
    public void setTypeDistributionServer(int typeDistributionServer) {
        this.typeDistributionServer = typeDistributionServer;
    }
    
    /**
     * @return the typeDistributionQueue
     */
    public int getTypeDistributionQueue() {
        return typeDistributionQueue;
    }

    /**
     * @param typeDistributionQueue the typeDistributionQueue to set
     */
    public void setTypeDistributionQueue(int typeDistributionQueue) {
        this.typeDistributionQueue = typeDistributionQueue;
    }

    /**
     * Returns an empty string when every check passes, otherwise the first failing message in
     * Catalan; callers must test for the empty string, not null. Checks run in a fixed order, so
     * only the first error is reported.
     */
    public String validateParameters(){
    // ---------------------- Validacions ---------------------------
    if (deviationQueue >= 0) {
      this.deviationQueue = deviationQueue;
    }
    else return "Valor de la desviaci\u00f3 de la cua incorrecte";

    if (distributionQueue >= 0) {
      this.distributionQueue = distributionQueue;
    }
    else return "Valor de la distribuci\u00f3 de la cua incorrecte";

    if (population >= 0) {
      this.population = population;
    }
    else return "Valor de la poblaci\u00f3 incorrecte";

    // All ten deviation slots are checked, not just the first numServer, so an unused server with
    // a negative value still fails.
    for (int i = 0; i < deviationServer.length; i++) {
      if (deviationServer[i] >= 0) {
        deviationServer[i] = deviationServer[i];
      }
      else return "Valor de la distribuc\u00f3 de servei incorrecte";
    }

    if (deviationQueue >= 0) {
      this.deviationQueue = deviationQueue;
    }
    else return "Valor de la desviaci\u00f3 de la cua incorrecte";

    // Accepts one to ten servers, matching the ten-slot arrays indexed later by numServer.
    if ((numServer <= 0) || (numServer >= 11)) {
      return "Valor del nombre de servidors incorrecte";
    }
    else {
      this.numServer = numServer;
    }

    if (maxClient >= 0) {
      this.maxClient = maxClient;
    }
    else return "Valor del m\u00e0xim de clients incorrecte";

    for (int i = 0; i < distributionServer.length; i++) {
      if (distributionServer[i] >= 0) {
        distributionServer[i] = distributionServer[i];
      }
      else return "Valor de la distribuci\u00f3 de servei incorrecte";
    }

    if (maxClientInQueue >= 0) {
      this.maxClientInQueue = maxClientInQueue;
    }
    else return "Valor de la capacitat m\u00e0xima de la cua incorrecte";

    if (maxClientServed >= 0) {
      this.maxClientServed = maxClientServed;
    }
    else return "Valor del m\u00e0xim de clients a servir incorrecte";

    // Zero in either count means that limit is unused, so these ordering checks apply only when
    // both are set. For example, maxClient 100 with maxClientServed 2500 fails here because 100 <
    // 2500/20 = 125.
    if (maxClient != 0 && maxClientServed != 0 && maxClient < maxClientServed/20) {
      return "El nombre de clients a servir ha de ser menor que el nombre de clients a generar";
    }
    else
    if (maxClient < maxClientServed && maxClient != 0 && maxClientServed != 0) {
      return "El nombre de clients a servir ha de ser menor que el nombre de clients a generar";
    }

    // At least one of the two counts must be nonzero for the run to have a stopping point.
    if (maxClient == 0 && maxClientServed == 0) {
      return "Inicialitza el nombre de clients a servir o b\u00e9 el nombre de clients a generar";
    }

    // For distribution type 4 the deviation value must be at least the mean, e.g. mean 11 with
    // deviation 5 is rejected.
    if (typeDistributionQueue == 4 && deviationQueue < distributionQueue) {
      return "Valors de la normal d'arribades incorrectes";
    }

    if (typeDistributionServer == 4) {
      // Only the first numServer servers are compared here, relying on the earlier range check to
      // keep i below ten.
      for (int i = 0; i < numServer; i++) {
        if (deviationServer[i] < distributionServer[i])
           return "Valors de la normal de servei incorrectes";
      }
    }

    // Type 6 reads arrivals from a file, so a null or empty file name is rejected.
    if (typeDistributionQueue == 6 && (fileDistributionQueue == null || fileDistributionQueue.isEmpty())) {
      return "El fitxer de distrbucions d'arribades no \u00e9s correcte";
    }

    // Same rule for the service pattern file when the server type is 6.
    if (typeDistributionServer == 6 && (fileDistributionServer == null || fileDistributionServer.isEmpty())) {
      return "El fitxer de distrbucions de servei no \u00e9s correcte";
    }

    return "";
  }
}
