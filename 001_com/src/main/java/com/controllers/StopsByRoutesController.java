/*
 * Supplies the map page for one route. init loads all routes for selection. findStopsByRouteName
 * fetches the chosen route's stops, copies the route's geometry and flattens the stops into the
 * dataMarkers string. It then asks the stop-route facade for each stop's distance to the route and
 * prints those above 1.0 to the console. Any exception is shown as an error message.
 */
package com.controllers;

import com.entities.Routes;
import com.entities.Stops;
import com.entities.ejb.RoutesFacadeLocal;
import com.entities.ejb.StopsRoutesFacadeLocal;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
public class StopsByRoutesController implements Serializable {

    @EJB
    private RoutesFacadeLocal EJBRoute;
    private List<Routes> routes;

    @EJB
    private StopsRoutesFacadeLocal EJBStopRoutes;
    private List<Stops> stops;

    private Routes route;
    private String dataMarkers;
    private String geometry;

    @PostConstruct
    public void init() {
        dataMarkers = "";
        routes = EJBRoute.findAll();
    }

    public void findStopsByRouteName() {
        MessageController messageController = new MessageController();
        // Both outputs are reset first, so a failed or empty search does not keep the previous
        // route's markers or geometry.
        dataMarkers = "";
        geometry = "";
        try {
            stops = EJBStopRoutes.stopsByRoutes(route.getName());
            geometry = route.getGeometry();
            if (stops.size() > 0) {
                for (Stops stop : stops) {
                    // Each stop adds four fields, each ending with ";". A stop at -12.05, -77.04
                    // named "A" in "B" adds "-12.05;-77.04;A;B;", so two stops give eight fields.
                    dataMarkers += stop.getLatitude() + ";";
                    dataMarkers += stop.getLongitude() + ";";
                    dataMarkers += stop.getName() + ";";
                    dataMarkers += stop.getLocalization() + ";";
                }
            } else {
                messageController.errorMessage("RUTA SIN PARADEROS");
            }

            // Paraderos a más de 1.0 de distancia de la ruta se imprimen en consola
            for (Stops s : stops) {
                // The facade returns the distance as text. A value that is not a number raises
                // NumberFormatException, which is caught below after dataMarkers has already been
                // built.
                double distance = Double.parseDouble(EJBStopRoutes.calculateDistance(route, s));

                if (distance > 1.0) {
                    System.out.println(s.getIdStop()+", "+s.getName()+"  "+distance);
                }
            }
        } catch (Exception e) {
            messageController.errorMessage(e.getMessage());
        }
        
    }
    
    /*Getter and Setters*/
    public Routes getRoute() {
        return route;
    }

    public void setRoute(Routes route) {
        this.route = route;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public String getDataMarkers() {
        return dataMarkers;
    }

    public void setDataMarkers(String dataMarkers) {
        this.dataMarkers = dataMarkers;
    }
    
    public List<Routes> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Routes> routes) {
        this.routes = routes;
    }

    public List<Stops> getStops() {
        return stops;
    }

    public void setStops(List<Stops> stops) {
        this.stops = stops;
    }

}
