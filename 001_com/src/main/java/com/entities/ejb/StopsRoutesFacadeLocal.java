/*
 * Local EJB contract for stops_routes links: the generic entity operations plus position lookups
 * and shifts, a route's stop list, and spatial distance and nearest-stop queries, which
 * StopsRoutesFacade runs as native SQL.
 */
package com.entities.ejb;

import com.entities.Routes;
import com.entities.Stops;
import com.entities.StopsRoutes;

import java.util.List;

import javax.ejb.Local;

@Local
public interface StopsRoutesFacadeLocal {

    void create(StopsRoutes stopsRoutes);

    void edit(StopsRoutes stopsRoutes);

    void remove(StopsRoutes stopsRoutes);

    StopsRoutes find(Object id);

    List<StopsRoutes> findAll();

    List<StopsRoutes> findRange(int[] range);

    int count();

    /**
     * The two update methods shift every secuence at or above the given value within the route,
     * one by plus one and the other by minus one.
     */
    void updateSequencesWhenAssociate(String routeName, int secuence);

    void updateSequencesWhenDisassociate(String routeName, int secuence);

    List<StopsRoutes> findRouteByIdStop(String idStop);

    String findSecuence(String route, String idStop);

    String lastStop(String route);

    String firstStop(String routeName);

    List<Stops> stopsByRoutes(String routeName);

    List<Integer> lstSecuences(String routeName);
    
    String calculateDistance(Routes route, Stops stop);

    List<Object[]> findStopsNearToNewStop(Stops stop, Routes route);
    
}
