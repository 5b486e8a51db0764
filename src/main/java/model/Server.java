package model;

import EvnoRex.MyErlang;
import EvnoRex.MyExponential;
import EvnoRex.MyLogNormal;
import EvnoRex.MyNormal;
import EvnoRex.MyPersonalized;
import EvnoRex.MyUniform;
import EvnoRex.MyWeibull;

import arjuna.JavaSim.Simulation.RestartException;
import arjuna.JavaSim.Simulation.Scheduler;
import arjuna.JavaSim.Simulation.SimulationException;
import arjuna.JavaSim.Simulation.SimulationProcess;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Serves jobs from the shared queue until it is empty, then cancels itself until a new arrival
 * activates it again.
 */
public class Server extends SimulationProcess{
    
    private Object STime;//Object used in the different types of Distributions
    private int id;//ID of the server    
    private boolean operational; //Used if the server is active or not
    private boolean working;//Used if the server is doing an Activity or not
    private Job J;//Object to save the Client (to know a bit more)
    private Simulator simulator;//Simulator complex (complete, global)
    private ArrayList<Double> mu = new ArrayList<Double>();
    private int typeDistribution;//0:Exponential, 1:Erlang, 2:Normal, 3:Weibull, 4:Uniform, 5:LogNormal, 6: Personalized
    /**
     * Fixed at 100 entries. The server itself never reads or writes it.
     */
    public double[] percentatge = new double[100];
    
    public Server(int identifier, double servtime, Simulator sim, int typeOfDistribution, double deviation, String fileNamePersonal){  
        
        
        id  = identifier;
        operational = true;//By default the server is operational (full)
        working = false;//By default the server is not working (need the first transaction)
        J = null;//set the Job to null
        simulator = sim;//Set the Simulator complex to alloy the method sim methodName
        typeDistribution = typeOfDistribution;
        switch(typeDistribution){
            case 0://MyExponential with the unique parameter servtime
                STime = new MyExponential(servtime);            
                break;
            case 1://MyErlang with 2 parameters
                STime = new MyErlang(servtime, (long)deviation);
                break;
            case 2://MyNormal with servtime and deviation
                STime = new MyNormal(servtime, deviation);
                break;
            case 3://MyWeibull with servtime and alfa deviation
                STime = new MyWeibull(servtime, deviation);
                break;
            case 4://MyUniform with servtime and max deviation
                STime = new MyUniform(servtime, deviation);
                break;
            case 5://MyLogNormal with the disparition theta and form "a"
                STime = new MyLogNormal(servtime,deviation);
                break;
            case 6:
                STime = new MyPersonalized(fileNamePersonal);
                break;
        }            
    }
    
    @Override
    public void run(){ 
           
        while(true) {      
            // The server is marked busy before dequeuing, so Job's wake-up check skips it while it
            // drains the queue.
            working = true;
            while(!simulator.JobQ.IsEmpty()) { 
                double ActiveStart = CurrentTime();
                simulator.CheckFreq++;
                simulator.JobsInQueue += simulator.JobQ.QueueSize();
                // The queue is checked as non-empty just above, so Dequeue does not throw here.
                J = simulator.JobQ.Dequeue(id);//Extract one of the element of the QUEUE and the Queue send to this ID of this Server
                try{ 
                    double time = ServiceTime();
                    mu.add(time);
                    Hold(time);//Hold the time that are working this server
                }catch(SimulationException | RestartException e) {}
                double ActiveEnd = CurrentTime();
                // Busy time is counted per server id, so ids must be valid indexes into
                // MachineActiveTime.
                simulator.MachineActiveTime[id] += ActiveEnd-ActiveStart;
                simulator.ProcessedJobs++;
                J.finished(id);//J send to Finish to collect the result
                if(!simulator.JobQ.IsEmpty()){
                    // The minus one leaves out this server, which is about to take the next job,
                    // so the job is not counted twice.
                    simulator.numJobsInSystem.add(Scheduler.CurrentTime(), simulator.JobQ.QueueSize() + simulator.serverActives() - 1);
                }
            }
            working = false;
            simulator.numJobsInSystem.add(Scheduler.CurrentTime(), simulator.JobQ.QueueSize() + simulator.serverActives());
            try{
                // Cancel suspends the process. After reactivation the outer loop starts again and
                // sets working back to true.
                Cancel();
            }catch(RestartException e){}
        }   
    }
    
    public void Broken(){
        operational = false; //Is setted false when a machine is broken 
    }
    
    public void Fixed(){
        operational = true; //Is setted true when a machine is fixed
    }
    
    public boolean IsOperational(){
        return operational; //Return true if a server is operational or false if is not
    }
    
    public boolean Processing(){
        return working; //Return true if a server is working or false if is not
    }
    
    //Draws one service time from the configured distribution; negative samples are taken as positive
    
    public double ServiceTime(){
        try{
            double time = 0;
            switch(typeDistribution){
                case 0://Exponential
                    // Unlike Arrivals, most distributions here are sampled without the simulator
                    // argument.
                    time = ((MyExponential)STime).getNumber();
                    break;
                case 1://Erlang
                    time = ((MyErlang)STime).getNumber();
                    break;
                case 2://Normal
                    time = ((MyNormal)STime).getNumber();
                    break;            
                case 3://Weibull
                    time = ((MyWeibull)STime).getNumber();
                    break;
                case 4://Uniform
                    time = ((MyUniform)STime).getNumber();
                    break;
                case 5://LogNormal
                    time = ((MyLogNormal)STime).getNumber();
                    break;
                case 6:
                    time = ((MyPersonalized)STime).getNumber(simulator);
                    break;
            }
            
            if(time<0) time=-time; 
            return time;
        }catch(IOException e){
            return 0;
        }
            
    }

    public boolean isWorking() {
        return working;
    }

    public ArrayList<Double> getMu() {
        return mu;
    }

    
}
