/*
 * Draws Erlang values by summing k_ draws from one Exponential with rate k_*teta, so each draw
 * averages 1/(k_*teta) and the sum averages 1/teta_.
 */
package arjuna.JavaSim.EvnoRex;

public class Erlang implements Distribution{

 protected int k_;
 protected double teta_;
 protected Exponential ex;
 protected static int instances = 0; 

 public Erlang(int k, double teta){
   instances++;
   k_ = k;
   teta_ = teta; 
   ex = new Exponential(k_*teta);
 } 
 public double getMean() {
   return (1/teta_);
 }
  
 public double getStDev() {
   return Math.sqrt(1/(k_*teta_*teta_));
 }
 
 /**
  * With k=3 and teta=2, each draw has rate 6 and mean 1/6, so three summed give mean 0.5.
  */
 public double getNumber() {
   double v = 0;
   for (int i=0;i<k_;i++)
     v +=ex.getNumber();
   return v;
 }
 protected void finalize() {
   instances --;
 }
}
