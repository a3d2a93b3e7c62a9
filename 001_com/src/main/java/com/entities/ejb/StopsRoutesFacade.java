/*
 * Stateless data access for stops_routes, the table linking a stop to a route_name at a secuence
 * position. Besides the inherited generic operations, native SQL reads the first, last or a given
 * position, lists a route's stops, shifts positions up or down around an insert or removal, and
 * runs spatial queries for distance and nearby stops. firstStop, lastStop, findSecuence,
 * lstSecuences and findRouteByIdStop return null on any failure, and the other added methods
 * rethrow.
 */
package com.entities.ejb;

import com.entities.Routes;
import com.entities.Stops;
import com.entities.StopsRoutes;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
public class StopsRoutesFacade extends AbstractFacade<StopsRoutes> implements StopsRoutesFacadeLocal {

    @PersistenceContext(unitName = "mivatoPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    public StopsRoutesFacade() {
        super(StopsRoutes.class);
    }
    
    @Override
    public String lastStop(String route) {
        // MAX still returns one row for a route with no stops, holding NULL; calling toString on
        // it throws, and the catch turns that into null. For example, positions 1, 2 and 5 give
        // "5".
        String consult = "SELECT MAX(secuence) FROM stops_routes WHERE route_name = ?1;";
        
        try{
            Query query = em.createNativeQuery(consult);
            query.setParameter(1, route);
            
            return (query.getResultList().get(0)).toString();
        }catch(Exception e){
            return null;
        }
        
    }
    
    @Override
    public String findSecuence(String route, String idStop) {
        // An empty result makes get(0) throw, so a stop not on the route gives null; if several
        // rows match, only the first is used.
        String consult = "SELECT secuence FROM stops_routes WHERE route_name = ?1 AND id_stop = ?2";
        
        try{
            Query query = em.createNativeQuery(consult);
            query.setParameter(1, route);
            query.setParameter(2, idStop);

            return (query.getResultList().get(0)).toString();
        }catch(Exception e){
            return null;
        }
    }

    @Override
    public List<Stops> stopsByRoutes(String routeName) {
        
        // There is no ORDER BY, so stops arrive in whatever order the database yields, not by
        // secuence.
        String consult = "SELECT stops.id_stop, stops.name, stops.type_stop, stops.localization, stops.latitude, stops.longitude "+
                        "FROM stops JOIN stops_routes ON stops_routes.id_stop = stops.id_stop "+
                        "WHERE stops_routes.route_name = ?1";
        
        List<Stops> stops;
        try{
            Query query = em.createNativeQuery(consult, Stops.class);
            query.setParameter(1, routeName);
            
            stops = query.getResultList();
        }catch(Exception e){
            throw e;
        }
        return stops;
    }

    @Override
    public List<Integer> lstSecuences(String routeName){
        // Positions of the route, unordered, returned as the raw native result list.
        String consulta = "SELECT secuence FROM stops_routes WHERE route_name = ?1;";
        
        try{
            Query query = em.createNativeQuery(consulta);
            query.setParameter(1, routeName);
            
            return query.getResultList();
        }catch(Exception e){
            return null;
        }
    }    

    // Shifts every stop at or after the given position one place forward
    @Override
    public void updateSequencesWhenAssociate(String routeName, int secuence) {
        
        // Opens a gap at the given position: with positions 1, 2 and 3, calling with 2 turns them
        // into 1, 3 and 4, leaving 2 free for the new link.
        String consult = "UPDATE stops_routes set secuence = secuence + 1 WHERE route_name = ?1 AND secuence >= ?2";
        
        try{
            Query query = em.createNativeQuery(consult);
            query.setParameter(1, routeName);
            query.setParameter(2, secuence);
            
            query.executeUpdate();
        }catch(Exception e){
            // Logs the error and then rethrows, so the caller and the container see the failed
            // update.
            System.out.println("Error, actualización NO EJECUTADA.   "+e.toString());
            throw e;
        }
    }

    @Override
    public String firstStop(String routeName) {
        
        // MIN gives the lowest position as text, so positions 2, 3 and 7 give "2"; a route without
        // stops follows the same NULL-to-null path as lastStop.
        String consulta = "SELECT MIN(secuence) FROM stops_routes WHERE route_name = ?1;";
        
        try{
            Query query = em.createNativeQuery(consulta);
            query.setParameter(1, routeName);
            
            return query.getResultList().get(0).toString();
        }catch(Exception e){
            return null;
        }
        
    }

