package com.mivato.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Plain holder of a route with all of its stops. Not an entity.
 */
@XmlRootElement
public class RouteComplete implements Serializable {

    private Routes route;
    private List<Stops> stops;

    public RouteComplete() {
    }

    public RouteComplete(Routes route) {
        this.route = route;
    }

    public Routes getRoute() {
        return route;
    }

    public List<Stops> getStops() {
        return stops;
    }

    public void setStops(List<Stops> stops) {
        this.stops = stops;
    }

}
