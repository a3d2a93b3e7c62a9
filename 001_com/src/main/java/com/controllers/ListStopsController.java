/*
 * Holds, per session, the list of all stops and the stop picked in the table, which the edit and
 * view controllers read. deleteStop first finds every route link of the selected stop and asks the
 * stop-route facade to renumber that route's sequences from the link's position. It then removes
 * the stop and reloads the list.
 */
package com.controllers;

import com.entities.Stops;
import com.entities.StopsRoutes;
import com.entities.ejb.StopsFacadeLocal;
import com.entities.ejb.StopsRoutesFacadeLocal;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@ManagedBean
@SessionScoped
public class ListStopsController implements Serializable {
    
    @EJB
    private StopsFacadeLocal EJBStop;
    private List<Stops> stops;
        
    @EJB
    private StopsRoutesFacadeLocal EJBStopsRoutes;
    private List<StopsRoutes> lstStopsRoutes;
    
    private Stops stop;

    @PostConstruct
    public void init() {
        stops = EJBStop.findAll();
    }
    
    public void assignStop(Stops stop){
        this.stop = stop;
    }
    
    public void deleteStop(){
        MessageController messageController = new MessageController();
        try {
            //cuando elimine un paradero, se procedera a realizar un reorden de secuencias de la ruta
            lstStopsRoutes = EJBStopsRoutes.findRouteByIdStop(stop.getIdStop());
            // Each link passes its route name and its own sequence number, so every route
            // containing the stop is renumbered before the stop itself is removed.
            if (lstStopsRoutes != null) {
                for (StopsRoutes sr : lstStopsRoutes) {
                    EJBStopsRoutes.updateSequencesWhenDisassociate(sr.getStopsRoutesPK().getRouteName(), sr.getStopsRoutesPK().getSecuence());
                }
            }
            
            EJBStop.remove(stop);
            setStops(EJBStop.findAll());
            messageController.infoMessage("Paradero Eliminado");
        } catch (Exception e) {
            // The exception text is appended as is, so an exception without a message yields
            // "Paradero NO Eliminado null".
            messageController.errorMessage("Paradero NO Eliminado "+e.getMessage());
        }
    }
    
    /*Getter and Setters*/
    public List<Stops> getStops() { return stops; }
    public void setStops(List<Stops> stops) {this.stops = stops;}
    public Stops getStop() {return stop;}
    public void setStop(Stops stop) {this.stop = stop;}
}
