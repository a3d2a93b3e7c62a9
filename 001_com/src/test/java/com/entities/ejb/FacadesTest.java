/*
 * Integration tests that run the stop, stop-route and site-type facades directly against the
 * seeded PostgreSQL database, outside any container. Every test shares a single entity manager.
 * Its transaction is opened in connect and rolled back and reopened after each test, so changes
 * such as sequence shifts leave nothing in the database. Each facade gets that entity manager
 * through its private em field.
 */
package com.entities.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.entities.Routes;
import com.entities.Stops;
import com.entities.StopsRoutes;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;


/**
 * The facades on the seeded database, with the entity manager the container would inject; each test
 * runs in a transaction that is rolled back.
 */
public class FacadesTest {

    static EntityManager em;

    @BeforeClass
    public static void connect() {
        // These settings switch the unit to RESOURCE_LOCAL and clear the JTA data source, so
        // mivatoPU can connect through plain JDBC without the container.
        Map<String, String> local = new HashMap<>();
        local.put("javax.persistence.transactionType", "RESOURCE_LOCAL");
        local.put("javax.persistence.jtaDataSource", "");
        local.put("javax.persistence.jdbc.url", "jdbc:postgresql://localhost/mivato");
        local.put("javax.persistence.jdbc.user", "mivato");
        local.put("javax.persistence.jdbc.password", "mivato");
        em = Persistence.createEntityManagerFactory("mivatoPU", local).createEntityManager();
        // This first transaction is the one the first test runs in; every later one is opened by
        // rollback.
        em.getTransaction().begin();
    }

    @After
    public void rollback() {
        // After the rollback, clear detaches every loaded entity, so a later test does not see
        // objects still holding values that were rolled back.
        em.getTransaction().rollback();
        em.clear();
        em.getTransaction().begin();
    }

    /**
     * The facade's private field named em is set by reflection, as the container would inject it.
     * A facade whose field has another name makes getDeclaredField throw NoSuchFieldException.
     */
    static <T> T facade(T facade) throws Exception {
        Field field = facade.getClass().getDeclaredField("em");
        field.setAccessible(true);
        field.set(facade, em);
        return facade;
    }

    static List<String> ids(List<Stops> stops) {
        return stops.stream().map(Stops::getIdStop).collect(Collectors.toList());
    }

    @Test
    public void stopsFacadeFindsNewAndSomeStops() throws Exception {
        StopsFacadeLocal stops = facade(new StopsFacade());
        // The test expects findNews("C1") to list the stops that are not on C1: 0005 and 0006
        // appear, with 0006 before 0005, and C1 stops 0001 and 0004 are left out.
        List<String> news = ids(stops.findNews("C1"));
        assertTrue(news.containsAll(Arrays.asList("0006", "0005")));
        assertFalse(news.contains("0001") || news.contains("0004"));
        assertTrue(news.indexOf("0006") < news.indexOf("0005"));
        // findSomeStops must return as many stops as count, which means every stop.
        assertEquals(stops.count(), stops.findSomeStops().size());
    }

    @Test
    public void stopsRoutesFacadeReadsTheLinks() throws Exception {
        StopsRoutesFacadeLocal links = facade(new StopsRoutesFacade());
        // The first and last sequence numbers on C1 come back as strings, "1" and "4".
        assertEquals("1", links.firstStop("C1"));
        assertEquals("4", links.lastStop("C1"));
        assertEquals("3", links.findSecuence("C1", "0003"));
        // A stop that is not linked to the route gives null rather than a sentinel value.
        assertNull(links.findSecuence("C1", "0005"));
        assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3, 4)), new TreeSet<>(links.lstSecuences("C1")));
        assertEquals(new TreeSet<>(Arrays.asList("0001", "0002", "0003", "0004")), new TreeSet<>(ids(links.stopsByRoutes("C1"))));

        Routes c1 = em.find(Routes.class, "C1");
        // The distance comes back as a string. It is 0 for stop 0001 on C1 and above 1.0 for 0006,
        // which is not on C1.
        assertEquals(0.0, Double.parseDouble(links.calculateDistance(c1, em.find(Stops.class, "0001"))), 1e-9);
        assertTrue(Double.parseDouble(links.calculateDistance(c1, em.find(Stops.class, "0006"))) > 1.0);

        List<StopsRoutes> routes = links.findRouteByIdStop("0003");
        assertEquals(2, routes.size());
        // Stop 0003 is on two routes, third on C1 and second on C2, so the sequences add up to 3 +
        // 2 = 5.
        assertEquals(5, routes.stream().mapToInt(sr -> sr.getStopsRoutesPK().getSecuence()).sum());

        List<Object[]> near = links.findStopsNearToNewStop(em.find(Stops.class, "0002"), c1);
        // Each row starts with a stop code. The stop itself comes first, then 0001, and there are
        // exactly two rows.
        assertEquals("0002", near.get(0)[0]);
        assertEquals("0001", near.get(1)[0]);
        assertEquals(2, near.size());
    }

    @Test
    public void stopsRoutesFacadeShiftsSequences() throws Exception {
        StopsRoutesFacadeLocal links = facade(new StopsRoutesFacade());
        // Associating at position 3 turns C1's {1,2,3,4} into {1,2,4,5}, which leaves 3 free for a
        // new stop.
        links.updateSequencesWhenAssociate("C1", 3);
        assertEquals(new TreeSet<>(Arrays.asList(1, 2, 4, 5)), new TreeSet<>(links.lstSecuences("C1")));
        links.updateSequencesWhenDisassociate("C1", 4);
        // After the two disassociations at 4 and then at 2, the test expects 0002 to go from 2 to
        // 1 and 0004 to end at 3, while C2's 0003 stays at 2.
        links.updateSequencesWhenDisassociate("C1", 2);
        assertEquals("1", links.findSecuence("C1", "0002"));
        assertEquals("3", links.findSecuence("C1", "0004"));
        assertEquals("2", links.findSecuence("C2", "0003"));
    }

    @Test
    public void typeSiteFacadeReadsTypesAndTheirSites() throws Exception {
        TypeSiteFacadeLocal types = facade(new TypeSiteFacade());
        // The seed has four site types; type 1 is PARQUE and has two interest sites.
        assertEquals(4, types.count());
        assertEquals("PARQUE", types.find(1).getTypeName());
        assertEquals(2, types.find(1).getInterestSitesList().size());
    }
}
