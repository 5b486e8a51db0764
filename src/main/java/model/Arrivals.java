package model;

import EvnoRex.MyErlang;
import EvnoRex.MyExponential;
import EvnoRex.MyLogNormal;
import EvnoRex.MyNormal;
import EvnoRex.MyPersonalized;
import EvnoRex.MyUniform;
import EvnoRex.MyWeibull;

import arjuna.JavaSim.Simulation.RestartException;
import arjuna.JavaSim.Simulation.SimulationException;
import arjuna.JavaSim.Simulation.SimulationProcess;

import java.util.ArrayList;

/**
 * Process that draws inter-arrival times from one configured distribution and creates a Job per
 * accepted arrival; rejected arrivals only increase the lost-clients counter.
 */
public class Arrivals extends SimulationProcess{
    
    private int typeDistribution;//0:Exponential, 1:Erlang, 2:Normal, 3:Weibull, 4:Uniform, 5:LogNormal, 6: Personalized
    private Object InterArrivalTime;//Dependent of the Distribution to Use
    private Simulator simulator;//Simulator complete
    private ArrayList<Double> lambda = new ArrayList<Double>();//list of times to produce the frecuency result
    private int maxClients;
    private int maxClientsInQueue;
    private int numClientsCreateds = 0;
    private int population = 0;//0 = Infinite population
    
    /**
     * The meaning of deviation depends on the distribution; for Erlang it is truncated to a long.
     * A type outside 0 to 6 leaves the distribution null, so execute then only ever holds for zero
     * time.
     */
    public Arrivals(double inter, int numTasks, int maxClientsInQueue, Simulator sim, int typeOfDistribution, double deviation, int poblation, String fitxer){            
        this.maxClients = numTasks;
        this.maxClientsInQueue = maxClientsInQueue;
        this.typeDistribution = typeOfDistribution;
        this.population = poblation;
        switch(typeDistribution){
            case 0://MyExponential with the unique parameter inter
                InterArrivalTime = new MyExponential(inter);            
                break;
            case 1://MyErlang with 2 parameters
                InterArrivalTime = new MyErlang(inter, (long)deviation);
                break;
            case 2://MyNormal with inter and deviation
                InterArrivalTime = new MyNormal(inter, deviation);
                break;
            case 3://MyWeibull with inter and alfa deviation
                InterArrivalTime = new MyWeibull(inter, deviation);
                break;
            case 4://MyUniform with inter and max deviation
                InterArrivalTime = new MyUniform(inter, deviation);
                break;
            case 5://MyLogNormal with the disparition theta and form "a"
                InterArrivalTime = new MyLogNormal(inter,deviation);
                break;
            case 6:
                InterArrivalTime = new MyPersonalized(fitxer); 
        }        
        simulator = sim;
    }
    
    /**
     * With maxClients 0 arrivals continue while the simulator is running; otherwise the loop stops
     * after maxClients accepted jobs, since lost clients do not count towards that total.
     */
    public void run(){//Method to launch the arrivals distribution in the system
        numClientsCreateds = 0;
        if(maxClients == 0){
            while(simulator.running){
                execute();
            }
            terminate();
            return;
        }
        while(numClientsCreateds < maxClients){
            execute();
        }
        terminate();
    }
    
    private void execute(){
        try{
            double time = 0;
            switch(typeDistribution){
                case 0://Exponential
                    time = ((MyExponential)InterArrivalTime).getNumber(simulator);
                    break;
                case 1://Erlang
                    time = ((MyErlang)InterArrivalTime).getNumber(simulator);
                    break;
                case 2://Normal
                    time = ((MyNormal)InterArrivalTime).getNumber(simulator);
                    break;            
                case 3://Weibull
                    time = ((MyWeibull)InterArrivalTime).getNumber(simulator);
                    break;
                case 4://Uniform
                    time = ((MyUniform)InterArrivalTime).getNumber();
                    break;
                case 5://LogNormal
                    time = ((MyLogNormal)InterArrivalTime).getNumber(simulator);
                    break;
                case 6:
                    time = ((MyPersonalized)InterArrivalTime).getNumber(simulator);
            }
         
        // Normal and other unbounded samples can be negative, and a negative hold time cannot go
        // backwards in simulated time.
        if(time<0) time = -time;//negative samples are taken as positive
        
        // The wait happens before the capacity check, so each arrival is judged against the queue
        // state at its own arrival instant.
        Hold(time);
        
        // Population 0 means infinite. A finite population counts queued plus in-service jobs;
        // when none are in service, server 0 is run directly before the arrival is counted as
        // lost.
        if(population != 0 && simulator.JobQ.QueueSize() + simulator.serverActives() >= population){
            if(simulator.serverActives() == 0){
                if(simulator.running)
                 simulator.server[0].run();   
            }
            simulator.lostClients++;//created but lost because the population limit is reached
        }else if(simulator.JobQ.QueueSize() >= maxClientsInQueue && maxClientsInQueue != 0){  
            simulator.lostClients++;//created but lost because the queue is full with the param
        }else{//it is free and can accept the Client now
            // Only accepted arrivals record their gap, so lambda holds only the inter-arrival
            // times that produced a job.
            lambda.add(time);  
            numClientsCreateds++;
            new Job(simulator);            
        }
        }catch(SimulationException | RestartException e) {
            // A failed hold or job ends the arrivals, which could not go on.
            throw new IllegalStateException(e);
        }
    }

    public ArrayList<Double> getLambda() {
        return lambda;
    }    
    
}
