/*
 * Maps each row of the stops_routes table, which places one stop at a numbered position on one
 * route. The row's identity is the embedded StopsRoutesPK, and the stops and routes references
 * read the same key columns, so the key alone decides which stop and route a row links. Equality
 * and hashing follow only that key.
 */
package com.mivato.model;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "stops_routes")
@XmlRootElement
@NamedQueries({
    // Each filter query matches one field of the embedded key through the stopsRoutesPK path;
    // callers bind the parameter named after that field.
    @NamedQuery(name = "StopsRoutes.findAll", query = "SELECT s FROM StopsRoutes s"),
    @NamedQuery(name = "StopsRoutes.findByRouteName", query = "SELECT s FROM StopsRoutes s WHERE s.stopsRoutesPK.routeName = :routeName"),
    @NamedQuery(name = "StopsRoutes.findByIdStop", query = "SELECT s FROM StopsRoutes s WHERE s.stopsRoutesPK.idStop = :idStop"),
    @NamedQuery(name = "StopsRoutes.findBySecuence", query = "SELECT s FROM StopsRoutes s WHERE s.stopsRoutesPK.secuence = :secuence")})
public class StopsRoutes implements Serializable {
    private static final long serialVersionUID = 1L;
    @EmbeddedId
    protected StopsRoutesPK stopsRoutesPK;
    // Shares the id_stop column with the key, so it is read-only here; setting stops does not move
    // the row to another stop, only changing stopsRoutesPK does.
    @JoinColumn(name = "id_stop", referencedColumnName = "id_stop", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private Stops stops;
    // Likewise reads route_name, joined to the name column of routes, without ever writing it.
    @JoinColumn(name = "route_name", referencedColumnName = "name", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private Routes routes;

    public StopsRoutes() {
    }

    public StopsRoutes(StopsRoutesPK stopsRoutesPK) {
        this.stopsRoutesPK = stopsRoutesPK;
    }

    public StopsRoutes(String routeName, String idStop, int secuence) {
        this.stopsRoutesPK = new StopsRoutesPK(routeName, idStop, secuence);
    }

    public StopsRoutesPK getStopsRoutesPK() {
        return stopsRoutesPK;
    }

    public void setStopsRoutesPK(StopsRoutesPK stopsRoutesPK) {
        this.stopsRoutesPK = stopsRoutesPK;
    }

    public Stops getStops() {
        return stops;
    }

    public void setStops(Stops stops) {
        this.stops = stops;
    }

    public Routes getRoutes() {
        return routes;
    }

    public void setRoutes(Routes routes) {
        this.routes = routes;
    }

    @Override
    public int hashCode() {
        // Instances with a null key all hash to 0.
        int hash = 0;
        hash += (stopsRoutesPK != null ? stopsRoutesPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof StopsRoutes)) {
            return false;
        }
        StopsRoutes other = (StopsRoutes) object;
        // Two instances whose keys are both null count as equal, since neither branch fires.
        if ((this.stopsRoutesPK == null && other.stopsRoutesPK != null) || (this.stopsRoutesPK != null && !this.stopsRoutesPK.equals(other.stopsRoutesPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.mivato.StopsRoutes[ stopsRoutesPK=" + stopsRoutesPK + " ]";
    }
    
}
