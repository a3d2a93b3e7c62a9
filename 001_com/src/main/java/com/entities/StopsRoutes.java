/*
 * JPA entity for the stops_routes link table, which places a stop on a route at a given sequence
 * position. Its identity is the composite StopsRoutesPK of route name, stop id and sequence. The
 * stops and routes associations reuse the key's id_stop and route_name columns read-only, so the
 * key alone decides what is written. The named queries each filter on one key part, and equality
 * and hashing go through the key.
 */
package com.entities;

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
    @NamedQuery(name = "StopsRoutes.findAll", query = "SELECT s FROM StopsRoutes s"),
    @NamedQuery(name = "StopsRoutes.findByRouteName", query = "SELECT s FROM StopsRoutes s WHERE s.stopsRoutesPK.routeName = :routeName"),
    @NamedQuery(name = "StopsRoutes.findByIdStop", query = "SELECT s FROM StopsRoutes s WHERE s.stopsRoutesPK.idStop = :idStop"),
    @NamedQuery(name = "StopsRoutes.findBySecuence", query = "SELECT s FROM StopsRoutes s WHERE s.stopsRoutesPK.secuence = :secuence")})
public class StopsRoutes implements Serializable {

    private static final long serialVersionUID = 1L;
    @EmbeddedId
    protected StopsRoutesPK stopsRoutesPK;
    // Marked insertable and updatable false because id_stop is already mapped by the embedded key;
    // setting stops alone does not change the stored stop, the key does.
    @JoinColumn(name = "id_stop", referencedColumnName = "id_stop", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private Stops stops;
    // Joins route_name to the name column of routes, read-only for the same reason as stops.
    @JoinColumn(name = "route_name", referencedColumnName = "name", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private Routes routes;

    public StopsRoutes() {
    }

    public StopsRoutes(StopsRoutesPK stopsRoutesPK) {
        this.stopsRoutesPK = stopsRoutesPK;
    }

    // Builds only the key, so stops and routes stay null until they are loaded or set.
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
        int hash = 0;
        // The hash comes only from the key; a null key gives 0, so every key-less instance has the
        // same hash.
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
        // Two instances with null keys count as equal; otherwise the keys must match, e.g. two
        // rows built with ("R1", "S1", 3) are equal whatever their stops or routes fields hold.
        if ((this.stopsRoutesPK == null && other.stopsRoutesPK != null) || (this.stopsRoutesPK != null && !this.stopsRoutesPK.equals(other.stopsRoutesPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.entities.StopsRoutes[ stopsRoutesPK=" + stopsRoutesPK + " ]";
    }

}
