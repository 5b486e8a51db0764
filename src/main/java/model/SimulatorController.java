/*
 * Runs up to three configured simulations one after another and presents each run's results. For
 * each configuration, execute builds a fresh animation controller, creates a Simulator and blocks
 * in Await until that run ends. Then, holding the simulator's lock, it writes the sample lists and
 * probabilities to text files, draws the chosen graphs and histograms, computes means and
 * deviations and shows the chosen animation and summary dialog. During a run the Simulator calls
 * addElement, which forwards to the animation controller of the current run.
 */
package model;

import Data.GestorDeDisco;

import arjuna.JavaSim.Simulation.SimulationProcess;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;

import view.HistogramView;
import view.LavrgGraphyc;
import view.LavrgGraphyc2;
import view.NumClientsSEGraphyc;
import view.StatisticsResult;

public class SimulatorController
	{
	private boolean modal;
	private Frame parent;
	private QueueAnimationController queueAnimationController;

	public SimulatorController(Frame parent, boolean modal)
	{
		this.modal = modal;
		this.parent = parent;
	}

	/**
	 * An animation controller is made for every slot, even an empty one, so addElement always
	 * reaches the current run's controller.
	 */
	public void execute()
	{
		for (int i = 0; i < simulatorStructs.length; i++)
		{
			queueAnimationController = new QueueAnimationController(parent, modal);
			if (simulatorStructs[i] != null)
			{
				// Clears JavaSim's current process so the new Simulator is not tied to the
				// previous run.
				SimulationProcess.Current = null;
				Simulator simulator = new Simulator(simulatorStructs[i], this);
				// Returns only after run has resumed the main thread, so all results below are
				// complete.
				simulator.Await();
				synchronized (simulator.sinchronizedObject)
				{
					GestorDeDisco gestorDeDisco = new GestorDeDisco();
					try
					{
						// Files are written into the working directory, and each run overwrites the
						// files of the one before.
						gestorDeDisco.guardarResultatsTxt(System.getProperty("user.dir") + File.separator + "arribades.txt", simulator.getArrives());
						gestorDeDisco.guardarResultatsTxt(System.getProperty("user.dir") + File.separator + "serveis.txt", simulator.getServices());
						gestorDeDisco.guardarResultatsTxt(System.getProperty("user.dir") + File.separator + "Wq.txt", simulator.getTimeWaitQueue());
						gestorDeDisco.guardarResultatsTxt(System.getProperty("user.dir") + File.separator + "W.txt", simulator.getTimeWaitService());
						gestorDeDisco.guardarProbabilitatTxt(System.getProperty("user.dir") + File.separator + "probabilitats.txt", simulator.getProbability());
					}
					catch (IOException e1)
					{
						e1.printStackTrace();
					}

					if (simulatorStructs[i].getGraphics())
					{
						NumClientsSEGraphyc numClientsSE = new NumClientsSEGraphyc();
						numClientsSE.drawWin(simulator.getnumJobsInQueue(), simulator.getnumJobsInSystem(), i);
						LavrgGraphyc lavrgGraphyc = new LavrgGraphyc();
						lavrgGraphyc.drawWin(simulator.getnumJobsInQueue(), simulator.getnumJobsInSystem(), i);
						new LavrgGraphyc2().drawWin(simulator.dispersion);
					}
					// Means come first because the deviations below are computed against them.
					Double meanArrives = simulator.getReverseLambda();
					Double meanService = simulator.getReverseMu();
					String nonZero = simulator.getNonZero();
					String[] percServ = simulator.getPercServ();
					String averageQueue = simulator.getAverageClientsQueue();
					String averageSystem = simulator.getAverageClientsSystem();
					String lostClients = simulator.getLostClients();
					Double deviationArrives = simulator.getDeviationArrives(meanArrives);
					Double deviationService = simulator.getDeviationService(meanService);
					Double averageWaitTimeQueue = simulator.getAverageWaitTimeQueue();
					Double averageWaitTimeService = simulator.getAverageWaitTimeService();
					Double deviationWaitTimeQueue = simulator.getDeviationWaitTimeQueue(averageWaitTimeQueue);
					Double deviationWaitTimeService = simulator.getDeviationWaitTimeService(averageWaitTimeService);
					// Mean service time over mean interarrival time, divided by the server count:
					// mean service 4, interarrival 5 and 2 servers give 0.4.
					String realRo = Double.toString(meanService / meanArrives * (1.0 / simulatorStructs[i].getNumServer()));
					if (simulatorStructs[i].getHistograms())
					{
						HistogramView histogramView = new HistogramView();
						// For type 4 the queue's deviation and distribution values become the
						// histogram's last and first interval.
						if (simulatorStructs[i].getTypeDistributionQueue() == 4)
						{
							histogramView.setTypeDistribution(4);
							histogramView.setLastInterval(simulatorStructs[i].getDeviationQueue());
							histogramView.setInitInterval(simulatorStructs[i].getDistributionQueue());
						}
						histogramView.drawWin(simulator.getArrives(), "Temps entre arribades ", meanArrives, deviationArrives);
						if (simulatorStructs[i].getTypeDistributionServer() == 4)
						{
							histogramView.setTypeDistribution(4);
							histogramView.setLastInterval(simulatorStructs[i].getDeviationServer()[0]);
							histogramView.setInitInterval(simulatorStructs[i].getDistributionServer()[0]);
						}
						else histogramView.setTypeDistribution(0);
						histogramView.drawWin(simulator.getServices(), "Temps de servei", meanService, deviationService);

						// Wait-time histograms always use type 0, whatever the distributions were.
						histogramView.setTypeDistribution(0);

						histogramView.drawWin(simulator.timeWaitQueue, "Temps de permanència en cua", averageWaitTimeQueue, deviationWaitTimeQueue);
						histogramView.drawWin(simulator.timeWaitService, "Temps de permanència en S.E.", averageWaitTimeService, deviationWaitTimeService);
					}

					if (simulatorStructs[i].getAnimation())
					{
						// Smallest of the arrival value and every server's value, passed to the
						// animation with the server count and finish time.
						double minim = simulatorStructs[i].getDistributionQueue();
						for (int j = 0; j < simulatorStructs[i].getNumServer(); j++)
						{
							if (minim > simulatorStructs[i].getDistributionServer()[j])
								minim = simulatorStructs[i].getDistributionServer()[j];
						}
						queueAnimationController.run(percServ.length, simulator.getFinishTime(),minim);
					}
					if (simulatorStructs[i].getUnicValuesResults())
					{
						StatisticsResult dialog = new StatisticsResult(new JFrame(), true);

						String meanArrivesString = Double.toString(meanArrives);
						String meanServiceString = Double.toString(meanService);
						String deviationArrivesString = Double.toString(deviationArrives);
						String deviationServiceString = Double.toString(deviationService);
						String averageWaitTimeQueueString = Double.toString(averageWaitTimeQueue);
						String averageWaitTimeServiceString = Double.toString(averageWaitTimeService);
						String deviationWaitTimeQueueString = Double.toString(deviationWaitTimeQueue);
						String deviationWaitTimeServiceString = Double.toString(deviationWaitTimeService);


						dialog.initializeValues(meanArrivesString, meanServiceString, nonZero, percServ, averageQueue, averageSystem, lostClients, deviationArrivesString, deviationServiceString, averageWaitTimeQueueString,
								deviationWaitTimeQueueString, averageWaitTimeServiceString, deviationWaitTimeServiceString, realRo, i);
						dialog.addWindowListener(new WindowAdapter()
						{
							public void windowClosing(WindowEvent e)
							{
							}
						});
						dialog.setVisible(true);
					}
				}
			}
		}

	}

	public void initializaSimulators()
	{

	}

	/**
	 * Three slots; execute skips any left null.
	 */
	public SimulatorStruct[] simulatorStructs = new SimulatorStruct[3];

	public SimulatorStruct getSimulatorStruct(int i)
	{
		return simulatorStructs[i];
	}

	/**
	 * numSim must be 0, 1 or 2, the array's size.
	 */
	public void setSimulatorStructs(int numSim, SimulatorStruct simulatorStruct)
	{
		this.simulatorStructs[numSim] = simulatorStruct;
	}

	/**
	 * Uses the controller made for the current run in execute; before execute it is still null.
	 */
	public void addElement(int type, double time, int server)
	{
		queueAnimationController.addElement(type, time, server);
	}

	public SimulatorStruct[] getSimulatorStructs()
	{
		return simulatorStructs;
	}
}
