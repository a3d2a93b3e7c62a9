/*
 * Stateless data access for Stops that takes the generic operations from AbstractFacade using the
 * injected entity manager, and adds two native SQL queries whose raw stops rows are mapped back
 * onto Stops entities.
 */
package com.entities.ejb;

import com.entities.Stops;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
public class StopsFacade extends AbstractFacade<Stops> implements StopsFacadeLocal {

    @PersistenceContext(unitName = "mivatoPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    public StopsFacade() {
        super(Stops.class);
    }
    
    // Stops not yet associated with the given route, newest first
    @Override
    public List<Stops> findNews(String routeName) {
        try{
            
            // The subquery collects the ids linked to this route through stops_routes, so a stop
            // already on the route is left out even when it is also linked to other routes.
            String consult = "SELECT stops.id_stop, stops.name, stops.type_stop, stops.localization, stops.latitude, stops.longitude \n" +
                        "FROM stops \n" +
                        "WHERE stops.id_stop NOT IN (\n" +
                        "SELECT stops.id_stop \n" +
                        "FROM stops JOIN stops_routes ON stops_routes.id_stop = stops.id_stop\n" +
                        "WHERE stops_routes.route_name = ?1 ) ORDER BY stops.id_stop DESC ";            
            
            Query q = em.createNativeQuery(consult, Stops.class);
            q.setParameter(1, routeName);

            return q.getResultList();
        }catch(Exception e){
            throw e;
        }
    }

    @Override
    public List<Stops> findSomeStops(){
        // At most 200 rows come back, and with no ORDER BY the database decides which 200 they
        // are.
        String consult = "SELECT id_stop, name, type_stop, localization,latitude, longitude FROM stops LIMIT 200";
        
        try{
            Query query = em.createNativeQuery(consult, Stops.class);
        
            return query.getResultList();
        }catch(Exception e){
            throw e;
        }
    }
    
}
