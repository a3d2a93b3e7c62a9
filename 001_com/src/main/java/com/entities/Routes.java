/*
 * JPA and JAXB entity for the routes table, giving a route a description, an optional geometry and
 * its stop links through StopsRoutes. Two named queries read all routes or a single route by name.
 * Identity, hashing and toString all rest on the name alone.
 */
package com.entities;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Bus route. The name is the key that stops_routes.route_name joins to; geometry is WKT text.
 */
@Entity
@Table(name = "routes")
@XmlRootElement
@NamedQueries({
    // findByName needs the :name parameter bound and matches the whole name exactly.
    @NamedQuery(name = "Routes.findAll", query = "SELECT r FROM Routes r"),
    @NamedQuery(name = "Routes.findByName", query = "SELECT r FROM Routes r WHERE r.name = :name")})
public class Routes implements Serializable {

    private static final long serialVersionUID = 1L;
    // The name is assigned by the application, not generated, so it must be set before the route
    // is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "name")
    private String name;
    // The detail is required by the mapping (optional = false), while the geometry below may be
    // left null.
    @Basic(optional = false)
    @Column(name = "detail_route")
    private String detailRoute;
    @Column(name = "geometry")
    private String geometry;
    // This is the inverse side of StopsRoutes.routes; the owning StopsRoutes rows decide which
    // stops are on the route.
    @OneToMany(mappedBy = "routes")
    private List<StopsRoutes> stopsRoutesList;

    public Routes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailRoute() {
        return detailRoute;
    }

    public void setDetailRoute(String detailRoute) {
        this.detailRoute = detailRoute;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    // @XmlTransient keeps the stop links out of the route's XML form, so serialising a route does
    // not walk into its StopsRoutes rows.
    @XmlTransient
    public List<StopsRoutes> getStopsRoutesList() {
        return stopsRoutesList;
    }

    public void setStopsRoutesList(List<StopsRoutes> stopsRoutesList) {
        this.stopsRoutesList = stopsRoutesList;
    }

    // The hash uses the name alone and is 0 when the name is null, which matches equals below.
    @Override
    public int hashCode() {
        return (name != null ? name.hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Routes)) {
            return false;
        }
        Routes other = (Routes) object;
        return this.name == null ? other.name == null : this.name.equals(other.name);
    }

    @Override
    public String toString() {
        return "com.entities.Routes[ name=" + name + " ]";
    }

}
