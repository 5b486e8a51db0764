/*
 * Runs one queueing simulation as a JavaSim process and then turns what it recorded into
 * statistics. run seeds the BlumBlumShub generator, builds the Queue, the Arrivals process and one
 * Server per configured server, each given this instance, then starts the scheduler and polls
 * until ProcessedJobs reaches the target. It then stops the scheduler, ends the processes and
 * resumes the main thread that Await suspended. The public counters, wait-time lists, series and
 * probability buckets are open to the objects that received this instance, and the getters read
 * them once run has finished.
 */
package model;

import EvnoRex.BlumBlumShub;

import arjuna.JavaSim.Simulation.RestartException;
import arjuna.JavaSim.Simulation.Scheduler;
import arjuna.JavaSim.Simulation.SimulationException;
import arjuna.JavaSim.Simulation.SimulationProcess;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;

import org.jfree.data.xy.XYSeries;

public class Simulator extends SimulationProcess
{

	public boolean running;
	private SimulatorStruct simulatorStruct;

	/**
	 * Only stores the configuration and the controller; every simulation object is built later,
	 * inside run.
	 */
	public Simulator(SimulatorStruct simulatorStruct, SimulatorController simulatorController)
	{
		this.simulatorStruct = simulatorStruct;
		this.simulatorController = simulatorController;

	}

	/**
	 * Steps are ordered: buckets are zeroed and the generator seeded before any process exists,
	 * and arrivals is activated before the scheduler starts.
	 */
	public void run()
		{
		try
		{
			// Each bucket starts at zero so setProbability can add to it and getProbability can
			// stop at the first empty one.
			for (int i = 0; i < probability.length; i++)
			{
				probability[i] = new BigDecimal(0);
			}
			BlumBlumShub.setSeed(simulatorStruct.getSeed());
			mitjana = new double[100];
			// Both series start at (0, 0), so dataTreatmentQueue and the averages always have a
			// first point.
			numJobsInQueue.add(0.0, 0.0);
			numJobsInSystem.add(0.0, 0.0);
			running = true;
			JobQ = new Queue(this);
			maxClientServed = 2;
			timeWaitQueue = new ArrayList();
			timeWaitService = new ArrayList();
			if (simulatorStruct != null)
			{
				maxClientServed = simulatorStruct.getMaxClientServed();
				arrivals = new Arrivals(simulatorStruct.getDistributionQueue(),
						simulatorStruct.getMaxClient(),
						simulatorStruct.getMaxClientInQueue(),
						this,
						simulatorStruct.getTypeDistributionQueue(),
						simulatorStruct.getDeviationQueue(),
						simulatorStruct.getPopulation(),
						simulatorStruct.getFileDistributionQueue());

				for (int i = 0; i < simulatorStruct.getNumServer(); i++)
				{
					server[i] = new Server(i,
							simulatorStruct.getDistributionServer()[i],
							this,
							simulatorStruct.getTypeDistributionServer(),
							simulatorStruct.getDeviationServer()[i],
							simulatorStruct.getFileDistributionServer());
				}

				arrivals.Activate();
				Scheduler.startSimulation();

				// A target of 0 means serve the whole client limit.
				if (maxClientServed == 0)
				{
					maxClientServed = simulatorStruct.getMaxClient();
				}

				// Polls in steps of a tenth of the target: a target of 1000 clients holds 100.0
				// time units between checks.
				while (ProcessedJobs < maxClientServed)
				{

					Hold(maxClientServed / 10.0);
				}

				finishTime = Scheduler.CurrentTime();
				running = false;
				Scheduler.stopSimulation();
				arrivals.terminate();
				for (int i = 0; i < simulatorStruct.getNumServer(); i++)
				{
					server[i].terminate();
				}

				// Cleaned only after the scheduler stops, so no process can still add points to
				// the queue series.
				numJobsInQueue = dataTreatmentQueue(numJobsInQueue);

				// Wakes the main thread suspended in Await, which then reads the results.
				SimulationProcess.mainResume();
				finalize();
				Scheduler.reset();
			}
		}
		catch (SimulationException e)
		{
			Resume();
			try
			{
				Hold(simulatorStruct.getMaxClientServed());
				SimulationProcess.mainResume();
			}
			catch (SimulationException e1)
			{
				e1.printStackTrace();
			}
			catch (RestartException e3)
			{
				e3.printStackTrace();
			}
		}
		catch (RestartException e)
		{

		}
	}

