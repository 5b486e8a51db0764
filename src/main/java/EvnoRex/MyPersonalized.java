package EvnoRex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import model.Simulator;

import view.PantallaError;

public class MyPersonalized {
	/**
	 * Maps each interval index to its midpoint; the keys match the indexes of probabilities.
	 */
	Hashtable<Integer, Double> values = new Hashtable<Integer, Double>();
	double[] probabilities;
	private MyUniform myUniform;

	/**
	 * Each line of the file is "start end probability", split on single spaces.
	 */
	public MyPersonalized(String file) {
		System.out.println("Distribucio personalitzada");
		this.myUniform = new MyUniform();
		File f = new File(file);

		/*
		 * resultats on guardem els intervals obtinguts des del fitxer, tres
		 * vectors ja que el nombre d'intervals no es coneix
		 * a priori 
		 */
		ArrayList<Double> initIntervals = new ArrayList<Double>();
		ArrayList<Double> endIntervals = new ArrayList<Double>();
		ArrayList<Double> probIntervals = new ArrayList<Double>();

		// If the file is absent, probabilities stays null and values stays empty.
		if (f.exists()) {
			String s;
			BufferedReader entrada = null;
			try {
				entrada = new BufferedReader(new FileReader(f));
			} catch (FileNotFoundException e1) {
				// Left as an absent file: probabilities stays null.
				e1.printStackTrace();
				return;
			}

			try {
				while ((s = entrada.readLine()) != null) {
					String[] fields = s.split(" ");
					// Lines without exactly three fields are skipped, and so are lines with a
					// field that is not a number.
					if (fields.length == 3) {
						/*
						 * try / catch en el cas que la linia del fitxer sigui
						 * incorrecta i el split retorni un array de tres
						 * valors, pero algun d'aquests no tingui el format
						 * correcte (double)
						 */
						try {
							// Parsed before any is kept, so the lists stay aligned.
							Double init = Double.valueOf(fields[0]);
							Double end = Double.valueOf(fields[1]);
							probIntervals.add(Double.valueOf(fields[2]));
							initIntervals.add(init);
							endIntervals.add(end);
						} catch (Exception e) {

						}

					}

				}
				entrada.close();

			} catch (IOException e) {
				e.printStackTrace();
			}

			/*
			 * probabilities[] : probabilitat acumulada de cada interval,
			 * s'utilitzara com arr-partidor en la resolucio del problema
			 */

			int size = probIntervals.size();
			probabilities = new double[size];

			double probability = 0;
			double value = 0;

			for (int i = 0; i < size; i++) {
				// valor representatiu: punt mig de l'interval
				value = (initIntervals.get(i) + endIntervals.get(i)) / 2;
				// For example, the line "2 6 0.3" stores 4 at index i.
				values.put(i, value);

				probability += probIntervals.get(i);
				// Running total: probabilities 0.2, 0.3, 0.5 give 0.2, 0.5, 1.0.
				probabilities[i] = probability;
			}
			
		
			/*
			 *	comprovem si les distribucions estan ben 
			 *	definides, PROBABILITAT ACUMULADA 
				ha d'arribar a 1, en el cas contrari la normalitzem 
			 */
			
			if (size > 0 && probabilities[size-1] < 1) {
				for (int i = 0; i < size; i++) {
					probabilities[i] = probabilities[i] / probabilities[size-1];
					System.out.println("Valor : " + values.get(i) + " Probabilitat : " + probabilities[i]);
				}
			}

		}

	}

	public double getNumber() throws IOException, ArithmeticException {
		
		int posicio = getPosition(myUniform.getNumber());
		return values.get(posicio);
	}

	/*
	 * Dos passos: primer es resol l'index cercant el valor dins les
	 * probabilitats acumulades, despres amb l'index es busca el valor
	 * a la taula de valors
	 */
	private int getPosition(double number) {

		// Binary search for the first interval whose cumulative value is above the draw; a draw
		// at or above every value selects the last interval.
		int low = 0;
		int high = probabilities.length - 1;
		while (low < high) {
			int position = (low + high) / 2;
			if (number < probabilities[position])
				high = position;
			else
				low = position + 1;
		}
		return low;
	}

	public double getNumber(Simulator simulator) {
		
		// Same as getNumber(), but nothing is recorded in the simulator's dispersion.
		int posicio = getPosition(myUniform.getNumber());
		return values.get(posicio);
	}
	
	
	public void generarPantallaError(String mensage)
	{
		PantallaError perror=new PantallaError(mensage);
		perror.setVisible(true);
		perror.dispose();
	}

}
