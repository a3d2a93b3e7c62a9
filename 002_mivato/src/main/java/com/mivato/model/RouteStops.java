package com.mivato.model;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Plain JAXB holder that pairs a route with its start and end stops. It is not a JPA entity, so
 * nothing here is stored.
 */
@XmlRootElement
public class RouteStops implements Serializable {

    
    private Routes route;
    private Stops start_stop;    
    private Stops end_stop;

    /**
     * @return the route
     */
    public Routes getRoute() {
        return route;
    }

    /**
     * @param route the route to set
     */
    public void setRoute(Routes route) {
        this.route = route;
    }

    /**
     * @return the start_stop
     */
    public Stops getStart_stop() {
        return start_stop;
    }

    /**
     * @param start_stop the start_stop to set
     */
    public void setStart_stop(Stops start_stop) {
        this.start_stop = start_stop;
    }

    /**
     * @return the end_stop
     */
    public Stops getEnd_stop() {
        return end_stop;
    }

    /**
     * @param end_stop the end_stop to set
     */
    public void setEnd_stop(Stops end_stop) {
        this.end_stop = end_stop;
    }

    @Override
    public String toString() {
        // The label says RouteFinal rather than the class name, so search logs for that text.
        return "RouteFinal{" + "route=" + route + ", start_stop=" + start_stop + ", end_stop=" + end_stop + '}';
    }
    
}
