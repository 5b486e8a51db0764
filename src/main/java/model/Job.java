package model;

import arjuna.JavaSim.Simulation.RestartException;
import arjuna.JavaSim.Simulation.Scheduler;
import arjuna.JavaSim.Simulation.SimulationException;

/**
 * A client is timestamped and enqueued on creation, then updates the response statistics when a
 * server finishes it.
 */
public class Job{
    
    private Simulator simulator;//simulator to the main system
    private double ArrivalTime;//Arrival time to know the mean
    private double ResponseTime;//ResponseTime to know the mean
   
    public Job(Simulator sim){
       
        simulator = sim;
        boolean queueWasEmpty;//Method to know if is necessary to start the servers
        
        ResponseTime = 0.0;//for future use
        ArrivalTime = Scheduler.CurrentTime();//this time so the same
        simulator.setProbability(ArrivalTime);//set the time for the animation
        
        // The emptiness check has to come before Enqueue, because afterwards the queue is never
        // empty. Servers are only woken when the queue was idle.
        queueWasEmpty = simulator.JobQ.IsEmpty();//Create the time to know if it is necessary to restart   
        simulator.JobQ.Enqueue(this);//call the function to enqueue
        // The count includes the job just enqueued, since Enqueue has already increased the size.
        simulator.numJobsInSystem.add(ArrivalTime, simulator.JobQ.QueueSize() + simulator.serverActives());//Add the integrator for the numerical mean result
        simulator.TotalJobs++;//increment in +1 the number of total jobs created in the system
        
        // The starting server comes from arrival time modulo the server count. For example, time
        // 7.6 with 3 servers gives index 1 after truncation.
        int idServer = (int) (ArrivalTime%simulator.getNumServers());
            
            for (int i = 0; i < simulator.getNumServers(); i++) {                
                idServer %= simulator.getNumServers();//keep idServer within the servers
                if(queueWasEmpty)if ((!simulator.server[idServer].Processing()) && (simulator.server[idServer].IsOperational())){
                    try{ 
                        simulator.server[idServer].Activate();//Active one server if it is necesary (queueWasEmpty)
                    }catch(SimulationException | RestartException e) {}
                }
                // Stepping by 1 modulo n gives every server its try.
                idServer = idServer + 1;//to not repeat the same value of idServer for the first process
            }
    }
    
    public void finished(int idServer){//Method that is used to know the Finish time
        
        double wTime= Scheduler.CurrentTime();

        simulator.setProbability(wTime);//animation used

        // The response time covers the whole stay, queueing plus service.
        ResponseTime = wTime - ArrivalTime;//calculate the finish time, wTime - arrival time
        simulator.addElementQueueAnimationController(1, wTime, idServer);
        simulator.TotalResponseTime += ResponseTime;//add the response time
        simulator.timeWaitService.add( ResponseTime);//add the response time to the arraylist for real mean result
    } 
    
    public double getArrivalTime(){
        return this.ArrivalTime;
    }
}
