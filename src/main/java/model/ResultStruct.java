package model;

/**
 * A holder for the results already formatted as strings for display. It does no checking or
 * conversion.
 */
public class ResultStruct {
    /**
     * Queue occupancy is expected between 0 and 1.
     */
    private String meanOcupationQueue;//mean ocupation in the Queue, time between ---> (0 to 1)
    /**
     * Server occupancy can reach the number of servers.
     */
    private String meanOcupationServer;//mean ocupation in the server, time between ---> (0 to (maxNumber of servers))
    /**
     * Clients lost to the population limit of the system.
     */
    private String lostClientsEndQueue;//lost clients caused by the fixed length of the system, not caused by the queue
    /**
     * Clients lost because the queue length limit was reached.
     */
    private String clientsNonZero;//lost clients caused by the Infinity system, a lost in the queue
    private String meanArrives;//mean time between arrivals
    private String deviationMeanArrives;//deviation in the mean time betwen arrivals
    
    private String meanServices;//mean time by service of the clients
    private String deviationMeanServices;//deviation in the mean time by servince of the clients
    
    private String meanWaitTimeQueue;//time that they had waited the clients in the time
    private String meanWaitTimeService;//time that it is being served the client
    
    /**
     * The measured utilisation rho, between 0 and 1.
     */
    private String realRho;//real mean given by the simulator ---> (0 to 1)
    /**
     * One entry for each server.
     */
    private String[] usingServers;//all servers active (each one)
    
    private String deviationWaitTimeQueue;
    private String deviationWaitTimeService;

    public String getMeanOcupationQueue() {
        return meanOcupationQueue;
    }

    public void setMeanOcupationQueue(String meanOcupationQueue) {
        this.meanOcupationQueue = meanOcupationQueue;
    }

    public String getMeanOcupationServer() {
        return meanOcupationServer;
    }

    public void setMeanOcupationServer(String meanOcupationServer) {
        this.meanOcupationServer = meanOcupationServer;
    }

    public String getLostClientsEndQueue() {
        return lostClientsEndQueue;
    }

    public void setLostClientsEndQueue(String lostClientsEndQueue) {
        this.lostClientsEndQueue = lostClientsEndQueue;
    }

    public String getClientsNonZero() {
        return clientsNonZero;
    }

    public void setClientsNonZero(String clientsNonZero) {
        this.clientsNonZero = clientsNonZero;
    }

    public String getMeanArrives() {
        return meanArrives;
    }

    public void setMeanArrives(String meanArrives) {
        this.meanArrives = meanArrives;
    }

    public String getDeviationMeanArrives() {
        return deviationMeanArrives;
    }

    public void setDeviationMeanArrives(String deviationMeanArrives) {
        this.deviationMeanArrives = deviationMeanArrives;
    }

    public String getMeanServices() {
        return meanServices;
    }

    public void setMeanServices(String meanServices) {
        this.meanServices = meanServices;
    }

    public String getDeviationMeanServices() {
        return deviationMeanServices;
    }

    public void setDeviationMeanServices(String deviationMeanServices) {
        this.deviationMeanServices = deviationMeanServices;
    }

    public String getMeanWaitTimeQueue() {
        return meanWaitTimeQueue;
    }

    public void setMeanWaitTimeQueue(String meanWaitTimeQueue) {
        this.meanWaitTimeQueue = meanWaitTimeQueue;
    }

    public String getMeanWaitTimeService() {
        return meanWaitTimeService;
    }

    public void setMeanWaitTimeService(String meanWaitTimeService) {
        this.meanWaitTimeService = meanWaitTimeService;
    }

    public String getRealRho() {
        return realRho;
    }

    public void setRealRho(String realRho) {
        this.realRho = realRho;
    }

    public String[] getUsingServers() {
        return usingServers;
    }

    public void setUsingServers(String[] usingServers) {
        this.usingServers = usingServers;
    }

    public String getDeviationWaitTimeQueue() {
        return deviationWaitTimeQueue;
    }

    public void setDeviationWaitTimeQueue(String deviationWaitTimeQueue) {
        this.deviationWaitTimeQueue = deviationWaitTimeQueue;
    }

    public String getDeviationWaitTimeService() {
        return deviationWaitTimeService;
    }

    public void setDeviationWaitTimeService(String deviationWaitTimeService) {
        this.deviationWaitTimeService = deviationWaitTimeService;
    }  
}
