/*
 * Steps one SimulatorStruct through bad values and checks that validateParameters returns the
 * exact message for each problem, or an empty string once it is put right.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class SimulatorStructTest {

    @Test
    void validateParametersNamesTheFirstBadValue() {
        SimulatorStruct s = new SimulatorStruct();
        assertEquals("", s.validateParameters());

        // The server count must be from 1 to 10; both 0 and 11 are rejected.
        s.setNumServer(11);
        assertEquals("Valor del nombre de servidors incorrecte", s.validateParameters());
        s.setNumServer(0);
        assertEquals("Valor del nombre de servidors incorrecte", s.validateParameters());
        s.setNumServer(10);
        assertEquals("", s.validateParameters());

        // A negative deviation, here in the tenth of ten server entries, is rejected.
        s.setDeviationServer(new double[] {0, 0, 0, 0, 0, 0, 0, 0, 0, -1});
        assertEquals("Valor de la distribuc\u00f3 de servei incorrecte", s.validateParameters());
        s.setDeviationServer(new double[10]);

        // Clients to serve must be fewer than clients to generate when the latter is set, and the
        // two may not both be zero.
        s.setMaxClient(100);
        s.setMaxClientServed(150);
        assertEquals("El nombre de clients a servir ha de ser menor que el nombre de clients a generar", s.validateParameters());
        s.setMaxClient(0);
        s.setMaxClientServed(0);
        assertEquals("Inicialitza el nombre de clients a servir o b\u00e9 el nombre de clients a generar", s.validateParameters());
        s.setMaxClientServed(150);

        s.setTypeDistributionQueue(4);
        s.setDistributionQueue(20);
        s.setDeviationQueue(10);
        assertEquals("Valors de la normal d'arribades incorrectes", s.validateParameters());
        // Types 6 for arrivals and for service need a file name: a missing or null one fails, and
        // setting "taula.txt" clears the arrival error.
        s.setTypeDistributionQueue(6);
        assertEquals("El fitxer de distrbucions d'arribades no \u00e9s correcte", s.validateParameters());
        s.setFileDistributionQueue("taula.txt");
        assertEquals("", s.validateParameters());
        s.setTypeDistributionServer(6);
        s.setFileDistributionServer(null);
        assertEquals("El fitxer de distrbucions de servei no \u00e9s correcte", s.validateParameters());
    }
}