	/**
	 * Copies the series with a leading (0, 0) and drops one-client spikes: when a point is
	 * followed at the same X by a Y one lower, the lower Y is kept. Points (5, 2) then (5, 1) give
	 * (5, 1). The last point is appended unchanged, so the input needs at least one item.
	 */
	private XYSeries dataTreatmentQueue(XYSeries xySeries)
		{
		double valueX, valueY;
		XYSeries xySeriesResult = new XYSeries("Queue");

		valueX = 0;
		valueY = 0;
		xySeriesResult.add(valueX, valueY);

		for (int i = 1; i < xySeries.getItemCount(); i++)
		{
			valueX = xySeries.getX(i - 1).doubleValue();
			valueY = xySeries.getY(i - 1).doubleValue();

			if (valueY == xySeries.getY(i).doubleValue() + 1)
			{
				if (valueX == xySeries.getX(i).doubleValue())
				{
					valueY = xySeries.getY(i).doubleValue();
				}
			}

			xySeriesResult.add(valueX, valueY);
		}

		valueX = xySeries.getX(xySeries.getItemCount() - 1).doubleValue();
		valueY = xySeries.getY(xySeries.getItemCount() - 1).doubleValue();
		xySeriesResult.add(valueX, valueY);

		return xySeriesResult;
	}

	/**
	 * Schedules this process and suspends the calling main thread until run calls mainResume.
	 */
	public void Await()
	{
		Resume();
		SimulationProcess.mainSuspend();

	}

	public XYSeries getnumJobsInQueue()
	{
		return numJobsInQueue;
	}

	public XYSeries getnumJobsInSystem()
	{
		return numJobsInSystem;
	}

	public void addElementQueueAnimationController(int type, double time, int server)
	{
		simulatorController.addElement(type, time, server);
	}

	public int getNumServers()
	{
		return (simulatorStruct.getNumServer());
	}

	/**
	 * Counts only slots that hold a server and report isWorking; empty slots of the ten are
	 * skipped.
	 */
	public long serverActives()
	{
		int cont = 0;
		for (int i = 0; i < server.length; i++)
		{
			if (server[i] != null && server[i].isWorking())
			{
				cont++;
			}
		}
		return cont;
	}

	public ArrayList<Double> getArrives()
	{
		return arrivals.getLambda();
	}

	/**
	 * Pools every server's service samples into one list, in server order.
	 */
	public ArrayList<Double> getServices()
	{
		ArrayList<Double> result = new ArrayList();
		for (int i = 0; i < server.length; i++)
		{
			if (server[i] != null)
			{
				ArrayList<Double> mu = server[i].getMu();
				result.addAll(mu);
			}
		}
		return result;
	}


	/**
	 * Mean of all interarrival samples; an empty list gives 0.0 / 0, which is NaN.
	 */
	public Double getReverseLambda()
	{
		ArrayList<Double> lamda = arrivals.getLambda();
		int numLambda = 0;
		Double result = 0.0;
		Iterator<Double> iterator = lamda.iterator();
		{
			while (iterator.hasNext())
			{
				result = result + iterator.next();
				numLambda++;
			}
		}
		return result / numLambda;
	}

	/**
	 * Mean over the service samples of all servers pooled, not a mean of per-server means.
	 */
	public Double getReverseMu()
	{
		int numMu = 0;
		Double result = 0.0;
		for (int i = 0; i < server.length; i++)
		{
			if (server[i] != null)
			{
				ArrayList<Double> mu = server[i].getMu();
				Iterator<Double> iterator = mu.iterator();
				{
					while (iterator.hasNext())
					{
						result = result + iterator.next();
						numMu++;
					}
				}
			}
		}
		return result / numMu;
	}

	/**
	 * Counts recorded queue waits exactly equal to 0.0, that is clients served without waiting.
	 */
	public String getNonZero()
	{
		int result = 0;
		for (int i = 0; i < timeWaitQueue.size(); i++)
		{
			if (timeWaitQueue.get(i) == 0.0)
			{
				result++;
			}
		}
		return Integer.toString(result);
	}

	/**
	 * Each server's busy time divided by the run's finish time: 300 busy units in a run ending at
	 * 1000 give 0.3.
	 */
	public String[] getPercServ()
	{
		int numServer = simulatorStruct.getNumServer();
		String[] percServ = new String[numServer];
		for (int i = 0; i < numServer; i++)
		{
			percServ[i] = DoubleToString.doubleToString(MachineActiveTime[i]/finishTime);
		}
		return percServ;
	}

