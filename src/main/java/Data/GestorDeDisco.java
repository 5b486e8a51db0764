/*
 * Moves simulator data between memory and disk in two forms: Java serialization of any object, and
 * readable text files that use the platform line separator. Each text save builds the whole
 * content in a StringBuffer through a private generator, then writes it with a FileWriter that a
 * finally block closes. The input-parameter text written by generarTxt is the only text format
 * read back, by txtToModel, which expects each label on an odd line and its value on the next even
 * line. The class keeps no state, so its methods can be called in any order.
 */
package Data;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import model.ResultStruct;
import model.SimulatorStruct;

public class GestorDeDisco {

    /**
     * De objecte en memoria a fitxer binari (serialitzar)
     * @param Object o
     * @param String nomFichero
     */
    public void guardaObjeto(Object o, String nomFichero) throws Exception {
        // FileNotFoundException has to be caught before IOException because it is a subclass. A
        // target that cannot be opened, such as one inside a missing directory, gives the first
        // message, and any other write or close failure gives the second. The caller receives only
        // the message text.
        try {
            // Every object in the graph must be Serializable; otherwise writeObject throws
            // NotSerializableException, an IOException, which is reported with the input/output
            // message.
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(nomFichero));
            try {
                oos.writeObject(o);
            } finally {
                // Closing in finally releases the file even when writeObject fails; an IOException
                // from close is reported the same way as a write failure.
                oos.close();
            }
        } catch (FileNotFoundException fnfe) {
            throw new Exception("No se ha podido crear el fichero");
        } catch (IOException ioe) {
            throw new Exception ("No se ha podido realizar la entrada/salida");
        }
    }

    /**
     * De fitxer binari a objecte en memoria (deserialitzar)
     * @param String nomFichero
     * @return Object
     */
    public Object recuperaObjeto(String nomFichero) throws Exception {
        try {
            // A missing file fails here with FileNotFoundException. A file not produced by
            // ObjectOutputStream fails the stream header check with StreamCorruptedException,
            // which is reported as an input/output error.
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(nomFichero));
            try {
                // The object is fully read before finally closes the stream, so the returned value
                // is complete. The caller must cast it to whatever type guardaObjeto saved. A
                // class missing from the classpath raises ClassNotFoundException and gets the
                // third message.
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (FileNotFoundException fnfe) {
            throw new Exception ("No se ha podido crear el fichero");
        } catch (IOException ioe) {
            throw new Exception ("No se ha podido realizar la entrada/salida");
        } catch (ClassNotFoundException cnfe) {
            throw new Exception ("El fichero no contiene una clase valida");
        }
    }

    /**
     * Genera un txt amb els resultats del simulador
     */
    public void guardarResultTxt(String url, ResultStruct resultStruct) throws IOException {
        // Creating the FileWriter creates or truncates the target, using the default charset,
        // before any text is built. If generarResultTxt throws, finally still closes the writer
        // and the file is left empty.
        FileWriter Guardx=new FileWriter(url);
        try {
            Guardx.write(generarResultTxt(resultStruct));
        } finally {
            Guardx.close();
        }
    }
    /**
     * Writes one label per measure, each followed by a blank line, with a unit in parentheses.
     * StringBuffer.append turns each value into text, so the printed form depends on what each
     * getter returns.
     */
    private String generarResultTxt(ResultStruct resultStruct) throws IOException {
        StringBuffer textModel = new StringBuffer();
        textModel.append("Magnituds fonamentals del Model ");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("-------------------------------");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tOcupació mitjana de la cua : ");
        textModel.append(resultStruct.getMeanOcupationQueue());
        textModel.append(" (clients)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tOcupació mitjana del S.E. : ");
        textModel.append(resultStruct.getMeanOcupationServer());
        textModel.append(" (clients)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tClients perduts per capacitat finita de la cua : ");
        textModel.append(resultStruct.getLostClientsEndQueue());
        textModel.append(" (clients)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tClients d'espera nul·la a la cua : ");
        textModel.append(resultStruct.getClientsNonZero());
        textModel.append(" (clients)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tTemps mig entre arribades : ");
        textModel.append(resultStruct.getMeanArrives());
        textModel.append(" (temps)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tDesviació estàndar entre arribades : ");
        textModel.append(resultStruct.getDeviationMeanArrives());
        textModel.append(" (temps)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tTemps mig de servei : ");
        textModel.append(resultStruct.getMeanServices());
        textModel.append(" (temps)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tDesviació estàndar de servei : ");
        textModel.append(resultStruct.getDeviationMeanServices());
        textModel.append(" (temps)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tTemps mig d'espera en cua : ");
        textModel.append(resultStruct.getMeanWaitTimeQueue());
        textModel.append(" (temps)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tDesviació del temps d'espera en cua : ");
        textModel.append(resultStruct.getDeviationWaitTimeQueue());
        textModel.append(" (temps)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tTemps mitjà d'espera de servei : ");
        textModel.append(resultStruct.getMeanWaitTimeService());
        textModel.append(" (temps)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tDesviació del temps de servei : ");
        textModel.append(resultStruct.getDeviationWaitTimeService());
        textModel.append(" (temps)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\tRho Real : ");
        textModel.append(resultStruct.getRealRho());
        textModel.append(" (temps)");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));

        // Lists one line per server, numbered from 1. If getUsingServers returns two strings, the
        // block holds Servidor1 and Servidor2. An empty array leaves only the heading. The array
        // must not be null.
        String[] percServ = resultStruct.getUsingServers();
        textModel.append("\tFracció (per u) d'ús del servidor : ");
        textModel.append(System.getProperty("line.separator"));
        textModel.append(System.getProperty("line.separator"));
        for (int i=0; i<percServ.length; i++) {
            textModel.append("\t\tServidor" + (i+1) + " : ");
            textModel.append(percServ[i]);
            textModel.append(System.getProperty("line.separator"));
            textModel.append(System.getProperty("line.separator"));
        }
        return textModel.toString();
    }

    /**
     * Genera un txt amb les dades d'entrada del simulador
     */
    public void guardarTxt(String url, SimulatorStruct simulatorStruct) throws IOException {
        // As in the other savers, opening the writer truncates the file before generarTxt runs.
        FileWriter Guardx = new FileWriter(url);
        try {
            Guardx.write(generarTxt(simulatorStruct));
        } finally {
            Guardx.close();
        }
    }

    /**
     * Turns the integer distribution code into the label stored in the text file. Codes 0 to 6
     * have labels; any other code gives an empty string, which getDistributionType later reads
     * back as 0.
     */
    private String getDistributionName(int type){
       switch (type) {
            case 0: return "Exponential";
            case 1: return "Erlang";
            case 2: return "Normal";
            case 3: return "Weibull";
            case 4: return "Uniform";
            case 5: return "LogNormal";
            case 6: return "Personalitzada";
        }
        return "";
    }

    /**
     * The reverse of getDistributionName, with exact, case-sensitive matching. Exponential has no
     * test of its own, so it and any unknown or empty label fall through to return 0. A misspelled
     * "erlang" therefore loads as exponential.
     */
    private int getDistributionType(String type){
       if (type.equals("Erlang")) return 1;
       if (type.equals("Normal")) return 2;
       if (type.equals("Weibull")) return 3;
       if (type.equals("Uniform")) return 4;
       if (type.equals("LogNormal")) return 5;
       if (type.equals("Personalitzada")) return 6;
       return 0;
    }

    private String generarTxt(SimulatorStruct simulatorStruct) throws IOException {
        StringBuffer textModel = new StringBuffer();
        String distribution;
        textModel.append("Tipus de distribució d'arribada");
        textModel.append(System.getProperty("line.separator"));
        // The type is stored as its name rather than its code, so a code outside 0 to 6 produces
        // an empty value line.
        distribution = getDistributionName(simulatorStruct.getTypeDistributionQueue());
        textModel.append("\t\t\t\t" + distribution);
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Valor de la distribució d'arribada");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getDistributionQueue());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Valor de la desviació d'arribada");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getDeviationQueue());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Número de Servidors");
        textModel.append(System.getProperty("line.separator"));
        int numServers = simulatorStruct.getNumServer();
        textModel.append("\t\t\t\t" + numServers);
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Tipus de distribució de servei");
        textModel.append(System.getProperty("line.separator"));
        distribution = getDistributionName(simulatorStruct.getTypeDistributionServer());
        textModel.append("\t\t\t\t" + distribution);
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Valor de la distribució  de servei");
        textModel.append(System.getProperty("line.separator"));
        // Only the first numServers entries are written, each followed by a comma. With two
        // servers whose means are 1.5 and 2.0, the line is four tabs followed by "1.5,2.0,". The
        // array must hold at least numServers values.
        double [] values = simulatorStruct.getDistributionServer();
        textModel.append("\t\t\t\t");
        for (int i=0; i<numServers; i++) {
            textModel.append(values[i] + ",");
        }
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Valor de la desviació  de servei");
        textModel.append(System.getProperty("line.separator"));
        values = simulatorStruct.getDeviationServer();
        textModel.append("\t\t\t\t");
        // La distribucio exponencial (tipus 0) no te desviacio propia
        if (simulatorStruct.getTypeDistributionServer() != 0) {
            // Other types store one deviation per server, in the same comma format as the means,
            // so the reader can split them back apart.
            for (int i=0; i<numServers; i++) {
                textModel.append(values[i] + ",");
            }
        }
        else textModel.append("0,");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Població");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getPopulation());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Màxim de clients a generar");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getMaxClient());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Capacitat màxima de la cua");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getMaxClientInQueue());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Màxim de clients a servir");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getMaxClientServed());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Gràfiques");
        textModel.append(System.getProperty("line.separator"));
        // The four display flags become text through concatenation and are read back as true only
        // when the text is exactly "true".
        textModel.append("\t\t\t\t" + simulatorStruct.getGraphics());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Histogrames");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getHistograms());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Magnituds fonamentals ");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getUnicValuesResults());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Animació del Model ");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getAnimation());
        textModel.append(System.getProperty("line.separator"));
        textModel.append("Llavor ");
        textModel.append(System.getProperty("line.separator"));
        textModel.append("\t\t\t\t" + simulatorStruct.getSeed());
        textModel.append(System.getProperty("line.separator"));
        return textModel.toString();
    }

    /**
     * Recupera un txt amb les dades d'entrada del sistema
     */
    public SimulatorStruct recuperarTxt(BufferedReader entrada){
        // Returns null if reading fails, so callers must check for it. Closing the reader is the
        // caller's job.
        return txtToModel(entrada);
    }

    private SimulatorStruct txtToModel(BufferedReader entrada){
        String s;
        int line = 1;
        int numServers = 0;
        SimulatorStruct simulatorStruct = new SimulatorStruct();
        try {
            // Cada valor es troba a la linia parella que segueix la seva etiqueta
            while ((s = entrada.readLine()) != null) {
                if (line == 2) {
                    int distribution = getDistributionType(s.trim());
                    simulatorStruct.setTypeDistributionQueue(distribution);
                }
                if (line == 4) {
                    simulatorStruct.setDistributionQueue(Double.valueOf(s.trim()));
                }
                if (line == 6) {
                    simulatorStruct.setDeviationQueue(Double.valueOf(s.trim()));
                }
                if (line == 8) {
                    // The count is kept in numServers as well as stored, so the per-server loops
                    // that come later know how many comma-separated values to parse. A non-numeric
                    // value throws NumberFormatException, which is not caught here and propagates
                    // to the caller.
                    numServers = Integer.valueOf(s.trim());
                    simulatorStruct.setNumServer(Integer.valueOf(s.trim()));
                }
                if (line == 10) {
                    int distribution = getDistributionType(s.trim());
                    simulatorStruct.setTypeDistributionServer(distribution);
                }
                if (line == 12) {
                    String[] values = s.split(",");
                    // The array always has 10 slots, so slots past numServers stay 0.0, and the
                    // server count must not exceed 10. split drops the empty string after the
                    // final comma, and trim removes the leading tabs: "\t\t\t\t1.5,2.0," with two
                    // servers gives 1.5 and 2.0.
                    double[] doubleValues = new double [10];
                    for (int i=0; i<numServers; i++)
                        doubleValues[i] = Double.valueOf(values[i].trim());
                    simulatorStruct.setDistributionServer(doubleValues);
                }
                if (line == 14) {
                    if (simulatorStruct.getTypeDistributionServer() != 0) {
                        String[] values = s.split(",");
                        double[] doubleValues = new double [10];
                        for (int i=0; i<numServers; i++)
                        doubleValues[i] = Double.valueOf(values[i].trim());
                        simulatorStruct.setDeviationServer(doubleValues);
                    }
                }
                if (line == 16) {
                    simulatorStruct.setPopulation(Integer.valueOf(s.trim()));
                }
                if (line == 18) {
                    simulatorStruct.setMaxClient(Integer.valueOf(s.trim()));
                }
                if (line == 20) {
                    simulatorStruct.setMaxClientInQueue(Integer.valueOf(s.trim()));
                }
                if (line == 22) {
                    simulatorStruct.setMaxClientServed(Integer.valueOf(s.trim()));
                }
                if (line == 24) {
                    // The flag is set only when the trimmed text is exactly "true"; "True" or any
                    // other text gives false.
                    simulatorStruct.setGraphics(s.trim().equals("true"));
                }
                if (line == 26) {
                    simulatorStruct.setHistograms(s.trim().equals("true"));
                }
                if (line == 28) {
                    simulatorStruct.setUnicValuesResults(s.trim().equals("true"));
                }
                if (line == 30) {
                    simulatorStruct.setAnimation(s.trim().equals("true"));
                }
                if (line == 32) {
                    simulatorStruct.setSeed(Double.valueOf(s.trim()));
                }
                line++;
            }
        } catch (IOException ioe) {
            return null;
        }
        return simulatorStruct;
    }

    /**
     * Genera un txt amb els valors generats per la distribució
     */
    public void guardarResultatsTxt(String url, ArrayList<Double> exponentialValues) throws IOException {
        FileWriter Guardx=new FileWriter(url);
        try {
            Guardx.write(generarResultatsTxt(exponentialValues));
        } finally {
            Guardx.close();
        }
    }
    private String generarResultatsTxt(ArrayList<Double> exponentialValues){
        StringBuffer textModel = new StringBuffer();
        int size = exponentialValues.size();
        // Writes each Double's toString on its own line, in list order; an empty list produces an
        // empty file.
        for (int i = 0; i<size; i++) {
            textModel.append(exponentialValues.get(i).toString());
            textModel.append(System.getProperty("line.separator"));
        }
        return textModel.toString();
    }

    /**
     * Genera un txt amb les probabilitats del model
     */
    public void guardarProbabilitatTxt(String url, BigDecimal[] probValues) throws IOException {
        FileWriter Guardx=new FileWriter(url);
        try {
            Guardx.write(generarProbabilitatTxt(probValues));
        } finally {
            Guardx.close();
        }
    }
    private String generarProbabilitatTxt(BigDecimal[] probValues){
        StringBuffer textModel = new StringBuffer();
        // new BigDecimal(0.0) is exactly zero, so the exact BigDecimal sum starts with no rounding
        // error.
        BigDecimal total = new BigDecimal(0.0);
        for (int i = 0; i < probValues.length; i++) {
            total = total.add(probValues[i]);
            // Each probability is labelled Prob followed by its index from 0, so the first entry
            // is Prob0.
            textModel.append("Prob" + i + " : " + probValues[i].toString());
            textModel.append(System.getProperty("line.separator"));
        }
        // BigDecimal.compareTo returns 1 only when the total is strictly greater than
        // 0.99999999999999999999; in that case the summary shows "1." instead of the exact sum.
        // For example, 0.5, 0.3 and 0.2 add to 1.0, which is above the threshold, so "1." is
        // printed, while a sum of 0.98 is printed as 0.98. The total line has no line separator
        // after it.
        if (total.compareTo(new BigDecimal("0.99999999999999999999")) == 1)
             textModel.append("Probabilitat total : 1.");
        else textModel.append("Probabilitat total : " + total.toString());
        return textModel.toString();
    }
}
