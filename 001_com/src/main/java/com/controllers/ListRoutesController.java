/*
 * Keeps, per session, the list of all routes and the route picked in the table. assignRoute
 * records the selection that the edit and view controllers read in their init and that deleteRoute
 * removes. Create, edit and delete all replace the list through setRoutes after changing data.
 */
package com.controllers;

import com.entities.Routes;
import com.entities.ejb.RoutesFacadeLocal;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@ManagedBean(name="listRoutesController")
@SessionScoped
public class ListRoutesController implements Serializable {
    
    @EJB
    private RoutesFacadeLocal EJBRoutes;
    private List<Routes> routes;
    private Routes route;
    
    @PostConstruct
    public void init() {
        // Loaded once when the session bean is created; after that, only setRoutes refreshes it.
        routes = EJBRoutes.findAll();
    }
    
    public void assignRoute(Routes route){
        this.route = route;
    }
    
    public void deleteRoute(){
        MessageController messageController = new MessageController();
        try {
            EJBRoutes.remove(route);
            setRoutes(EJBRoutes.findAll());
            messageController.infoMessage("Ruta Eliminada");                
        } catch (Exception e) {
            messageController.errorMessage("Ruta NO Eliminada");
        }                        
    }
    
    public List<Routes> getRoutes() {return routes;}
    public void setRoutes(List<Routes> routes) {this.routes = routes;}
    public Routes getRoute() {return route;}
    public void setRoute(Routes route) {this.route = route;}    
}