    // Shifts every stop at or after the given position one place back
    @Override
    public void updateSequencesWhenDisassociate(String routeName, int secuence) {
        
        // Closes a gap: if positions 1 and 3 are left after position 2 is removed, calling with 2
        // gives 1 and 2. A row still sitting at the given position is moved down as well.
        String consult = "UPDATE stops_routes set secuence = secuence - 1 WHERE route_name = ?1 AND secuence >= ?2";
        
        try{
            Query query = em.createNativeQuery(consult);
            query.setParameter(1, routeName);
            query.setParameter(2, secuence);
            
            query.executeUpdate();
        }catch(Exception e){
            System.out.println("Error, actualización NO EJECUTADA.   "+e.toString());
            throw e;
        }
            
    }

    @Override
    public String calculateDistance(Routes route, Stops stop) {
        // Parses the route geometry text and measures its distance to a point built from the
        // stop's latitude and then longitude. The result is multiplied by 10000, so 0.0012 becomes
        // 12, and is returned as text. A name that matches no route gives an empty result, and
        // get(0) throws.
        String consult = "SELECT st_distance(st_geomfromtext(?1), st_point(?2, ?3))*10000 "
                    + "FROM routes "
                    + "WHERE routes.name = ?4";
        
        try{
            Query query = em.createNativeQuery(consult);
            query.setParameter(1, route.getGeometry());
            query.setParameter(2, stop.getLatitude());
            query.setParameter(3, stop.getLongitude());
            query.setParameter(4, route.getName());
            
            return query.getResultList().get(0).toString();
        }catch(Exception e){
            throw e;
        }
    }

    @Override
    public List<StopsRoutes> findRouteByIdStop(String idStop) {
        
        // Each link row for the stop is mapped onto StopsRoutes, giving one entry per route that
        // holds it; any failure gives null.
        String consult = "SELECT route_name, id_stop, secuence FROM stops_routes WHERE id_stop = ?";
        
        try{
            Query query = em.createNativeQuery(consult, StopsRoutes.class);
            query.setParameter(1, idStop);
            
            return query.getResultList();
        }catch(Exception e){
            return null;
        }
            
    }

    // The two stops of the route closest to the given stop, within a small buffer around it
    @Override
    public List<Object[]> findStopsNearToNewStop(Stops stop, Routes route) {
        
        // Each row is [stop id, stop name, route name, secuence, distance]. ST_BUFFER keeps only
        // the route's stops within 0.020 coordinate units of the new stop. ORDER BY 5, 4 sorts by
        // distance and then by position, and LIMIT 2 keeps the two nearest, or fewer if the buffer
        // holds fewer.
        String consult =    "SELECT " +
                                "\ts.id_stop, " +
                                "\ts.name, " +
                                "\tr.name, " +
                                "\tsr.secuence, " +
                                "\tST_DISTANCE(ST_POINT(?1, ?2),  " +
                                "\t\t\tST_POINT(s.latitude, s.longitude))  " +
                                "FROM  " +
                                "\troutes r JOIN stops_routes sr " +
                                "\tON r.name = sr.route_name " +
                                "\tJOIN stops s ON sr.id_stop = s.id_stop " +
                                "WHERE " +
                                "\tST_CONTAINS(ST_BUFFER( " +
                                "\t\tST_POINT(?3, ?4), 0.020),  " +
                                "\t\tST_POINT(s.latitude, s.longitude)) " +
                                "AND r.name = ?5 " +
                            "ORDER BY 5, 4 LIMIT 2;";
        
        try{
            Query query = em.createNativeQuery(consult);
            // Each numbered placeholder is bound on its own, so the same latitude and longitude
            // are given twice: once for the distance point and once for the buffer centre.
            query.setParameter(1, stop.getLatitude());
            query.setParameter(2, stop.getLongitude());
            query.setParameter(3, stop.getLatitude());
            query.setParameter(4, stop.getLongitude());
            query.setParameter(5, route.getName());
            
            return query.getResultList();
        }catch(Exception e){
            throw e;
        }
        
    }
    
}
