/*
 * Maps one row of stops through JPA, with getters and setters for every column, and exposes it to
 * JAXB and JSON-B. The named queries return every stop or one by id_stop. A stop reaches its
 * routes only through StopsRoutes links, which are left out of the serialized form.
 */
package com.mivato.model;

import java.io.Serializable;
import java.util.Collection;

import javax.json.bind.annotation.JsonbTransient;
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
 * Bus stop. typeStop is the key of the stop's type, read as text.
 */
@Entity
@Table(name = "stops")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Stops.findAll", query = "SELECT s FROM Stops s"),
    @NamedQuery(name = "Stops.findByIdStop", query = "SELECT s FROM Stops s WHERE s.idStop = :idStop")})
public class Stops implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is text, not a number, so ids with leading zeros such as 0001 keep their zeros and
    // sort as strings.
    @Id
    @Basic(optional = false)
    @Column(name = "id_stop")
    private String idStop;
    @Column(name = "name")
    private String name;
    // The stop type stays plain text and is not joined to another entity. A value such as P is
    // passed through unchanged.
    @Column(name = "type_stop")
    private String typeStop;
    @Column(name = "localization")
    private String localization;
    // Coordinates are boxed Doubles, so a stop with no position has null here rather than 0.0.
    @Column(name = "latitude")
    private Double latitude;
    @Column(name = "longitude")
    private Double longitude;
    // mappedBy names the stops field of StopsRoutes as the owner of the join, so this side is
    // filled on load and never saved.
    @OneToMany(mappedBy = "stops")
    private Collection<StopsRoutes> stopsRoutesCollection;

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

    public String getTypeStop() {
        return typeStop;
    }

    public void setTypeStop(String typeStop) {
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

    // Left out of the output: each link points back at this stop.
    @XmlTransient
    @JsonbTransient
    public Collection<StopsRoutes> getStopsRoutesCollection() {
        return stopsRoutesCollection;
    }

    // Setting this collection does not add or remove links in the database. Only StopsRoutes rows
    // do that.
    public void setStopsRoutesCollection(Collection<StopsRoutes> stopsRoutesCollection) {
        this.stopsRoutesCollection = stopsRoutesCollection;
    }

    @Override
    public String toString() {
        // Identifies the stop only by its key; for example, 0001 prints com.mivato.Stops[
        // idStop=0001 ].
        return "com.mivato.Stops[ idStop=" + idStop + " ]";
    }
    
}