	/**
	 * Time-weighted mean: each point's Y holds until the next X, and the sum is divided by the
	 * largest X. Points (0,0), (2,1), (5,0) give (0·2 + 1·3) / 5 = 0.6; the last point adds
	 * nothing.
	 */
	public String getAverageClientsQueue()
	{
		double result = 0;
		double time;
		time = numJobsInQueue.getMaxX();
		for (int i = 1; i < numJobsInQueue.getItemCount(); i++)
		{
			result += numJobsInQueue.getY(i - 1).doubleValue() * (numJobsInQueue.getX(i).doubleValue() - numJobsInQueue.getX(i - 1).doubleValue()) / time;
		}


		return Double.toString(result);
	}

	/**
	 * Same time-weighted mean as the queue version, over the system series.
	 */
	public String getAverageClientsSystem()
	{
		double result = 0;
		double time;
		time = numJobsInSystem.getMaxX();
		for (int i = 1; i < numJobsInSystem.getItemCount(); i++)
		{
			result += numJobsInSystem.getY(i - 1).doubleValue() * (numJobsInSystem.getX(i).doubleValue() - numJobsInSystem.getX(i - 1).doubleValue()) / time;
		}


		return Double.toString(result);
	}

	public String getLostClients()
	{
		return Integer.toString(lostClients);
	}

	/**
	 * Sample standard deviation with n − 1; a single sample gives 0 / 0, which is NaN.
	 */
	public double getDeviationArrives(Double average)
	{
		ArrayList<Double> lambda = arrivals.getLambda();
		double result = 0;
		Iterator<Double> iterator = lambda.iterator();

		{
			while (iterator.hasNext())
			{
				result += Math.pow(iterator.next() - average, 2);
			}
		}

		return Math.sqrt(result / (lambda.size() - 1));

	}

	/**
	 * Sample deviation over the pooled service samples of all servers, against the mean passed in.
	 */
	public double getDeviationService(Double average)
	{
		int numMu = 0;
		Double result = 0.0;
		for (int i = 0; i < server.length; i++)
		{
			if (server[i] != null)
			{
				ArrayList<Double> mu = server[i].getMu();
				Iterator<Double> iterator = mu.iterator();
				{
					while (iterator.hasNext())
					{
						result = result + Math.pow(iterator.next() - average, 2);
						numMu++;
					}
				}
			}
		}

		return Math.sqrt(result / (numMu - 1));
	}

	/**
	 * Plain mean of recorded waits; an empty list gives NaN.
	 */
	public Double getAverageWaitTimeQueue()
	{
		double result = 0.0;
		for (int i = 0; i < timeWaitQueue.size(); i++)
		{
			result += timeWaitQueue.get(i);
		}
		return result / timeWaitQueue.size();
	}

	public Double getAverageWaitTimeService()
	{
		double result = 0.0;
		for (int i = 0; i < timeWaitService.size(); i++)
		{
			result += timeWaitService.get(i);
		}
		return result / timeWaitService.size();
	}

	/**
	 * Sample deviation with n − 1, against the mean passed in.
	 */
	public double getDeviationWaitTimeQueue(double averageWaitTimeQueue)
	{
		int numTimes = timeWaitQueue.size();
		Double result = 0.0;
		for (int i = 0; i < numTimes; i++)
		{
			result += Math.pow(timeWaitQueue.get(i) - averageWaitTimeQueue, 2);
		}

		return Math.sqrt(result / (numTimes - 1));

	}

	public double getDeviationWaitTimeService(double averageWaitTimeService)
	{
		int numTimes = timeWaitService.size();
		Double result = 0.0;
		for (int i = 0; i < numTimes; i++)
		{
			result += Math.pow(timeWaitService.get(i) - averageWaitTimeService, 2);
		}

		return Math.sqrt(result / (numTimes - 1));
	}

	/**
	 * Fixed at ten slots; run fills only the first getNumServer of them.
	 */
	public Server[] server = new Server[10];
	public Arrivals arrivals = null;
	public Queue JobQ;
	public double TotalResponseTime = 0.0;
	public long TotalJobs = 0L;
	public long ProcessedJobs = 0L;
	public long JobsInQueue = 0L;
	public long CheckFreq = 0L;
	/**
	 * Busy time per server, indexed like server and divided by finishTime in getPercServ.
	 */
	public double[] MachineActiveTime = new double[10];
	public XYSeries numJobsInQueue = new XYSeries("Numero de trabajos");
	public XYSeries numJobsInSystem = new XYSeries("Numero de trabajos");
	public XYSeries dispersion = new XYSeries("Dispersio");
	/**
	 * The controller locks this while reading results.
	 */
	public Object sinchronizedObject = new Object();
	private double finishTime;
	private SimulatorController simulatorController;
	public int lostClients = 0;
	private int maxClientServed;
	public ArrayList<Double> timeWaitQueue;
	public ArrayList<Double> timeWaitService;

