/*
 * JPA and JAXB entity for a bus stop in the stops table. It holds the stop's name, a free-text
 * location, coordinates and a many-to-one link to its TypeStop, and reaches its routes through
 * StopsRoutes rows. Named queries fetch all stops or one stop by code. Equality, hashing and
 * toString all rest on idStop.
 */
package com.entities;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Bus stop, identified by its 4-digit code. type_stop holds the key of its TypeStop.
 */
@Entity
@Table(name = "stops")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Stops.findAll", query = "SELECT s FROM Stops s"),
    @NamedQuery(name = "Stops.findByIdStop", query = "SELECT s FROM Stops s WHERE s.idStop = :idStop")})
public class Stops implements Serializable {

    private static final long serialVersionUID = 1L;
    // The code is a string key set by the application, not generated, so leading zeros such as
    // "0007" are kept.
    @Id
    @Basic(optional = false)
    @Column(name = "id_stop")
    private String idStop;
    // The name is required by the mapping (optional = false), while the type, location and
    // coordinates may be null.
    @Basic(optional = false)
    @Column(name = "name")
    private String name;
    // This is the owning side of the link: the TypeStop given to setTypeStop decides the type_stop
    // column that is written.
    @JoinColumn(name = "type_stop", referencedColumnName = "id_type_stop")
    @ManyToOne
    private TypeStop typeStop;
    @Column(name = "localization")
    private String localization;
    // The coordinates are boxed Doubles, so a stop can be saved without them.
    @Column(name = "latitude")
    private Double latitude;
    @Column(name = "longitude")
    private Double longitude;
    // This is the inverse side of StopsRoutes.stops; the StopsRoutes rows alone link the stop to
    // routes.
    @OneToMany(mappedBy = "stops")
    private List<StopsRoutes> stopsRoutesList;

    public Stops() {
    }

    public String getIdStop() {
        return idStop;
    }

    public void setIdStop(String idStop) {
        this.idStop = idStop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TypeStop getTypeStop() {
        return typeStop;
    }

    public void setTypeStop(TypeStop typeStop) {
        this.typeStop = typeStop;
    }

    public String getLocalization() {
        return localization;
    }

    public void setLocalization(String localization) {
        this.localization = localization;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    // @XmlTransient leaves the route links out of the stop's XML form.
    @XmlTransient
    public List<StopsRoutes> getStopsRoutesList() {
        return stopsRoutesList;
    }

    public void setStopsRoutesList(List<StopsRoutes> stopsRoutesList) {
        this.stopsRoutesList = stopsRoutesList;
    }

    // The hash comes only from the code and is 0 when the code is null, which matches equals.
    @Override
    public int hashCode() {
        return (idStop != null ? idStop.hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stops)) {
            return false;
        }
        Stops other = (Stops) object;
        return this.idStop == null ? other.idStop == null : this.idStop.equals(other.idStop);
    }

    @Override
    public String toString() {
        return "com.entities.Stops[ idStop=" + idStop + " ]";
    }

}
