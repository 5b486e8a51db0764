package model;

import arjuna.JavaSim.Simulation.Scheduler;

import java.util.NoSuchElementException;

/**
 * A singly linked FIFO that keeps only a head pointer, so Enqueue walks the whole list in O(n).
 */
public class Queue {
    private List head;
    private long length;
    
    private Simulator simulator;
    
    public Queue(Simulator simulator){//create a simple and new Queue
        this.simulator = simulator;
        this.head = null;
        this.length = 0L;
    }
    
    public boolean IsEmpty(){//check if the queue is empty
        
        if(length == 0L){//not is necessary more complex logic
            return true;
        }else{
          return false;
        }   
    }
    
    public long QueueSize(){//return the length of the queue
        return length;
    }
    
    /**
     * The queue wait is recorded on removal as the current time minus the job's arrival time, and
     * the new length is sent to the integrator.
     */
    public Job Dequeue(int idServer) throws NoSuchElementException{//extract one element of the queue        
        if(IsEmpty()){//if the Queue it is empty it is impossible Dequeue
            throw new NoSuchElementException();//throw one exception if the Queue it is empty
        } else{
            List ptr = head;            
            head = head.next;            
            length--;
            double wTime= Scheduler.CurrentTime(); 
            simulator.timeWaitQueue.add(wTime - ptr.work.getArrivalTime());//add the time of the Queue to the arraylist to mean result
            simulator.numJobsInQueue.add(Scheduler.CurrentTime(), length);//save the numeric integrator to the mean result
            simulator.addElementQueueAnimationController(2,wTime,idServer);
            return ptr.work;         
        }
    }
    
    /**
     * A null job is silently ignored and its time is not recorded.
     */
    public void Enqueue(Job jobToAdd){//Add one Job to the queue (to the last position)
        if(jobToAdd != null){//if not has a correct Job to add it ignores the method
            List ptr = head;
            if(!IsEmpty()){
                while(ptr.next != null){//Put ptr in one free last position 
                    ptr = ptr.next;
                }
                ptr.next = new List();
                ptr = ptr.next;
            }else{
                head = new List();
                ptr = head;
            }
            ptr.next = null;//set
            ptr.work = jobToAdd;//and assign the jobToAdd
            length++;//increment in one the length of the queue
            // Enqueue events always carry server id 0, because no server is involved yet.
            simulator.addElementQueueAnimationController(0,Scheduler.CurrentTime(),0);
            simulator.numJobsInQueue.add(Scheduler.CurrentTime(), length);//set the mean 
        }                   
    }    
    
}