	public ArrayList<Double> getTimeWaitQueue()
		{
		return timeWaitQueue;
	}

	public void setTimeWaitQueue(ArrayList<Double> timeWaitQueue)
	{
		this.timeWaitQueue = timeWaitQueue;
	}

	public ArrayList<Double> getTimeWaitService()
	{
		return timeWaitService;
	}

	public void setTimeWaitService(ArrayList<Double> timeWaitService)
	{
		this.timeWaitService = timeWaitService;
	}

	/**
	 * Bucket k adds up the time spent with k clients in the system; only the first 1000 counts are
	 * kept.
	 */
	public BigDecimal[] probability = new BigDecimal[1000];
	/**
	 * One running mean of clients in the system per 50000-unit window, 100 windows in all.
	 */
	private double[] mitjana;
	private double lastTimeEvent;

	public void printsistem()
	{
		for (int i = 0; i < numJobsInSystem.getItemCount(); i++)
		{
			System.out.println("temps : " + numJobsInSystem.getX(i) + " numClients : " + numJobsInSystem.getY(i));
		}
	}
	public void printqueue()
	{
		for (int i = 0; i < numJobsInQueue.getItemCount(); i++)
		{
			System.out.println("temps : " + numJobsInQueue.getX(i) + " numClients : " + numJobsInQueue.getY(i));
		}
	}

	/**
	 * Updates the current window's mean in place: the old mean is weighted by the time already
	 * covered and the new Y by the time since the last change. With start 0, last change at 10,
	 * mean 2 and a point Y 4 at X 20: 2·(10/20) + 4·(10/20) = 3. Points that repeat the previous Y
	 * or X are skipped.
	 */
	public void averageClientsSystemTime()
	{
		XYSeries series = numJobsInSystem;
		int index = 0;
		double antic = 0.0;
		double inici = 0;
		for (int i = 1; i < series.getItemCount(); i++)
		{
			// a new averaging window starts every 50000 time units
			if ((int) series.getX(i).doubleValue() / 50000 > index)
			{
				index++;
				inici = antic;
			}
			else if (series.getY(i).doubleValue() != series.getY(i - 1).doubleValue() && series.getX(i).doubleValue() != series.getX(i - 1).doubleValue())
			{
				mitjana[index] = mitjana[index] * ((antic - inici) / (series.getX(i).doubleValue() - inici)) + series.getY(i).doubleValue() * ((series.getX(i).doubleValue() - antic) / (series.getX(i).doubleValue() - inici));
				antic = series.getX(i).doubleValue();
			}


		}
	}

	/**
	 * Prints entries 1 to 24 of server 0's percentatge and of the window means; entry 0 is
	 * skipped.
	 */
	public void printPractValues()
	{
		averageClientsSystemTime();
		for (int i = 1; i < 25; i++)
		{
			System.out.println(server[0].percentatge[i]);
		}
		for (int i = 1; i < 25; i++)
		{
			System.out.println(mitjana[i]);
		}
	}

	public double getFinishTime()
	{
		return finishTime;
	}


	/**
	 * Adds the time since the last event to the bucket for the current number of clients, queued
	 * plus busy servers. A precision of 0 in MathContext means unlimited precision. lastTimeEvent
	 * moves only when the count fits a bucket.
	 */
	public void setProbability(double time)
	{
		long size = JobQ.QueueSize() + serverActives();
		probability[0].precision();
		if (size < probability.length && size >= 0)
		{
			probability[(int) size] = probability[(int) size].add(new BigDecimal(time - lastTimeEvent, new MathContext(0, RoundingMode.DOWN)), new MathContext(0, RoundingMode.DOWN));
			lastTimeEvent = time;
		}


	}

	/**
	 * Stops at the first bucket holding zero and returns each earlier bucket divided by their
	 * total. Buckets 4 and 6 with bucket 2 empty give two entries, each divided by 10.
	 */
	public BigDecimal[] getProbability()
	{
		int notZero = 0;
		int i = 0;
		BigDecimal totalTime = new BigDecimal(0);

		for (; i < probability.length && notZero == 0; i++)
		{
			if (probability[i].compareTo(new BigDecimal(0)) == 0)
			{
				notZero = i;
			}
			else
			{
				totalTime = totalTime.add(probability[i]);
			}
		}
		BigDecimal[] result = new BigDecimal[notZero];
		for (i = 0; i < notZero; i++)
		{
			result[i] = probability[i].divide(totalTime, 3);

		}


		return result;
	}
}
